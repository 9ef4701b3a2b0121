package unnamed;

/**
 * The app component's injector for MedicineMasterStep3Fragment, with its factory.
 */
public interface MedicineMasterStep3FragmentSubcomponent extends Injector<MedicineMasterStep3Fragment> {

    interface Factory extends Injector.Factory<MedicineMasterStep3Fragment> {
    }
}
