package unnamed;

/**
 * Shared instance whose model class is {@link ExampleTargetClass}.
 */
public class TargetClassProvider extends BaseClassProvider implements SettingsObserver {

  /**
   * This class holds no fields, so one instance serves every caller.
   */
  public static final TargetClassProvider INSTANCE = new TargetClassProvider();

  @Override
  public Class<?> getModelClass() {
    return ExampleTargetClass.class;
  }
}
