/*
 * Declares a dialog fragment type that adds no members of its own.
 */
package unnamed;

public class CancelDialogFragment extends BaseDialogFragment {
}
