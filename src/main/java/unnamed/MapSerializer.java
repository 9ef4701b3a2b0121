/*
 * Writes a map to a Parcel as its size followed by alternating keys and values, and reads it back
 * in the same layout. Subclasses decide how each key and value is encoded and which map type is
 * created.
 */
package unnamed;

import android.os.Parcel;

import org.parceler.TypeRangeParcelConverter;

import java.util.Iterator;
import java.util.Map;

public abstract class MapSerializer<K, V, M extends Map<K, V>> implements TypeRangeParcelConverter<Map<K, V>, M>
{
	
	public abstract K readKey(Parcel parcel);
	
	public abstract V readValue(Parcel parcel);
	
	public abstract void writeKey(K key, Parcel parcel);
	
	public abstract void writeValue(V value, Parcel parcel);
	
	public abstract M createMap();
	
	@Override
	public void toParcel(Map<K, V> map, Parcel parcel)
	{
		// A null map is written as size -1, so fromParcel can return null instead of an empty map.
		if(map == null)
		{
			parcel.writeInt(-1);
		}
		else
		{
			parcel.writeInt(map.size());
			Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry<K, V> entry = it.next();
				writeKey(entry.getKey(), parcel);
				writeValue(entry.getValue(), parcel);
			}
		}
	}
	
	@Override
	public M fromParcel(Parcel parcel)
	{
		int size = parcel.readInt();
		M map;
		if(size == -1)
		{
			map = null;
		}
		else
		{
			map = createMap();
			for(int i = 0; i < size; i++)
			{
				// Java evaluates arguments left to right, so readKey runs before readValue,
				// matching the order toParcel wrote them.
				map.put(readKey(parcel), readValue(parcel));
			}
		}
		return map;
	}
}
