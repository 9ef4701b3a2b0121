/*
 * Fixes CollectionParcelAdapter's collection type to HashSet, so each createCollection call
 * returns a new empty set.
 */
package unnamed;

import java.util.HashSet;

public abstract class HashSetBase<
        T > extends CollectionParcelAdapter
                        <T, HashSet<T>>
{
    @Override
    public HashSet<T> createCollection()
    {
        return new HashSet<T>();
    }

}
