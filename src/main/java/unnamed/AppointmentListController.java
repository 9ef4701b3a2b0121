/*
 * Shows the completed medicines that the repository returns for one id as a RecyclerView list
 * inside the fragment's layout. The constructor builds the icon and recurrence helpers and wires
 * the list at once, so the fragment's view must already exist. refresh() reloads the shared
 * intakes list that the adapter reads. Each row shows a name, a recurrence text, an amount line
 * built by AppointmentAdapter.bind, and a photo or generated icon, and opens the medicine editor
 * when tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.R;

public class AppointmentListController {

    public BaseFragment fragment;

    // medicine appointments list
    public List<Medicine> intakes = new ArrayList<>();
    /**
     * Created in setupRecyclerView and read by refresh, so refresh must not run before the
     * constructor finishes.
     */
    public AppointmentAdapter adapter;

    public RecurrenceFormatter textBinder;
    public IconLoader2 iconProvider;
    public MedicineRepository repository;

    /**
     * -1 marks "no id"; refresh then does nothing and the list stays as it is.
     */
    public long medicineId;

    /**
     * fragment.getView() is used during construction via setupRecyclerView, so this must be called
     * after the fragment's view is created.
     */
    public AppointmentListController(BaseFragment fragment, MedicineRepository repository, long medicineId) {
        this.fragment = fragment;
        this.repository = repository;
        this.iconProvider = new IconLoader2(fragment.getContext());
        this.textBinder = new RecurrenceFormatter(fragment.getContext());

        this.medicineId = medicineId;

        setupRecyclerView();
    }

    /**
     * Clears and refills the same list object instead of assigning a new one, because the adapter
     * holds a reference to intakes; a new list would leave the adapter showing stale rows.
     */
    public void refresh() {
        if (medicineId != -1) {
            intakes.clear();
            intakes.addAll(this.repository.getCompletedMedicinesForDoctor(medicineId));
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = fragment.getView().findViewById(R.id.appointmentRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // The adapter is given the intakes list itself, which is what lets refresh update it in
        // place.
        adapter = new AppointmentAdapter(intakes);
        recyclerView.setAdapter(adapter);
    }

    public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {

        public List<Medicine> items;

        public AppointmentAdapter(List<Medicine> items) {
            this.items = items;
        }

        @Override
        public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_editor_appointment_item, parent, false);
            return new AppointmentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AppointmentViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Builds the description line. A whole amount prints without decimals (2.0 gives "2") and
         * any other prints two places (1.5 gives "1.50"), followed by the unit name that
         * getUnit().value indexes in medicine_units. Unless periodicity is 2 or pillsDue is 0, a
         * food-timing phrase is appended after a comma: periodicity 1 uses the after-food string,
         * any other value the before-food string, each formatted with pillsDue.
         */
        public final String bind(Medicine medicine) {
            // An amount beyond int range fails this cast comparison, so it takes the two-decimal
            // branch.
            String amountString = (medicine.getAmount() == (int) medicine.getAmount()) ? String.format("%d", (int) medicine.getAmount())
                    : String.format("%.2f", medicine.getAmount());
            amountString = String.format("%s %s", amountString, fragment.getResources().getStringArray(R.array.medicine_units)[medicine.getUnit().value]);

            boolean draw = medicine.getPeriodicity() != 2 && medicine.getPillsDue() != 0;
            if (draw) {
                int strId = medicine.getPeriodicity() == 1 ? R.string.min_after_food : R.string.min_before_food;
                String timeDueString = fragment.getString(strId);
                timeDueString = String.format(timeDueString, medicine.getPillsDue());
                amountString = String.format("%s, %s", amountString, timeDueString);
            }
            return amountString;
        }

        public class AppointmentViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public TextView frequencyView;
            public TextView descriptionView;
            public ImageView avatarView;

            public AppointmentViewHolder(View itemView) {
                super(itemView);

                this.nameView = itemView.findViewById(R.id.nameTextView);
                this.frequencyView = itemView.findViewById(R.id.frequencyTextView);
                this.descriptionView = itemView.findViewById(R.id.descriptionTextView);
                this.avatarView = itemView.findViewById(R.id.avatarImageView);
            }

            /**
             * Runs on every bind of a recycled holder, so each view, the image and the click
             * listener are set again rather than left from an earlier row.
             */
            public void bind(final Medicine medicine) {
                final Context ctx = fragment.getContext();

                nameView.setText(medicine.getName());
                textBinder.setRepeatText(frequencyView, medicine);
                descriptionView.setText(AppointmentAdapter.this.bind(medicine));

                // A stored photo path takes precedence; otherwise an icon is drawn from the unit
                // value and the medicine's colour.
                if (medicine.hasPhotoPath())
                    ImageLoader.load(avatarView, ctx, new File(medicine.getPhotoPath()), null);
                else avatarView.setImageDrawable(iconProvider.loadIcon(medicine.getUnit().value, medicine.getColor()));
                // The listener captures this row's medicine id, so the editor opens for the row as
                // bound now.
                itemView.setOnClickListener(v -> AppNavigator.startMedicineEditorById(ctx, medicine.getId()));
            }
        }
    }
}
