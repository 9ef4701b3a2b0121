package velbetra.pillstime._logic.ReceptionEditor;

import androidx.fragment.app.Fragment;

import velbetra.pillstime.R;

import org.joda.time.DateTime;

import unnamed.DatePickerFragment;
import unnamed.BaseFragment;
import unnamed.AvatarPickerFragment;
import unnamed.ReceptionEditorFragment;
import unnamed.BaseActivity;
import unnamed.xb;
import unnamed.TimeSelectionListener;

/**
 * Date, avatar and save callbacks are forwarded to the fragment tagged "receptionEditor". Each one
 * is silently ignored when that fragment is absent.
 */
public class ReceptionEditorActivity extends BaseActivity implements TimeSelectionListener, DatePickerFragment.DateSelectionListener, AvatarPickerFragment.AvatarPickerListener {
	@Override
	public void onDateSelected(DateTime date) {
		ReceptionEditorFragment fragment = (ReceptionEditorFragment) a_11().b("receptionEditor");
		if (fragment != null) {
			fragment.onDateSelected(date);
		}
	}

	@Override
	public void initViews() {
		setContentView(R.layout.reception_editor_activity);

		xb transaction = a_11().a();
		transaction.a("receptionEditor");
		// This tag must match the lookups in the callbacks. Change all of them together.
		transaction.a(R.id.fragmentContainer, new ReceptionEditorFragment(), "receptionEditor");
		transaction.a_4();
	}

	@Override
	public void onBackPressed() {
		// An added fragment may consume the back press itself
		for (Fragment fragment: a_11().a_4()) {
			if (!(fragment instanceof BaseFragment)) {
				continue;
			}
			BaseFragment baseFragment = (BaseFragment) fragment;
			if (!fragment.l()) {
				continue;
			}

			// The first qualifying fragment that returns false ends the press. Later fragments are
			// not asked, and nothing below runs.
			if (!baseFragment.shouldHandleBack()) {
				return;
			}
		}

		if (a_11().b_4() > 1) {
			a_11().r();
		} else {
			finish();
		}
	}

	@Override
	public void onAvatarSelected(int doctorAvatar) {
		ReceptionEditorFragment fragment = (ReceptionEditorFragment) a_11().b("receptionEditor");
		if (fragment != null) {
			fragment.onAvatarSelected(doctorAvatar);
		}
	}

	@Override
	public void onReceptionSaved(long receptionId) {
		ReceptionEditorFragment fragment = (ReceptionEditorFragment) a_11().b("receptionEditor");
		if (fragment != null) {
			fragment.onReceptionSaved(receptionId);
		}

		// This runs whether or not the editor fragment was found.
		a_11().e();
	}
}
