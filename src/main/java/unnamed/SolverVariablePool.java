/*
 * Groups two pools of capacity 256, for solver variables and rows, with a 32-slot variable array.
 */
package unnamed;

import androidx.constraintlayout.solver.SolverVariable;

public class SolverVariablePool {
    public Pool<SolverVariable> variablePool = new SimplePool<>(256);
    public SolverVariable[] variables = new SolverVariable[32];
    public Pool<ArrayRow> rowPool = new SimplePool<>(256);
}
