package me.aartikov.alligator;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the alligator navigation library (not served here). Starts the registered screens
 * from the activity bound last, and hands a screen's result back to the activity that opened it.
 * Call bind when an activity is created or resumed, and onActivityResult from the
 * activity's onActivityResult.
 */
public class AndroidNavigator implements Navigator, ScreenResolver {

    public static final String KEY_SCREEN = "me.aartikov.alligator.KEY_SCREEN";
    public static final String KEY_SCREEN_RESULT = "me.aartikov.alligator.KEY_SCREEN_RESULT";

    final NavigationFactory factory;
    Activity activity;

    public AndroidNavigator(NavigationFactory factory) {
        this.factory = factory;
    }

    public NavigationFactory getNavigationFactory() {
        return factory;
    }

    public void bind(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("No activity is bound to the navigator.");
        }
        return activity;
    }

    @Override
    public void goForward(Screen screen) {
        Activity from = requireActivity();
        NavigationFactory.Entry entry = factory.get(screen.getClass());
        Intent intent = factory.createIntent(from, screen);
        if (entry.resultClass != null) {
            from.startActivityForResult(intent, entry.requestCode);
        } else {
            from.startActivity(intent);
        }
    }

    @Override
    public void goBack() {
        requireActivity().finish();
    }

    @Override
    public void goBackWithResult(ScreenResult result) {
        Activity from = requireActivity();
        Intent data = new Intent();
        data.putExtra(KEY_SCREEN_RESULT, result);
        from.setResult(Activity.RESULT_OK, data);
        from.finish();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <S extends Screen> S getScreen(Activity activity) {
        return (S) activity.getIntent().getSerializableExtra(KEY_SCREEN);
    }

    /**
     * Returns false when the request code belongs to no screen opened for a result. Otherwise the
     * listener gets the screen class and its result (null when the screen closed without one).
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ScreenResultListener listener) {
        Class<? extends Screen> screenClass = factory.screensByRequestCode.get(requestCode);
        if (screenClass == null) {
            return false;
        }
        ScreenResult result = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            result = (ScreenResult) data.getSerializableExtra(KEY_SCREEN_RESULT);
        }
        listener.onScreenResult(screenClass, result);
        return true;
    }
}
