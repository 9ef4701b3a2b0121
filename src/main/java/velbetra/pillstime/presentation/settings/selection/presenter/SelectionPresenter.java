/*
 * Drives a selection screen. Its state is built from the SelectionScreen at the dispatcher's
 * current entry. On attach and on resume the view is redrawn with the state's title and mapped
 * items, and a picked position goes back as the screen's result event.
 */
package velbetra.pillstime.presentation.settings.selection.presenter;

import velbetra.pillstime.presentation.base.BasePresenter;

import unnamed.SecondaryScheduler;
import unnamed.SelectionScreen;
import unnamed.SelectionView;
import unnamed.StateMapper;

public final class SelectionPresenter extends BasePresenter<SelectionView, State> {

    public StateMapper stateMapper;

	public SelectionPresenter(SecondaryScheduler scheduler, StateMapper stateMapper) {
		super(scheduler);
		this.stateMapper = stateMapper;
	}

    @Override
    public State createInitialState() {
        // Throws ClassCastException if the current screen is not a SelectionScreen; State then
        // rejects a null screen or a null container.
        SelectionScreen screen = (SelectionScreen) dispatcher.getCurrentEntry().getScreen();
        return new State(screen);
    }

    @Override
    public void onViewAttached() {
        updateView();
    }

    @Override
    public void onViewResumed() {
        updateView();
    }

    public final void updateView() {
        getView().setTitle(getState().titleResourceId);
        getView().showItems(stateMapper.map(getState()));
    }

    public void onItemSelected(int position) {
        // The screen is read again from the dispatcher rather than from State, so the result type
        // follows whichever entry is current.
        SelectionScreen screen = (SelectionScreen)dispatcher.getCurrentEntry().getScreen();
        dispatcher.sendResult(screen.createResult(position));
    }

    public void onBackClicked() {
        dispatcher.goBack();
    }
}
