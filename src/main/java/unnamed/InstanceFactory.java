/*
 * Dagger factory and Lazy that return the same stored object on every get call.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceFactory<T> implements Factory<T>, Lazy<T> {

  static {
    new InstanceFactory<>(null);
  }

  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }

  /**
   * Rejects null with an exception, whereas the public constructor accepts null.
   */
  public static <T> Factory<T> create(T instance) {
    Preconditions.checkNotNull(instance, "instance cannot be null");
    return new InstanceFactory<>(instance);
  }
}
