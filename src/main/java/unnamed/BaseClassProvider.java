package unnamed;

/**
 * Names the model class a provider serves (TargetClassProvider).
 */
public abstract class BaseClassProvider {
    public abstract Class<?> getModelClass();
}
