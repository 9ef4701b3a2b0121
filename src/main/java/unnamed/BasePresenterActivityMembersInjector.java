package unnamed;

/**
 * Sets the schedulers of an activity shown by a presenter (the same fields as every activity's).
 */
public final class BasePresenterActivityMembersInjector extends BaseActivityMembersInjector {
}
