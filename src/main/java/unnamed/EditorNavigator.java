package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Moves between the medicine editor's screens: a thin layer over the host's FragmentManager.
 */
public class EditorNavigator {

    public final FragmentManager fragmentManager;

    public EditorNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public EditorTransaction beginTransaction() {
        return new EditorTransaction(fragmentManager.beginTransaction());
    }

    /**
     * Leaves the current screen for the previous one on the back stack.
     */
    public void goBack() {
        fragmentManager.popBackStack();
    }

    public void popBack() {
        goBack();
    }

    /**
     * Ends the current step; the previous screen shows again.
     */
    public void finish() {
        goBack();
    }

    /**
     * Pops everything above the first screen, which stays.
     */
    public void returnToStart() {
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), 0);
        }
    }

    public int getBackStackSize() {
        return fragmentManager.getBackStackEntryCount();
    }

    public List<Fragment> getFragments() {
        return fragmentManager.getFragments();
    }
}
