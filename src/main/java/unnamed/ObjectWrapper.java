/*
 * Passes an arbitrary object across an IRemoteService boundary: wrap stores it in a Stub subclass,
 * and unwrap gets it back. When the argument is an ObjectWrapper, its field is returned directly.
 * Otherwise the object is read by reflection from the one non-synthetic field declared by the
 * binder's class.
 */
package unnamed;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends IRemoteService.Stub {
  public final T wrapped;

  public ObjectWrapper(T wrapped) {
    this.wrapped = wrapped;
  }

  public static <T> IRemoteService wrap(T wrapped) {
    return new ObjectWrapper<>(wrapped);
  }

  public static <T> T unwrap(IRemoteService wrapper) {
    if (wrapper instanceof ObjectWrapper) {
      return ((ObjectWrapper<T>) wrapper).wrapped;
    }
    final IBinder binder = wrapper.asBinder();
    final Field[] declaredFields = binder.getClass().getDeclaredFields();
    Field remoteField = null;
    int length = 0;
    // Synthetic fields are skipped; exactly one other field must remain, or
    // IllegalArgumentException is thrown.
    for (Field field : declaredFields) {
      if (!field.isSynthetic()) {
        length++;
        remoteField = field;
      }
    }
    if (length != 1) {
      final StringBuilder sb = new StringBuilder(64);
      sb.append("Unexpected number of IObjectWrapper declared fields: ").append(declaredFields.length);
      throw new IllegalArgumentException(sb.toString());
    }
    // A field that already reports accessible is rejected before setAccessible opens it for
    // reading.
    if (remoteField.isAccessible()) {
      throw new IllegalArgumentException("IObjectWrapper declared field not private!");
    }
    remoteField.setAccessible(true);
    try {
      return (T) remoteField.get(binder);
    } catch (NullPointerException e) {
      throw new IllegalArgumentException("Binder object is null.", e);
    } catch (IllegalAccessException e) {
      throw new IllegalArgumentException("Could not access the field in remoteBinder.", e);
    }
  }
}
