package unnamed;

/**
 * Work to run once the component that holds it is set up.
 */
public interface MigrationTask {
    void onInit();
}
