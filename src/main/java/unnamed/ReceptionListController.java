/*
 * Lists one doctor's receptions in a RecyclerView found in the fragment's view. The constructor
 * wires a ReceptionAdapter to the shared receptions list, and reloadReceptions refills that list
 * from the repository by doctor id and tells the adapter to redraw. Each row shows the record's
 * date and time with the controller's note, and a tap opens ReceptionEditorActivity with the
 * record's doctor and reception ids.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.ReceptionEditor.ReceptionEditorActivity;

/**
 * Класс представляющий собой реализацию списка приёмов у врача
 */
public class ReceptionListController {
    public BaseFragment fragment;
    public ReceptionRepository repository;
    public ReceptionAdapter adapter;
    public long doctorId;
    /**
     * Shared by reference with the adapter, so it is changed in place and never reassigned.
     */
    public List<NotificationRecord> receptions = new ArrayList<>();
    public String note;

    public ReceptionListController(BaseFragment fragment, ReceptionRepository repository, long doctorId, String note) {
        this.fragment = fragment;
        this.repository = repository;
        this.doctorId = doctorId;
        this.note = note;
        // Needs the fragment's view to exist already, since the RecyclerView is looked up in it.
        this.setupRecyclerView();
    }

    public final void setupRecyclerView() {
        View containerView = fragment.getView();
        RecyclerView receptionRecyclerView = containerView.findViewById(R.id.receptionRecyclerView);
        receptionRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        adapter = new ReceptionAdapter(receptions);
        receptionRecyclerView.setAdapter(adapter);
    }

    public void reloadReceptions() {
        // A doctor id of -1 skips the query and leaves the list as it was.
        if (doctorId != -1) {
            // Clearing before adding replaces rather than appends, so repeated reloads do not
            // duplicate rows.
            receptions.clear();
            receptions.addAll(repository.findByDoctorId(doctorId));
            // The whole data set is announced as changed because every item may differ.
            adapter.notifyDataSetChanged();
        }
    }

    public class ReceptionAdapter extends RecyclerView.Adapter<ReceptionAdapter.ReceptionViewHolder> {
        public List<NotificationRecord> items;

        public ReceptionAdapter(List<NotificationRecord> items) {
            this.items = items;
        }

        @Override
        public ReceptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached; RecyclerView attaches
            // the row itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.doctor_editor_reception_item, parent, false);
            return new ReceptionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ReceptionViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public class ReceptionViewHolder extends RecyclerView.ViewHolder {
            public TextView dateTextView;
            public TextView noteTextView;
            public TextView timeTextView;

            public ReceptionViewHolder(View itemView) {
                super(itemView);
                dateTextView = itemView.findViewById(R.id.dateTextView);
                noteTextView = itemView.findViewById(R.id.noteTextView);
                timeTextView = itemView.findViewById(R.id.timeTextView);
            }

            public void bind(NotificationRecord intake) {
                // The fragment's context is read at bind time and reused in the click handler.
                Context context = fragment.getContext();

                dateTextView.setText(DateFormatter.format(context, intake.getTime()));
                // Every row shows the same note, the one given to the controller, not a per-record
                // value.
                noteTextView.setText(note);
                timeTextView.setText(TimeFormatter2.format(context, intake.getTime()));

                // The listener is set again on each bind, so a recycled holder opens the record it
                // now shows.
                itemView.setOnClickListener((v) -> {
                    Intent intent = new Intent(context, ReceptionEditorActivity.class);
                    intent.putExtra("doctorId", intake.getDoctorId());
                    intent.putExtra("receptionId", intake.getRecordId());
                    context.startActivity(intent);
                });
            }
        }
    }
}
