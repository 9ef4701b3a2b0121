/*
 * Observer subtype that adds no methods of its own.
 */
package unnamed;

public interface SettingsObserver extends Observer { }
