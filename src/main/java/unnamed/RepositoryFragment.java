package unnamed;

/**
 * A fragment class the app component injects with the onboarding flags and the purchase status;
 * no fragment of the app is one (the code does not show which fragment it was).
 */
public abstract class RepositoryFragment extends BaseFragment {

    // Set by RepositoryFragmentMembersInjector.
    public OnboardingPrefs repository;
    public DateScheduler taskRunner;
}
