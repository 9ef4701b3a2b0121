package unnamed;

/**
 * Fragment classes the app component holds an injector for (each gets only the injector of the
 * fragments it hosts) but that no fragment of the app is: the code does not show which fragments
 * they were.
 */
public final class InjectionTargets {

    private InjectionTargets() {
    }

    public abstract static class ModelFragment extends BaseFragment {
    }

    public abstract static class TaskFragment extends BaseFragment {
    }

    public abstract static class ModalFragment extends BaseFragment {
    }

    public abstract static class ClientDelegateFragment extends BaseFragment {
    }

    public abstract static class AdapterFragment extends BaseFragment {
    }

    public abstract static class ProcessorFragment extends BaseFragment {
    }

    public abstract static class ResolverFragment extends BaseFragment {
    }

    public abstract static class ManagerFragment extends BaseFragment {
    }

    public abstract static class HelperFragment extends BaseFragment {
    }

    public abstract static class PresenterFragment extends BaseFragment {
    }

    public abstract static class ControllerFragment extends BaseFragment {
    }

    public abstract static class ClientFragment extends BaseFragment {
    }

    public abstract static class ReminderFragment extends BaseFragment {
    }

    public abstract static class FeatureFragment extends BaseFragment {
    }

    public abstract static class AlarmFragment extends BaseFragment {
    }

    public abstract static class ListenerFragment extends BaseFragment {
    }

    public abstract static class ViewFragment extends BaseFragment {
    }
}
