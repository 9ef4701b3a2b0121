/*
 * Injector contract for DoctorEditorFragment, with a matching nested factory type.
 */
package unnamed;

public interface ScreenContract extends Injector<DoctorEditorFragment> {

	interface Factory extends Injector.Factory<DoctorEditorFragment> {
	}
}
