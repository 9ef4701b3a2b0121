/*
 * Drives a doctor list screen hosted by a BaseFragment. bindViews looks up the views and wires the
 * back and create buttons; refresh reloads doctors from the repository into the doctors list,
 * notifies the adapter and applies the pro gate. Non-pro users see how many doctors they have
 * created against a limit of 2, the create button stops opening the editor at 2, and a get-pro
 * link opens a purchase dialog filled with subscription prices. fragment, doctorRepository and
 * adapter are not set by the constructor and must be assigned first, and bindViews must run before
 * refresh, which uses createDoctorButton.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.Doctor.DoctorEditor.DoctorEditorActivity;
import velbetra.pillstime.domain.model.AppPurchase;

public abstract class DoctorListController {
  public DateScheduler billing;
  /**
   * Cleared and refilled in place on each refresh, so any holder of this list reference sees the
   * new contents.
   */
  public List<DoctorRecord> doctors = new ArrayList<>();
  public DoctorRepository doctorRepository;
  public DoctorAdapter    adapter;
  public BaseFragment fragment;
  public View noMatterView;
  public RecyclerView doctorList;
  public PurchaseDialog purchaseDialog;
  public View createDoctorButton;
  public SecondaryScheduler navigator;

  public DoctorListController(SecondaryScheduler navigator, DateScheduler billing) {
    this.billing = billing;
    this.navigator = navigator;
  }

  public final void openEditor() {
    Intent intent = new Intent(fragment.getContext(), DoctorEditorActivity.class);
    fragment.startActivity(intent);
  }

  public void bindViews() {
    doctorList = fragment.getView().findViewById(R.id.doctorRecyclerView);
    doctorList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));

    fragment.getView().findViewById(R.id.backImageButton).setOnClickListener(v -> navigateBack());

    noMatterView      = fragment.getView().findViewById(R.id.no_matter_view);
    createDoctorButton = fragment.getView().findViewById(R.id.createDoctor);
    createDoctorButton.setOnClickListener(v -> openEditor());
  }

  public void refresh() {
    doctors.clear();
    doctors.addAll(doctorRepository.getAllDoctors());
    adapter.notifyChanged();
    boolean isPro = billing.isProUser();
    TextView directionTextView = fragment.getView().findViewById(R.id.createDoctorDescription);
    TextView informationTextView = fragment.getView().findViewById(R.id.informationProTextView);
    TextView actionTextView = fragment.getView().findViewById(R.id.getProTextView);

    if (isPro) {
      // Pro users keep the create listener set in bindViews, so creating is never blocked for
      // them.
      informationTextView.setVisibility(View.GONE);
      actionTextView.setVisibility(View.GONE);
    } else {
      // Each click dismisses any earlier dialog and builds a new one, which is shown only once the
      // subscription price query succeeds.
      actionTextView.setOnClickListener(v -> {
        if(purchaseDialog != null) {
          purchaseDialog.dismiss();
        }
        purchaseDialog = new PurchaseDialog(fragment.getActivity());
        billing.querySkus(AppPurchase.ONE_MONTH_SUBSCRIPTION,
            AppPurchase.THREE_MONTH_SUBSCRIPTION).observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<List<PurchaseItem>>) list -> {
              // on success
              purchaseDialog.show();
              // Items for any other purchase are ignored, so a price that does not come back
              // leaves its slot unset.
              for (PurchaseItem price : list) {
                if (price.purchase == AppPurchase.ONE_MONTH_SUBSCRIPTION) {
                  purchaseDialog.setOneMonthPrice(price.sku);
                } else
                if (price.purchase == AppPurchase.THREE_MONTH_SUBSCRIPTION) {
                  purchaseDialog.setThreeMonthPrice(price.sku);
                }
              }
              purchaseDialog.setFirstLinkListener(button -> navigator.navigate(new NoOpAdapter()));
              purchaseDialog.setSecondLinkListener(button -> navigator.navigate(new PurchaseLinkCommand()));
              purchaseDialog.setRestoreListener(button -> {
                // The dialog closes only when the restore succeeds; errors go to an empty handler
                // and the dialog stays open.
                billing.restorePurchases().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(purchaseDialog::dismiss, e -> {
                    });
              });
              purchaseDialog.setCancelListener(button -> {
                billing.cancelSubscription().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(purchaseDialog::dismiss, e -> {

                    });
              });
            });
      });
      // Queries the repository again for the count. Example: with 2 doctors the first line is
      // created_of filled with "2" and "2", followed by the unlimited_in_pro text on the next
      // line.
      int doctorSize = doctorRepository.getAllDoctors().size();
      informationTextView.setText(String.format("%s\n%s",
          String.format(fragment.getString(R.string.created_of),
              String.valueOf(doctorSize), String.valueOf(2)),
          fragment.getString(R.string.unlimited_in_pro)));
      // At 2 or more the limit is reached: the button gets a listener that does nothing and the
      // description text turns orange. With 1 or 0 the editor listener is restored and the text is
      // black.
      if(doctorSize >= 2) {
        // block button and direction
        createDoctorButton.setOnClickListener(v -> {});
        directionTextView.setTextColor(Color.parseColor("#FFB11C"));
      } else {
        // unblock button and direction
        createDoctorButton.setOnClickListener(v -> openEditor());
        directionTextView.setTextColor(Color.parseColor("#000000"));
      }
    }
  }

  public void navigateBack() {
    fragment.getNavigator().goBack();
  }

}
