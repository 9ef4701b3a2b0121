/*
 * Lets callers register a PresenterEvent for a given Screen subclass.
 */
package unnamed;

public interface ControllerRegistry {
    void register(Class<? extends Screen> screenClass,
                  PresenterEvent controllerEvent);
}
