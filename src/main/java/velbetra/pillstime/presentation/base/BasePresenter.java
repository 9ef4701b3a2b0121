/*
 * Base for presenters held as ViewModels; each keeps a view reference and a state object that
 * survives process death through a SavedStateHandle. restoreState must be called before the state
 * is used or paused: it either unwraps a previously saved state or creates a fresh one and marks
 * the handle as initialized. On every pause the current state is wrapped with Parceler and written
 * back, so the state type must be one Parceler can wrap.
 */
package velbetra.pillstime.presentation.base;

import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import org.parceler.Parcels;

import unnamed.PresenterEvent;
import unnamed.Screen;
import unnamed.SecondaryScheduler;

public abstract class BasePresenter<View, State> extends ViewModel implements LifecycleObserver {

    public View view;

    public State state;
    /**
     * True only when restoreState found a saved state rather than creating a new one.
     */
    public boolean restored;

    public final SecondaryScheduler dispatcher;
    public SavedStateHandle stateStore;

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

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        stateStore.set("STATE", Parcels.wrap(state));
    }

    public void restoreState(SavedStateHandle stateStore) {
        this.stateStore = stateStore;
        if (stateStore.contains("IS_INITIALIZED")) {
            state = Parcels.unwrap((Parcelable) stateStore.get("STATE"));
            restored = true;
        } else {
            state = createInitialState();
            stateStore.set("IS_INITIALIZED", true);
        }
    }

    public State getState() {
        return state;
    }

    public abstract State createInitialState();

    public abstract void onViewResumed();
}
