/*
 * Hosts the reception editor fragment and passes date, avatar and saved-reception callbacks from
 * picker screens to it, looking it up by the tag "receptionEditor". Back presses go first to the
 * added fragments, then pop the fragment back stack, and the activity finishes once only the
 * editor's own entry is left.
 */
package velbetra.pillstime._logic.ReceptionEditor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import velbetra.pillstime.R;

import org.joda.time.DateTime;

import unnamed.DatePickerFragment;
import unnamed.BaseFragment;
import unnamed.AvatarPickerFragment;
import unnamed.ReceptionEditorFragment;
import unnamed.BaseActivity;
import unnamed.TimeSelectionListener;

public class ReceptionEditorActivity extends BaseActivity implements TimeSelectionListener, DatePickerFragment.DateSelectionListener, AvatarPickerFragment.AvatarPickerListener {
	@Override
	public void onDateSelected(DateTime date) {
		ReceptionEditorFragment fragment = (ReceptionEditorFragment) getSupportFragmentManager().findFragmentByTag("receptionEditor");
		if (fragment != null) {
			fragment.onDateSelected(date);
		}
	}

	@Override
	public void initViews() {
		setContentView(R.layout.reception_editor_activity);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The editor is put on the back stack, so the count starts at 1; onBackPressed relies on
		// this to finish instead of popping the last screen.
		transaction.addToBackStack("receptionEditor");
		transaction.add(R.id.fragmentContainer, new ReceptionEditorFragment(), "receptionEditor");
		transaction.commit();
	}

	@Override
	public void onBackPressed() {
		// An added fragment may consume the back press itself
		for (Fragment fragment: getSupportFragmentManager().getFragments()) {
			// Non-BaseFragment fragments and fragments not added cannot stop the back press.
			if (!(fragment instanceof BaseFragment)) {
				continue;
			}
			BaseFragment baseFragment = (BaseFragment) fragment;
			if (!fragment.isAdded()) {
				continue;
			}

			// A false result from any added BaseFragment ends handling here: nothing is popped and
			// the activity stays open.
			if (!baseFragment.shouldHandleBack()) {
				return;
			}
		}

		// With two entries (editor plus an open picker) the picker is popped; with only the
		// editor's entry the activity closes.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			getSupportFragmentManager().popBackStack();
		} else {
			finish();
		}
	}

	@Override
	public void onAvatarSelected(int doctorAvatar) {
		ReceptionEditorFragment fragment = (ReceptionEditorFragment) getSupportFragmentManager().findFragmentByTag("receptionEditor");
		if (fragment != null) {
			fragment.onAvatarSelected(doctorAvatar);
		}
	}

	@Override
	public void onSelected(long receptionId) {
		// Passes the new reception id to the editor; if the editor is not found, the id is
		// dropped.
		ReceptionEditorFragment fragment = (ReceptionEditorFragment) getSupportFragmentManager().findFragmentByTag("receptionEditor");
		if (fragment != null) {
			fragment.onReceptionSaved(receptionId);
		}

		// This runs whether or not the editor fragment was found: the picker closes.
		getSupportFragmentManager().popBackStack();
	}
}
