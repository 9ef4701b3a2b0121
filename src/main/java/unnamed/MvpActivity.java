package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import butterknife.ButterKnife;
import velbetra.pillstime.presentation.base.BasePresenter;

/**
 * An activity shown by a presenter. The presenter is kept in the activity's ViewModel store, so its
 * state survives a recreation; it gets this activity as its view while the activity lives and the
 * null view from createViewState afterwards, and the results of the screens opened from here.
 */
public abstract class MvpActivity extends BaseActivity {

    public abstract BasePresenter getPresenter();

    public abstract int provideLayoutResId();

    /**
     * The view the presenter keeps once this activity is destroyed (it does nothing).
     */
    public abstract Object createViewState();

    public abstract void initialize();

    @Override
    public void initViews() {
        final BasePresenter presenter = getPresenter();
        keepInStore(this, this, presenter);
        setContentView(provideLayoutResId());
        ButterKnife.bind(this);
        initialize();
        presenter.setView(this);
        getLifecycle().addObserver(presenter);
        presenter.onViewAttached();
    }

    /**
     * Keeps the presenter in the owner's ViewModel store and hands it its saved-state handle. After a
     * recreation the store holds the presenter of the previous instance: the new one continues
     * from its saved state.
     */
    @SuppressWarnings("unchecked")
    public static void keepInStore(ViewModelStoreOwner owner, SavedStateRegistryOwner stateOwner,
                                   final BasePresenter presenter) {
        BasePresenter stored = new ViewModelProvider(owner, new AbstractSavedStateViewModelFactory(stateOwner, null) {
            @NonNull
            @Override
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                                     @NonNull SavedStateHandle handle) {
                presenter.restoreState(handle);
                return (T) presenter;
            }
        }).get(presenter.getClass());
        if (stored != presenter) {
            presenter.restoreState(stored.stateStore);
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onViewResumed();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().setView(createViewState());
    }

    @Override
    public void register(Class<? extends Screen> fromScreen, PresenterEvent result) {
        super.register(fromScreen, result);
        getPresenter().onResult(fromScreen, result);
    }
}
