/*
 * Builds a delegation adapter over ListItem rows. One constructor registers the delegates of the
 * general settings tab, and the other registers those of the notification settings screen; the
 * adapter asks the registered delegates in turn which one claims the item at a position. The
 * nested delegates match rows by item class, inflate their layouts and bind resource ids held
 * mostly in the delegate rather than the item. They route clicks and switch changes to the owning
 * fragment's or activity's presenter, fetched at the moment of the click. refresh redraws the
 * whole list after the item list has been replaced.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.general_settings.presenter.SettingsPresenter;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AutorunItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.CrossConversionItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.LanguageItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.NotificationItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.PersonalizedAdsItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.PrivacyPolicyItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SleepModeItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder.CrossConversionViewHolder;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder.NavigationViewHolder;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder.SwitchItemViewHolder;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;

/**
 * The rows of a settings list, each kind drawn by its delegate: the general settings tab or the
 * notification settings screen.
 */
public class SettingsAdapter extends ListDelegationAdapter<List<ListItem>> {

    /**
     * Registers thirteen delegates for the general tab. NavigationRowDelegate appears six times
     * and SwitchRowDelegate twice, each instance bound to one item class with its own icon and
     * title. Each instance gets its own view type in the manager, even where two use the same
     * layout; the two ad rows also share the same icon.
     */
    public SettingsAdapter(GeneralSettingsFragment fragment) {
        delegatesManager
                .addDelegate(new SubscriptionDelegate(fragment))
                .addDelegate(new SubscriptionInfoAdapterDelegate(fragment))
                .addDelegate(new NavigationRowDelegate(fragment, NotificationItem.class, R.drawable.ic_notif, R.string.notifications))
                .addDelegate(new NavigationRowDelegate(fragment, LanguageItem.class, R.drawable.ic_language, R.string.region_language))
                .addDelegate(new SwitchRowDelegate(fragment, AutorunItem.class, R.string.settings_autorun))
                .addDelegate(new SwitchRowDelegate(fragment, SleepModeItem.class, R.string.settings_sleep_mode))
                .addDelegate(new NavigationRowDelegate(fragment, DisablingAdsForOneDayItem.class, R.drawable.ic_no_ads, R.string.settings_disable_ads))
                .addDelegate(new NavigationRowDelegate(fragment, PersonalizedAdsItem.class, R.drawable.ic_no_ads, R.string.settings_personalized_ads))
                .addDelegate(new ReportItemDelegate(fragment))
                .addDelegate(new NavigationRowDelegate(fragment, AppRatingItem.class, R.drawable.ic_rate, R.string.settings_rate_app))
                .addDelegate(new CrossConversionDelegate(fragment))
                .addDelegate(new SettingsTermsDelegate(fragment))
                .addDelegate(new NavigationRowDelegate(fragment, PrivacyPolicyItem.class, R.drawable.ic_terms_of_use, R.string.settings_privacy_policy));
    }

    /**
     * Registers the six delegates of the notification settings screen; SoundDelegate is the one
     * that draws SoundItem rows.
     */
    public SettingsAdapter(NotificationSettingsActivity activity) {
        delegatesManager
                .addDelegate(new NotificationSettingsDelegate(activity))
                .addDelegate(new NotificationSettingsDelegate2(activity))
                .addDelegate(new ReminderItemDelegate(activity))
                .addDelegate(new NotificationSettingsAdapter(activity))
                .addDelegate(new SoundDelegate(activity))
                .addDelegate(new NotificationNavigationDelegate(activity));
    }

    /**
     * Redraws every row with notifyDataSetChanged; nothing reports which rows changed, so call it
     * after the items are replaced.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A row with an icon and a title that opens what its item names.
     */
    public static class NavigationRowDelegate extends AdapterDelegate<List<ListItem>> {

        /**
         * Fragment whose presenter and dialogs the row's click reaches.
         */
        public final GeneralSettingsFragment fragment;
        /**
         * The one item class this instance claims; matching uses isInstance, so subclasses of it
         * match too.
         */
        public final Class<? extends ListItem> itemClass;
        /**
         * Drawable and string resource ids drawn on every row this delegate binds; the item itself
         * supplies neither.
         */
        public final int icon;
        public final int title;

        /**
         * All four values are fixed for the life of the delegate, so one instance serves exactly
         * one kind of row.
         */
        public NavigationRowDelegate(GeneralSettingsFragment fragment, Class<? extends ListItem> itemClass, int icon, int title) {
            this.fragment = fragment;
            this.itemClass = itemClass;
            this.icon = icon;
            this.title = title;
        }

        @Override
        public boolean isForViewType(@NonNull List<ListItem> items, int position) {
            return itemClass.isInstance(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // Inflates with attachToRoot false because RecyclerView attaches the holder's view
            // itself; the parent is passed only so the layout params come from it.
            return new NavigationViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_settings_item_with_transition, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull List<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            // The cast holds because this delegate's onCreateViewHolder only makes
            // NavigationViewHolder instances.
            NavigationViewHolder vh = (NavigationViewHolder) holder;
            vh.icon.setImageResource(icon);
            vh.text.setText(title);
            // The item is read from the list when the row is clicked, using the position captured
            // at bind time, and then handed to open.
            vh.itemView.setOnClickListener(v -> open(items.get(position)));
        }

        /**
         * Chooses the action by the item's type. Notification, language, app rating and privacy
         * policy rows go to presenter navigation, while the two ad rows open dialogs on the
         * fragment itself; an item of any other type does nothing. Example: clicking a
         * LanguageItem row calls openLanguageSettings.
         */
        public void open(ListItem item) {
            // Fetched on each click rather than kept in a field, so the fragment's current
            // presenter is used.
            SettingsPresenter presenter = fragment.getPresenter();
            if (item instanceof NotificationItem) {
                presenter.openReminderSettings();
            } else if (item instanceof LanguageItem) {
                presenter.openLanguageSettings();
            } else if (item instanceof DisablingAdsForOneDayItem) {
                fragment.showDisableAdsDialog();
            } else if (item instanceof PersonalizedAdsItem) {
                fragment.showPersonalizedAdsDialog();
            } else if (item instanceof AppRatingItem) {
                presenter.openOwnAppPage();
            } else if (item instanceof PrivacyPolicyItem) {
                presenter.openPrivacyPolicy();
            }
        }
    }

    /**
     * A row with a switch: autorun or sleep mode.
     */
    public static class SwitchRowDelegate extends AdapterDelegate<List<ListItem>> {

        public final GeneralSettingsFragment fragment;
        /**
         * Either AutorunItem or SleepModeItem as registered in the general tab constructor; the
         * binding below relies on that.
         */
        public final Class<? extends ListItem> itemClass;
        /**
         * String resource id shown as the switch's own text.
         */
        public final int title;

        public SwitchRowDelegate(GeneralSettingsFragment fragment, Class<? extends ListItem> itemClass, int title) {
            this.fragment = fragment;
            this.itemClass = itemClass;
            this.title = title;
        }

        /**
         * Same isInstance match as the navigation rows, one item class per instance.
         */
        @Override
        public boolean isForViewType(@NonNull List<ListItem> items, int position) {
            return itemClass.isInstance(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // Inflates the row with a switch; the switch itself carries the title text, set in
            // onBindViewHolder.
            return new SwitchItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_settings_item_with_switch, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull List<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            SwitchItemViewHolder vh = (SwitchItemViewHolder) holder;
            ListItem item = items.get(position);
            // Decided once per bind and captured by the listener below. Any item that is not an
            // AutorunItem is read as a SleepModeItem, so this delegate must only claim those two
            // classes.
            boolean autorun = item instanceof AutorunItem;
            // Detaches the listener that a recycled holder kept from its last row before the
            // checked state is set; otherwise setChecked would fire it. Example: a holder that
            // showed autorun is rebound to sleep mode with isEnabled false, and the old listener
            // would call disableAutorun.
            vh.switcher.setOnCheckedChangeListener(null);
            vh.switcher.setText(title);
            // Takes the enabled flag from whichever item type matched, so the switch shows the
            // state SettingsItemFactory copied from the settings State.
            vh.switcher.setChecked(autorun ? ((AutorunItem) item).isEnabled : ((SleepModeItem) item).isEnabled);
            // Set after the bound state, so only the user's toggles reach the presenter.
            vh.switcher.setOnCheckedChangeListener((button, checked) -> {
                // The presenter is fetched per toggle; checked true enables and false disables the
                // setting chosen by the captured flag.
                SettingsPresenter presenter = fragment.getPresenter();
                if (autorun) {
                    if (checked) presenter.enableAutorun(); else presenter.disableAutorun();
                } else {
                    if (checked) presenter.enableSleepMode(); else presenter.disableSleepMode();
                }
            });
        }
    }

    /**
     * A row of a notification sound (meal or doctor visit) that opens its selection screen.
     */
    public static class SoundDelegate extends AdapterDelegate<List<ListItem>> {

        /**
         * Activity whose presenter opens the sound selection screens.
         */
        public final NotificationSettingsActivity activity;

        public SoundDelegate(NotificationSettingsActivity activity) {
            this.activity = activity;
        }

        /**
         * Claims every SoundItem, whatever its kind.
         */
        @Override
        public boolean isForViewType(@NonNull List<ListItem> items, int position) {
            return items.get(position) instanceof SoundItem;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            // Uses the notification settings' own NavigationViewHolder, written fully qualified
            // because the general settings holder with the same simple name is imported; its
            // layout adds a description line.
            return new velbetra.pillstime.presentation.settings.notification_settings.viewholder.NavigationViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_setting_item_with_description, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull List<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            velbetra.pillstime.presentation.settings.notification_settings.viewholder.NavigationViewHolder vh =
                    (velbetra.pillstime.presentation.settings.notification_settings.viewholder.NavigationViewHolder) holder;
            // The cast holds because isForViewType only claims SoundItem.
            SoundItem item = (SoundItem) items.get(position);
            // Only MEAL picks the meal title and screen; DOCTOR and any other kind value fall to
            // the doctor branch, both here and in the click.
            boolean meal = item.kind == SoundItem.MEAL;
            vh.text.setText(meal ? R.string.notifications_meal_sound : R.string.notifications_doctor_sound);
            // The description line shows the sound's name as stored in the item.
            vh.description.setText(item.name);
            vh.icon.setImageResource(R.drawable.ic_default_notification);
            // The click opens the meal or doctor sound screen, which SystemScreens maps to
            // SelectionActivity for a result.
            vh.itemView.setOnClickListener(v -> {
                if (meal) activity.getPresenter().openMealSoundScreen(); else activity.getPresenter().openDoctorSoundScreen();
            });
        }
    }

    /**
     * The row of the developer's other apps.
     */
    public static class CrossConversionDelegate extends AdapterDelegate<List<ListItem>> {

        /**
         * Fragment whose presenter opens the two other apps.
         */
        public final GeneralSettingsFragment fragment;

        public CrossConversionDelegate(GeneralSettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean isForViewType(@NonNull List<ListItem> items, int position) {
            // Claims only CrossConversionItem, which carries no data of its own.
            return items.get(position) instanceof CrossConversionItem;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            return new CrossConversionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_settings_cross_conversion, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull List<ListItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            // Binds only click listeners: the title and the icon of each app lead to the same
            // presenter call, so either part of the pair opens that app, and no item data is
            // drawn.
            CrossConversionViewHolder vh = (CrossConversionViewHolder) holder;
            vh.wtTitle.setOnClickListener(v -> fragment.getPresenter().openDrinkWaterApp());
            vh.wtIcon.setOnClickListener(v -> fragment.getPresenter().openDrinkWaterApp());
            vh.burnItTitle.setOnClickListener(v -> fragment.getPresenter().openBurnItTimer());
            vh.burnItIcon.setOnClickListener(v -> fragment.getPresenter().openBurnItTimer());
        }
    }
}
