/*
 * A CheckResult whose value is not stored but produced by a Callable each time getValue is called.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableValue extends CheckResult
{
    public final Callable<String> callable;

    public CallableValue
               (final Callable<String> callable )
    {
        super( false, null, null );
        this.callable = callable;
    }

    @Override
    public final String getValue()
    {
        try
        {
            return callable.call();
        }
        catch ( final Exception e )
        {
            throw new RuntimeException( e );
        }
    }
}
