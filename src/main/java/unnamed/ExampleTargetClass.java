package unnamed;

/**
 * The model class TargetClassProvider names; it holds nothing.
 */
public class ExampleTargetClass {
}
