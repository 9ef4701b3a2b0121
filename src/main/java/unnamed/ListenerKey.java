/*
 * A key that matches listeners by target identity plus tag text.
 */
package unnamed;

public final class ListenerKey<L>
{
    public L target;
    public String tag;

    @Override
    public final boolean equals( Object o )
    {

        if ( this == o )
        {
            return true;
        }

        if ( !(o instanceof ListenerKey) )
        {
            return false;
        }

        ListenerKey that = (ListenerKey) o;

        // The target is compared with ==, so two equal but distinct targets make different keys;
        // the tag is compared by value.
        return target == that.target
            && tag.equals(that.tag);
    }

    @Override
    public final int hashCode()
    {
        // identityHashCode matches the == test above, so equal keys always get equal hashes.
        return
            System.identityHashCode( target ) * 31
                + tag.hashCode();
    }
}
