package unnamed;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import velbetra.pillstime.presentation.base.BasePresenter;

/**
 * A fragment shown by a presenter: the presenter gets this fragment as its view while the view
 * lives and the null view from provideViewState afterwards, and the results of the screens opened
 * from here.
 */
public abstract class MvpFragment extends BaseFragment {

    public abstract BasePresenter getPresenter();

    /**
     * The view the presenter keeps once this fragment's view is destroyed (it does nothing).
     */
    public abstract Object provideViewState();

    public abstract void initialize();

    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void initDbHelper(Database dbHelper) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initViews(Bundle savedInstanceState) {
        BasePresenter presenter = getPresenter();
        MvpActivity.keepInStore(this, this, presenter);
        ButterKnife.bind(this, getView());
        initialize();
        presenter.setView(this);
        getViewLifecycleOwner().getLifecycle().addObserver(presenter);
        presenter.onViewAttached();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onViewResumed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    @SuppressWarnings("unchecked")
    public void onViewDestroyed() {
        getPresenter().setView(provideViewState());
    }

    @Override
    public void register(Class<? extends Screen> fromScreen, PresenterEvent result) {
        super.register(fromScreen, result);
        getPresenter().onResult(fromScreen, result);
    }
}
