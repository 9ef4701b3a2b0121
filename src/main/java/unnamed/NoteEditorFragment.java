/*
 * Fragment with one text field that shows a note passed in by its arguments and reports each edit
 * to the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import velbetra.pillstime.R;

public class NoteEditorFragment extends BaseFragment
{
    /**
     * The note travels in the arguments under "information", which onViewCreated reads back, so
     * create the fragment here rather than with the bare constructor.
     */
    public static NoteEditorFragment newInstance(String info)
    {
        NoteEditorFragment fragment = new NoteEditorFragment();
        Bundle args = new Bundle();
        args.putString("information",info);
        fragment.setArguments(args);
        return fragment;
    }

    public interface NoteChangeListener
    {
        void onNoteChanged(String note);
    }

    public NoteChangeListener listener;

    @Override
    public int provideLayoutResId()
    {
        return R.layout.doctor_editor_information;
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The host activity must implement NoteChangeListener; otherwise this cast throws
        // ClassCastException.
        listener = (NoteChangeListener) getActivity();
        String inf = getArguments().getString("information");

        EditText eNote = view.findViewById(R.id.noteEditText);
        // The text is set before the watcher is added, so showing the initial note does not fire
        // the listener.
        eNote.setText(inf);
        eNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every change with the field's whole current text, not just the changed
                // part.
                listener.onNoteChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initDbHelper(Database appComponent)
    {

    }
}
