/*
 * Abstract BaseModel subclass whose only addition is a fixed serialVersionUID constant.
 */
package unnamed;

public abstract class AbstractEntity extends BaseModel {
    public static final long serialVersionUID = 276453175381783L;
}
