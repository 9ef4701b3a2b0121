package unnamed;

/**
 * The app component's injector for MedicineInfoFragment, with its factory.
 */
public interface MedicineInfoFragmentSubcomponent extends Injector<MedicineInfoFragment> {

    interface Factory extends Injector.Factory<MedicineInfoFragment> {
    }
}
