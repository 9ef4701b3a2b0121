/*
 * Shows a list of ReminderItem rows that the presenter pushes through onItemsChanged.
 * SubscriptionInfoActivity_ViewBinding assigns title, info and backButton. initialize sets the
 * title, attaches a vertical list with a new SubscriptionInfoAdapter, and routes the back button
 * to the presenter's goBack. onItemsChanged uses the adapter, so it needs initialize to have run
 * first.
 */
package velbetra.pillstime.presentation.settings.subscription_info;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;

import unnamed.ItemsChangeListener;
import unnamed.MvpActivity;
import unnamed.ReminderItem;
import unnamed.SubscriptionInfoAdapter;
import unnamed.SubscriptionInfoView;

public class SubscriptionInfoActivity extends MvpActivity
        implements SubscriptionInfoView {

    public TextView title;
    public RecyclerView info;
    public ImageButton backButton;

    public SubscriptionInfoPresenter presenter;

    public SubscriptionInfoAdapter adapter;

    @Override
    public Object createViewState() {
        // Each call returns a new ItemsChangeListener, built through createInteractorListener, to
        // serve as the view state.
        return createInteractorListener();
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.activity_subscription_info;
    }

    @Override
    public SubscriptionInfoPresenter getPresenter() {
        return presenter;
    }

    public SubscriptionInfoView createInteractorListener() {
        return new ItemsChangeListener();
    }

    @Override
    public void onItemsChanged(List<ReminderItem> items) {
        // The items are set before refresh so the redraw shows the new list.
        adapter.setItems(items);
        adapter.refresh();
    }

    @Override
    public void initialize() {
        title.setText(R.string.subscription_about_subs);
        info.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubscriptionInfoAdapter(this);
        info.setAdapter(adapter);
        backButton.setOnClickListener(v->getPresenter().goBack());
    }
}
