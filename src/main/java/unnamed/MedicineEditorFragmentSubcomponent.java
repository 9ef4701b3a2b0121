package unnamed;

/**
 * The app component's injector for MedicineEditorFragment, with its factory.
 */
public interface MedicineEditorFragmentSubcomponent extends Injector<MedicineEditorFragment> {

    interface Factory extends Injector.Factory<MedicineEditorFragment> {
    }
}
