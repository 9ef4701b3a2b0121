/*
 * Component factory that returns the single object it was built with, injecting the given
 * container into it on each create call.
 */
package unnamed;

public final class ObjectFactory implements ComponentFactory {

  public static ComponentFactory of(Object instance) {
    return new ObjectFactory(instance);
  }

  public final Object instance;

  public ObjectFactory(Object instance) {
    this.instance = instance;
  }

  @Override
  public Object create(ComponentContainer container) {
    Object instance = this.instance;
    ComponentInjector.inject(instance, container);
    return instance;
  }
}
