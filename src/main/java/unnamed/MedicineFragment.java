package unnamed;

/**
 * The medicine editor's summary screen (FastAddFragment) under the name its callers use.
 */
public final class MedicineFragment extends FastAddFragment {
}
