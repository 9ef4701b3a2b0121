package unnamed;

import android.content.Intent;
import android.os.Bundle;

import me.aartikov.alligator.AndroidNavigator;

/**
 * Binds the app's navigator to its activity while the activity is created and in front, and hands
 * the results of the screens it opened back to it (the activity's register).
 */
public final class NavigationController extends FragmentPlugin {

    public final AndroidNavigator navigator;
    public final BaseActivity view;

    public NavigationController(BaseActivity navigationView, AndroidNavigator navigator) {
        this.navigator = navigator;
        this.view = navigationView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.bind(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.bind(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        navigator.onActivityResult(requestCode, resultCode, intent,
                (screenClass, result) -> view.register((Class<? extends Screen>) screenClass, (PresenterEvent) result));
    }
}
