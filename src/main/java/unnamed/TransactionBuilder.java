/*
 * Wraps a FragmentTransaction: each call forwards to it and returns this builder for chaining.
 * setAnimations and addFragment are other names for setCustomAnimations and add. Nothing takes
 * effect until commit.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * One change of the medicine editor's screens, made through EditorNavigator.
 */
public class TransactionBuilder {

    public final FragmentTransaction transaction;

    public TransactionBuilder(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * In order: enter, exit, pop enter and pop exit animations.
     */
    public TransactionBuilder setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        // Animations apply only to operations added after this call, so it goes before add or
        // replace.
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    public TransactionBuilder setAnimations(int enter, int exit, int popEnter, int popExit) {
        return setCustomAnimations(enter, exit, popEnter, popExit);
    }

    public TransactionBuilder addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public TransactionBuilder add(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public TransactionBuilder addFragment(int containerId, Fragment fragment) {
        return add(containerId, fragment);
    }

    public TransactionBuilder replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /**
     * Schedules the wrapped transaction; a FragmentTransaction can be committed only once, so the
     * builder is done after this.
     */
    public void commit() {
        transaction.commit();
    }
}
