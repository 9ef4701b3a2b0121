package unnamed;

/**
 * This class keeps track of initialization, where only one init state can happen.
 */
public abstract class InitializableComponent extends OwnedComponent {

    public InitializableComponent(TaskOwner taskOwner) {
        super(taskOwner);
        // Registers with the owner during construction, before any subclass constructor has set
        // its fields.
        super.owner.register(this);
    }

    public boolean initialized;

    /**
     * Checks whether this component is already initialized.
     */
    public final boolean isInitialized() {
        return initialized == true;
    }

    /**
     * Throws an {@link IllegalStateException} when the component is not initialized.
     */
    public final void ensureInitialized() {
        if (!isInitialized())
            throw new IllegalStateException("Not initialized");
    }

    /**
     * Initializes itself unless the component is deferred.
     */
    public final void initializeIfNeeded() {
        // Like initializeNow, this calls onInitialize() for a non-deferred component. A deferred
        // component stays uninitialized and can be initialized later.
        if (initialized)
            throw new IllegalStateException("Can't initialize twice");

        if (!isDeferred()) {
            onInitialize();
            super.owner.onComponentInitialized();
            initialized = true;
        }
    }

    public final void initializeNow() {
        if (initialized)
            throw new IllegalStateException("Can't initialize twice");

        // If onInitialize throws, the owner is not notified and the flag stays false, so a retry
        // is allowed.
        onInitialize();
        super.owner.onComponentInitialized();
        initialized = true;
    }

    /**
     * Used to check if this component is deferred. Deferred components are not initialized by
     * {@link #initializeIfNeeded()}.
     */
    public abstract boolean isDeferred();

    public void onInitialize() {
    }
}
