package unnamed;

import android.content.Context;
import android.content.Intent;

import velbetra.pillstime.R;

public final class NavigationController extends FragmentPlugin {

    public final CommandNavigator handler;
    public final ScreenClassResolver helper;
    public final NavigatorHolder navigator;
    public final PluginHost view;

    public NavigationController(PluginHost navigationView, ScreenClassResolver helper, NavigatorHolder navigatorHolder) {
        // navigatorHolder must also be a CommandNavigator, or construction throws
        // ClassCastException; both fields then refer to the same object.
        this.handler = (CommandNavigator) navigatorHolder;
        this.helper = helper;
        this.navigator = navigatorHolder;
        this.view = navigationView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The view's context must be a HostActivity, or this cast throws.
        this.navigator.attach((HostActivity) this.view.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = this.view.getContext();
        // The registry is optional: null when the context does not implement ControllerRegistry.
        ControllerRegistry controllerRegistry = context instanceof ControllerRegistry ? (ControllerRegistry) context : null;
        NavigationState.Builder builder = new NavigationState.Builder((HostActivity) context, this.helper);
        builder.setContainer(this.view.getContainerManager(), R.id.frame_main);
        builder.setControllerRegistry(controllerRegistry);
        // The navigation state is rebuilt on every resume and targets the frame_main container.
        NavigationState build = builder.build();
        this.navigator.setNavigationState(build);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handler.getIntentHandler().handleIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.handler.getIntentHandler().handleActivityResult(requestCode, resultCode, intent);
    }
}
