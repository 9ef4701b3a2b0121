/*
 * Generic Result whose constructor takes a member-less Callback and keeps nothing from it.
 */
package unnamed;

public class ConfigWrapper<R> implements Result<R>
{
    public interface Callback {
    }

    public ConfigWrapper(Callback callback) {

    }
}
