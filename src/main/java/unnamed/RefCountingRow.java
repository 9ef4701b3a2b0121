package unnamed;

import androidx.constraintlayout.solver.SolverVariable;

/**
 * An ArrayRow that decrements each added variable's e field after the base class adds it.
 */
public class RefCountingRow extends ArrayRow {
    public RefCountingRow(SolverVariablePool pool) {
        super(pool);
    }

    @Override
    public void addVariable(SolverVariable variable) {
        super.addVariable(variable);
        variable.e--;
    }
}
