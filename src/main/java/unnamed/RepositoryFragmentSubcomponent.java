package unnamed;

/**
 * The app component's injector for RepositoryFragment, with its factory.
 */
public interface RepositoryFragmentSubcomponent extends Injector<RepositoryFragment> {

    interface Factory extends Injector.Factory<RepositoryFragment> {
    }
}
