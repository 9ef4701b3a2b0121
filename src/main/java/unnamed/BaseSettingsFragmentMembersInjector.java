package unnamed;

/**
 * Sets the injector a settings fragment hands to the fragments it hosts (the same field as every
 * fragment's).
 */
public final class BaseSettingsFragmentMembersInjector extends BaseFragmentMembersInjector {
}
