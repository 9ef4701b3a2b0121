/*
 * Shows a list of strings supplied by a SelectionPresenter and sends back navigation to that
 * presenter. SelectionActivity_ViewBinding assigns toolbar, items and title, and initialize needs
 * all three to be set. initialize creates the adapter and adds a spacing decoration. showItems
 * hands a new list to that adapter. The toolbar home item and the back button both call
 * onBackClicked on the presenter.
 */
package velbetra.pillstime.presentation.settings.selection.ui;

import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.selection.presenter.SelectionPresenter;

import unnamed.MvpActivity;
import unnamed.SelectionAdapter;
import unnamed.SelectionInteractorImpl;
import unnamed.SelectionView;

public class SelectionActivity extends MvpActivity implements SelectionView {

    public Toolbar toolbar;
    public RecyclerView items;
    public TextView title;

    public SelectionAdapter adapter;

    public SelectionPresenter presenter;

    @Override
    public Object createViewState() {
        // Each call builds a new SelectionInteractorImpl through createInteractorListener and uses
        // it as the view state.
        return createInteractorListener();
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.activity_selection;
    }

    public SelectionView createInteractorListener() {
        return new SelectionInteractorImpl();
    }

    @Override
    public SelectionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initialize() {
        setupToolbar(toolbar);
        adapter = new SelectionAdapter(this);
        items.setAdapter(adapter);
        // The layout manager is created without an orientation, so the list scrolls vertically.
        items.setLayoutManager(new LinearLayoutManager(this));
        // Adds top spacing above the first item only.
        items.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only layout position 0 gets the extra top offset. If settings_margin resolves to
                // 16.7 px, the cast to int makes it 16. Every other row keeps the offsets set by
                // the super call.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = (int) getResources().getDimension(R.dimen.settings_margin);
                } else {
                    return;
                }
            }
        });
        findViewById(R.id.backButton).setOnClickListener(v -> getPresenter().onBackClicked());
    }

    @Override
    public void showItems(List<String> newItems) {
        // The items are replaced first, and then refresh redraws the list, so the redraw uses the
        // new list.
        adapter.setItems(newItems);
        adapter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button. The super call still runs afterward for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            getPresenter().onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(int resId) {
        // Sets the layout's own title TextView and does not call super, so the window title is not
        // changed.
        title.setText(resId);
    }
}
