/*
 * Base for Parceler converters that write a collection as a count followed by its items, leaving
 * item encoding and collection creation to subclasses.
 */
package unnamed;

import android.os.Parcel;

import org.parceler.TypeRangeParcelConverter;

import java.util.Collection;

public abstract class CollectionParcelAdapter<T, C extends Collection<T>> implements TypeRangeParcelConverter<Collection<T>, C> {
    @Override
    public void toParcel(Collection<T> data, Parcel dest) {
        if (data == null) {
            // -1 marks a null collection so it reads back as null, distinct from an empty one
            // written as 0.
            dest.writeInt(-1);
        } else {
            int count = data.size();
            dest.writeInt(count);
            for (T item : data) {
                writeItem(item, dest);
            }
        }
    }

    public abstract void writeItem(T item, Parcel dest);

    @Override
    public C fromParcel(Parcel src) {
        C result = null;
        int count = src.readInt();
        if (count != -1) {
            result = createCollection();
            // Reads exactly count items in write order; readItem must consume what writeItem
            // wrote, or later fields are misread.
            for (int i = 0; i < count; i++) {
                T item = readItem(src);
                result.add(item);
            }
        }
        return result;
    }

    public abstract C createCollection();

    public abstract T readItem(Parcel src);
}
