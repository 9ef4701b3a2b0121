package unnamed;

import androidx.fragment.app.FragmentTransaction;

/**
 * The transaction EditorNavigator begins; usable as a ScreenTransaction or TransactionBuilder.
 */
public class EditorTransaction extends ScreenTransaction {

    public EditorTransaction(FragmentTransaction transaction) {
        super(transaction);
    }
}
