package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * One change of the medicine editor's screens, made through EditorNavigator.
 */
public class EditorTransaction {

    public final FragmentTransaction transaction;

    public EditorTransaction(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * In order: enter, exit, pop enter and pop exit animations.
     */
    public EditorTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    public EditorTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public EditorTransaction add(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public EditorTransaction replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public void commit() {
        transaction.commit();
    }
}
