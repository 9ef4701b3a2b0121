package unnamed;

import androidx.fragment.app.FragmentTransaction;

/**
 * A TransactionBuilder under the name the editor's summary screen uses.
 */
public class ScreenTransaction extends TransactionBuilder {

    public ScreenTransaction(FragmentTransaction transaction) {
        super(transaction);
    }
}
