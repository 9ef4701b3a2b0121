package unnamed;

import dagger.android.AndroidInjector;

/**
 * Builds the component that injects dependencies into ReceptionEditorFragment.
 */
public interface ScopedComponent extends AndroidInjector<ReceptionEditorFragment> {

    interface ScopedComponentBuilder extends AndroidInjector.Factory<ReceptionEditorFragment> {
    }

}
