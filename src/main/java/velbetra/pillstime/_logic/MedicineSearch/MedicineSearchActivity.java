/*
 * Lets the user find one of the completed medicines by typing the start of its name, and returns
 * the chosen medicine's id to the caller. onResume attaches the activity as the text watcher and
 * reloads medicines and names from the repository. Each text change then re-sorts both lists,
 * rebuilds filteredNames from the prefix matches and refreshes the adapter. A tap on a row maps
 * its position back into medicines, which works because both lists are kept in the same order.
 */
package velbetra.pillstime._logic.MedicineSearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import velbetra.pillstime.R;

import unnamed.BaseActivity;
import unnamed.Database;
import unnamed.KeyboardUtils;
import unnamed.Medicine;
import unnamed.MedicineRepository;

public class MedicineSearchActivity extends BaseActivity implements TextWatcher
{
    @Override
    public void onPrepare(Bundle savedInstanceState)
    {
        // ArrayAdapter built with only a layout id expects that layout to be a TextView holding
        // each name.
        adapter = new ArrayAdapter<>(this, R.layout.medicine_name);

        resultsList = findViewById(R.id.medicineNameListView);
        searchField = findViewById(R.id.typedName);

        View exitButton = findViewById(R.id.backImageButton);

        exitButton.setOnClickListener(v -> finish());

        resultsList.setAdapter(adapter);
        resultsList.setOnItemClickListener((AdapterView<?> parent, View target, int index, long id) -> onItemSelected(index));
        searchField.setOnClickListener((View v) -> onSearchFieldClicked(v));
        searchField.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> handleEditorAction(v, actionId, event));

        searchField.requestFocus();

        // Focus is requested first so that the keyboard opens on the search field.
        KeyboardUtils.showKeyboard(this, searchField);
    }

    @Override
    public void initViews()

    {
        setContentView(R.layout.medicine_search);
    }


    @Override
    public void onAttachDatabase(Database appComponent)

    {
        medicineStore = new MedicineRepository(appComponent);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Runs only while the activity is resumed, because the watcher is removed in onPause.
        filterNames(s.toString());

        refreshAdapter();
    }

    public final void onSearchFieldClicked(View view)
    {
        if (!searchField.isCursorVisible())
        {
            searchField.setCursorVisible(true);
            searchField.requestFocus();
        }
    }

    public final void onItemSelected(int index)
    {
        Intent intent = new Intent();

        // index is a position in filteredNames; it also fits medicines because the prefix matches
        // sort to the front in the same order, e.g. with Aspirin, Ibuprofen, Analgin and text "a",
        // medicines become Aspirin, Analgin, Ibuprofen and row 1 maps to Analgin.
        long id = ((Medicine)medicines.get(index)).getId();

        intent.putExtra("medicineId", id);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    public final void loadMedicines()
    {
        // Both lists are rebuilt on each resume in the repository's order, so names.get(i) is the
        // name of medicines.get(i).
        medicines = medicineStore.getCompletedMedicines();

        names = new ArrayList<>(medicines.size());

        for (Medicine m : medicines)
        {
            names.add(m.getName());
        }

        // Reapplies any text already typed, e.g. when the user returns to this screen.
        filterNames(searchField.getText().toString());

        refreshAdapter();
    }

    public final void refreshAdapter()
    {
        adapter.clear();
        adapter.addAll(filteredNames);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Removing the watcher on pause and adding it on resume keeps a single registration at a
        // time.
        searchField.removeTextChangedListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        searchField.addTextChangedListener(this);

        loadMedicines();
    }


    public final void filterNames(String substring)
    {
        // With empty text every name starts with it, so the comparators return 0 for every pair,
        // the stable sort keeps the current order and every name passes the filter below.
        if (substring.isEmpty())
        {
            Comparator<String> namesComparator = new Comparator<String>()
            {
                @Override
                public int compare(String left, String right)
                {
                    // Prefix matches sort before the rest, and ties return 0, so Collections.sort,
                    // which is stable, keeps their relative order.
                    boolean leftStarts = left.toLowerCase().startsWith(substring.toLowerCase());
                    boolean rightStarts = right.toLowerCase().startsWith(substring.toLowerCase());

                    if (leftStarts == rightStarts)
                        return 0;
                    else if (leftStarts)
                        return -1;
                    else if (rightStarts)
                        return 1;

                    return 0;
                }
            };

            Comparator<Medicine> medicinesComparator = new Comparator<Medicine>()
            {
                @Override
                public int compare(Medicine left, Medicine right)
                {
                    // Uses the same key as the names comparator, so medicines and names undergo
                    // the same permutation and stay aligned.
                    boolean leftStarts = left.getName().toLowerCase().startsWith(substring.toLowerCase());
                    boolean rightStarts = right.getName().toLowerCase().startsWith(substring.toLowerCase());

                    if (leftStarts == rightStarts)
                        return 0;
                    else if (leftStarts)
                        return -1;
                    else if (rightStarts)
                        return 1;

                    return 0;
                }
            };

            Collections.sort(medicines, medicinesComparator);
            Collections.sort(names, namesComparator);
        }
        else
        {
            Comparator<String> namesComparator = new Comparator<String>()
            {
                @Override
                public int compare(String left, String right)
                {
                    boolean leftStarts = left.toLowerCase().startsWith(substring.toLowerCase());
                    boolean rightStarts = right.toLowerCase().startsWith(substring.toLowerCase());

                    if (leftStarts == rightStarts)
                        return 0;
                    else if (leftStarts)
                        return -1;
                    else if (rightStarts)
                        return 1;

                    return 0;
                }
            };

            Comparator<Medicine> medicinesComparator = new Comparator<Medicine>()
            {
                @Override
                public int compare(Medicine left, Medicine right)
                {
                    boolean leftStarts = left.getName().toLowerCase().startsWith(substring.toLowerCase());
                    boolean rightStarts = right.getName().toLowerCase().startsWith(substring.toLowerCase());

                    if (leftStarts == rightStarts)
                        return 0;
                    else if (leftStarts)
                        return -1;
                    else if (rightStarts)
                        return 1;

                    return 0;
                }
            };

            Collections.sort(medicines, medicinesComparator);
            Collections.sort(names, namesComparator);
        }

        // The same list object is reused across calls; refreshAdapter copies its contents into the
        // adapter.
        filteredNames.clear();

        // Match case-insensitively like the sort, so list positions line up with the medicines
        for (String name : names)
        {
            if (name.toLowerCase().startsWith(substring.toLowerCase()))
                filteredNames.add(name);
        }
    }

    public final boolean handleEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Accepts the Done action or any action that arrives with an Enter key event; anything
        // else returns false so default handling continues.
        if (actionId != EditorInfo.IME_ACTION_DONE)
        {
            if (event == null)
            {
                return false;
            }

            if (event.getKeyCode() != KeyEvent.KEYCODE_ENTER)
            {
                return false;
            }
        }

        // Only focus and the keyboard change; the typed text and current filter stay as they are.
        v.clearFocus();

        KeyboardUtils.hideKeyboard(this, v.getWindowToken());

        return true;
    }

    public MedicineRepository medicineStore;


    public List<String> names = new ArrayList<>();
    public List<String> filteredNames = new ArrayList<>();

    /**
     * Null until the first onResume; loadMedicines assigns the repository's list, which
     * filterNames then sorts in place.
     */
    public List<Medicine> medicines;


    public ArrayAdapter<String> adapter;

    public EditText searchField;
    public ListView resultsList;
}
