/*
 * A key that equals only itself, overriding BoundedBuffer equality.
 */
package unnamed;

public final class IdentityKey extends BoundedBuffer {
    public IdentityKey(int _id) {
        super(_id);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }
}
