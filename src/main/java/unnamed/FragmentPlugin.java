package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * A part of an activity or fragment that gets its host's lifecycle, result and permission
 * callbacks. Every callback does nothing unless overridden.
 */
public abstract class FragmentPlugin {

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPreActivityCreated(Bundle savedInstanceState) {
    }

    public void onPostActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onFragmentsResumed() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onTransitionResult(Class<? extends Screen> screenClass, PresenterEvent result) {
    }

    public void register(Class<? extends Screen> screenClass, PresenterEvent result) {
    }
}
