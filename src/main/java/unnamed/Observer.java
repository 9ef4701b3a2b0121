package unnamed;

/**
 * Marker type for observers; SettingsObserver narrows it.
 */
public interface Observer {
}
