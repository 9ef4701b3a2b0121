package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app component's injector for MedicineMasterStep3Fragment, with its factory.
 */
public interface MedicineMasterStep3FragmentSubcomponent extends AndroidInjector<MedicineMasterStep3Fragment> {

    interface Factory extends AndroidInjector.Factory<MedicineMasterStep3Fragment> {
    }
}
