/*
 * Exposes one getter that hands back a CacheManager component.
 */
package unnamed;

public interface ComponentProvider {
	CacheManager getComponent();
}
