/*
 * Debug screen with two checkboxes and two buttons that forward user actions to DebugPresenter:
 * ignoring pro status, allowing purchase acknowledgement, going back and acknowledging purchases.
 * The presenter pushes current values back through setProStatus and setNoAcknowledge.
 */
package velbetra.pillstime.presentation.debug;

import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import velbetra.pillstime.R;

import unnamed.DebugView;
import unnamed.DebugViewImpl;
import unnamed.MvpActivity;

public class DebugActivity extends MvpActivity implements DebugView {

    public DebugPresenter presenter;

    @BindView(R.id.pro_status)
    public CheckBox proStatus;
    @BindView(R.id.back)
    public Button back;
    @BindView(R.id.no_acknowledge)
    public CheckBox noAcknowledge;
    @BindView(R.id.delete_purchases)
    public Button deletePurchases;

    @Override
    public int provideLayoutResId() {
        return R.layout.activity_debug;
    }

    @Override
    public Object createViewState() {
        return createView();
    }

    public DebugView createView() {
        return new DebugViewImpl();
    }

    @Override
    public void initialize() {
        // Listeners are attached in initialize, after the views are bound; a later setChecked from
        // the presenter that changes the box also fires them, writing the same value back to the
        // settings.
        proStatus.setOnCheckedChangeListener(((compoundButton, isIgnored) -> getPresenter().setProVersionIgnored(isIgnored)));

        back.setOnClickListener((v) -> getPresenter().goBack());

        noAcknowledge.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().setCanAcknowledgePurchase(isChecked));

        deletePurchases.setOnClickListener((v) -> getPresenter().acknowledgePurchase());
    }

    @Override
    public DebugPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void setProStatus(boolean isIgnored) {
        proStatus.setChecked(isIgnored);
    }

    @Override
    public void setNoAcknowledge(boolean isIgnored) {
        noAcknowledge.setChecked(isIgnored);
    }
}
