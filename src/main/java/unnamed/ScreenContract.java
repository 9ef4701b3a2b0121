package unnamed;

import dagger.android.AndroidInjector;

/**
 * Injector for DoctorEditorFragment, with a matching Factory typed to the same fragment.
 */
public interface ScreenContract extends AndroidInjector<DoctorEditorFragment> {

	interface Factory extends AndroidInjector.Factory<DoctorEditorFragment> {
	}
}
