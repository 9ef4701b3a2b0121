package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.SolverVariable;

/**
 * An ArrayRow that decrements each added error variable's usageInRowCount after the base class adds it.
 */
public class RefCountingRow extends ArrayRow {
    public RefCountingRow(Cache pool) {
        super(pool);
    }

    @Override
    public void addError(SolverVariable variable) {
        super.addError(variable);
        variable.usageInRowCount--;
    }
}
