/*
 * Shows the general settings screen: initialize titles the toolbar and sets up the RecyclerView
 * with a SettingsAdapter and an item decoration, and showItems feeds rows to that adapter. The
 * other SettingsView callbacks open dialogs for subscription prices, an ads notice,
 * personalized-ads consent and build info, and their buttons call back into the presenter through
 * getPresenter(). Only the info dialog is kept in a field, so a later call can replace it and it
 * can be dismissed when the view is destroyed.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.BottomDialog;
import velbetra.pillstime.presentation.settings.general_settings.presenter.SettingsPresenter;

import unnamed.DialogUtils;
import unnamed.ListItem;
import unnamed.MarginItemDecoration;
import unnamed.MvpFragment;
import unnamed.PurchaseDialog;
import unnamed.SettingsAdapter;
import unnamed.SettingsInfoDialog;
import unnamed.SettingsView;
import unnamed.SettingsViewState;

public final class GeneralSettingsFragment extends MvpFragment implements SettingsView {

    public SettingsAdapter adapter;

    /**
     * Both view fields are assigned by GeneralSettingsFragment_ViewBinding, and initialize uses
     * them without null checks.
     */
    public Toolbar toolbar;
    public RecyclerView settings;

    /**
     * Listeners call getPresenter() when clicked, not when the dialog is built, so they use
     * whatever this field holds at that moment.
     */
    public SettingsPresenter presenter;

    public SettingsInfoDialog dialog;

    @Override
    public void initialize() {
        toolbar.setTitle(R.string.settings_title);

        // The adapter is created here, so showItems must not run before initialize.
        adapter = new SettingsAdapter(this);
        settings.setLayoutManager(new LinearLayoutManager(getContext()));
        settings.setAdapter(adapter);

        // These five values pass unchanged to MarginItemDecoration, which alone defines what they
        // mean.
        int[] mdpis = new int[]{0, 4, 6, 8, 10};
        MarginItemDecoration marginItemDecoration = new MarginItemDecoration(mdpis, getContext());
        settings.addItemDecoration(marginItemDecoration);
    }

    @Override
    public void showItems(List<ListItem> items) {
        adapter.setItems(items);
        adapter.refresh();
    }

    @Override
    public void showSubscriptionPrices(String payPerMonth, String payPerThreeMonths) {
        // This dialog is built fresh on each call and never stored, so dismissDialog does not
        // reach it. Restore notifies the presenter and then dismisses, while the two link buttons
        // leave the dialog open.
        PurchaseDialog purchaseDialog = new PurchaseDialog(getActivity());
        purchaseDialog.setOneMonthPrice(payPerMonth);
        purchaseDialog.setThreeMonthPrice(payPerThreeMonths);
        purchaseDialog.setRestoreListener(view -> {
            getPresenter().restorePurchases();
            purchaseDialog.dismiss();
        });
        purchaseDialog.setCancelListener(view -> purchaseDialog.dismiss());
        purchaseDialog.setFirstLinkListener(view -> getPresenter().openTermsOfUse());
        purchaseDialog.setSecondLinkListener(view -> getPresenter().openPrivacyPolicy());
        purchaseDialog.show();
    }

    @Override
    public void close() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        requireActivity().onBackPressed();
    }

    @Override
    public void showInfo() {
        String version = "";
        try {
            // On NameNotFoundException the initial value is kept and still passed on, and showInfo
            // supplies no build date of its own.
            version = getActivityContext().getPackageManager().getPackageInfo(getActivityContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        showSettingsDialog(version, "");
    }

    @Override
    public void showDisableAdsDialog() {
        BottomDialog bottomDialog = new BottomDialog(getActivityContext());
        bottomDialog.setPrimaryButtonText(R.string.ready);
        bottomDialog.setTitle(R.string.settings_disable_ads_descripton);
        bottomDialog.setPrimaryButtonClickListener(view -> bottomDialog.dismiss());
        bottomDialog.show();
    }

    @Override
    public void showPersonalizedAdsDialog() {
        // Neither listener uses the button index i.
        DialogInterface.OnClickListener yesDialogListener = (dialogInterface, i) -> getPresenter().enablePersonalizedAds();
        DialogInterface.OnClickListener noDialogListener = (dialogInterface, i) -> getPresenter().disablePersonalizedAds();
        DialogUtils.showPersonalizedAdsDialog(getContext(), yesDialogListener, noDialogListener);
    }

    @Override
    public void showSettingsDialog(String buildVersion, String buildDate) {
        // The earlier dialog is dismissed before the field is overwritten, so only one info dialog
        // is tracked. Without this step the old dialog would stay open with no reference left to
        // close it.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new SettingsInfoDialog(getActivityContext());
        // The setters run after show(). Moving them earlier relies on SettingsInfoDialog accepting
        // values before it is shown.
        dialog.show();
        dialog.setVersion(buildVersion);
        dialog.setDate(buildDate);
        dialog.setOnSoundSettingsClickListener(view -> getPresenter().openSoundSettings());
        dialog.setOnFeedbackClickListener(view -> getPresenter().openFeedback());
        dialog.setOnRestorePurchasesClickListener(view -> getPresenter().restorePurchases());
        dialog.setOnRefreshSubscriptionClickListener(view -> getPresenter().refreshSubscriptionStatus());
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        dismissDialog();
    }

    public void dismissDialog() {
        // A dialog that is no longer showing keeps its reference until showSettingsDialog replaces
        // it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public Object provideViewState() {
        return createViewState();
    }

    public SettingsView createViewState() {
        return new SettingsViewState();
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.fragment_general_settings;
    }

    @Override
    public SettingsPresenter getPresenter() {
        return presenter;
    }
}
