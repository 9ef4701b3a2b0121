/*
 * Receives one value of type S through a single callback method.
 */
package unnamed;

public interface ValueCallback<S> {
	void onValue(S value);
}
