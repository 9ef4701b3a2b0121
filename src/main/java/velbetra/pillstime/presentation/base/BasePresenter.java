package velbetra.pillstime.presentation.base;

import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.PresenterEvent;
import unnamed.Screen;
import unnamed.SecondaryScheduler;
import unnamed.StateParcels;
import unnamed.StateStore;
import unnamed.cd;

/**
 * Holds a screen's view and state. restoreState must run before onPause, because stateStore is
 * null until then.
 */
public abstract class BasePresenter<View, State> extends cd implements LifecycleObserver {

    public View view;

    public State state;
    public boolean restored;

    public final SecondaryScheduler dispatcher;
    public StateStore stateStore;

    public BasePresenter(SecondaryScheduler dispatcher) {
        this.dispatcher = dispatcher;
    }

    public boolean isRestored() {
        return restored;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public abstract void onViewAttached();

    public void onResult(Class<? extends Screen> screenClass, PresenterEvent result) {
    }

    /**
     * Saves the state on every pause so a later restoreState can pick it up.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        stateStore.put("STATE", StateParcels.wrap(state));
    }

    public void restoreState(StateStore stateStore) {
        this.stateStore = stateStore;
        // "IS_INITIALIZED" marks a store this presenter has used before. In that case the saved
        // state is reused and restored is set; otherwise a fresh state is created.
        if (stateStore.contains("IS_INITIALIZED")) {
            state = StateParcels.unwrap((Parcelable) stateStore.get("STATE"));
            restored = true;
        } else {
            state = createInitialState();
            stateStore.put("IS_INITIALIZED", true);
        }
    }

    public State getState() {
        return state;
    }

    public abstract State createInitialState();

    public abstract void onViewResumed();
}
