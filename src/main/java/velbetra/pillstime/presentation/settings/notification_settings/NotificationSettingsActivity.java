/*
 * Shows the notification settings as a RecyclerView list and forwards every user action to
 * NotificationSettingsPresenter. initialize sets both titles, asks for permission to read external
 * storage, and wires up the adapter and the back button. The presenter then pushes rows through
 * showItems, which replaces the adapter contents.
 */
package velbetra.pillstime.presentation.settings.notification_settings;

import android.Manifest;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.BindView;

import velbetra.pillstime.R;

import unnamed.EmptyListListener;
import unnamed.ListItem;
import unnamed.MarginItemDecoration;
import unnamed.MvpActivity;
import unnamed.NotificationSettingsView;
import unnamed.PermissionRequester;
import unnamed.SettingsAdapter;

public class NotificationSettingsActivity extends MvpActivity implements NotificationSettingsView {

  public NotificationSettingsPresenter presenter;

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.settings) public RecyclerView settings;
  @BindView(R.id.title) public TextView title;

  public SettingsAdapter adapter;

  public PermissionRequester permissionRequester;

  @Override
  public NotificationSettingsView createViewState() {
    return new EmptyListListener();
  }

  @Override
  public NotificationSettingsPresenter getPresenter() {
    return presenter;
  }

  @Override
  public int provideLayoutResId() {
    return R.layout.activity_notification_settings;
  }

  @Override
  public void initialize() {
    toolbar.setTitle(R.string.notifications);
    permissionRequester = addListener(new PermissionRequester(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}));

    // Whether the permission is granted or denied, the presenter rebuilds its ringtone list and
    // redraws. The screen therefore refreshes after the prompt in both cases.
    permissionRequester.request();
    permissionRequester.setOnGrantedListener(() -> getPresenter().reloadRingtones());
    permissionRequester.setOnDeniedListener(deniedPermissions -> getPresenter().reloadRingtones());
    adapter = new SettingsAdapter(this);
    settings.setAdapter(adapter);
    settings.setLayoutManager(new LinearLayoutManager(this));
    settings.addItemDecoration(new MarginItemDecoration(new int[]{0, 4}, this));

    findViewById(R.id.backButton).setOnClickListener(buttonView -> getPresenter().goBack());

    title.setText(R.string.notifications);
  }

  /**
   * super is not called, so the system back key leaves the screen through the presenter's
   * dispatcher, the same way the back button does.
   */
  @Override
  public void onBackPressed() {
    getPresenter().goBack();
  }

  @Override
  public void showItems(List<ListItem> items) {
    // setItems replaces the whole list before refresh, because the presenter sends every row on
    // each change.
    adapter.setItems(items);
    adapter.refresh();
  }
}
