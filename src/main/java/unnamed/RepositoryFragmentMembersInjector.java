/*
 * Static setters that assign the given values straight to the fragment's fields, without any
 * checks.
 */
package unnamed;

/**
 * Sets RepositoryFragment's onboarding flags and purchase status.
 */
public final class RepositoryFragmentMembersInjector {

    public static void injectRepository(RepositoryFragment instance, OnboardingPrefs value) {
        instance.repository = value;
    }

    public static void injectTaskRunner(RepositoryFragment instance, DateScheduler value) {
        instance.taskRunner = value;
    }
}
