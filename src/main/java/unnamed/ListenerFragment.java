package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

/**
 * Supports the ability to register a set of listeners.
 *
 * @param <S> State type
 */
public abstract class ListenerFragment<S> extends Fragment {

   /**
    * A set of listeners for state changes.
    */
   public final LinkedHashSet<ValueCallback<S>> listeners = new LinkedHashSet<>();

   /**
    * Adds a {@link ValueCallback} object to receive state updates.
    *
    * @param callback The potential listener for state changes.
    * @return true if the listener is added and false if it is a duplicate.
    */
   public boolean addListener(ValueCallback<S> callback) {
      // LinkedHashSet keeps listeners in registration order and ignores an equal listener that is
      // already registered.
      return listeners.add(callback);
   }

   /**
    * Removes any registered listeners.
    */
   public void clearListeners() {
      listeners.clear();
   }
}
