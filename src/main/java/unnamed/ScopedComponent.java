/*
 * Component builder source, with its nested builder, typed to ReceptionEditorFragment.
 */
package unnamed;

public interface ScopedComponent extends ComponentBuilderSource<ReceptionEditorFragment> {

    interface ScopedComponentBuilder extends ComponentBuilderSource.Builder<ReceptionEditorFragment> {
    }

}
