/*
 * Singleton ComponentFactory whose create call passes the component container to the Firebase
 * installations registrar's generated lambda and returns whatever that lambda builds.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class InstallationsComponentFactory implements ComponentFactory {
    public static final InstallationsComponentFactory INSTANCE;

    static {
        INSTANCE = new InstallationsComponentFactory();
    }

    /**
     * Every caller gets the same instance, built once in the static initializer.
     */
    public static ComponentFactory getInstance() {
        return InstallationsComponentFactory.INSTANCE;
    }

    @Override
    public Object create(final ComponentContainer componentContainer) {
        return FirebaseInstallationsRegistrar._lambda$getComponents$0(componentContainer);
    }
}
