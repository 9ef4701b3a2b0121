/*
 * Shows doctor records in a RecyclerView, one doctor_item row each, and opens the doctor editor
 * for a tapped row. onCreateViewHolder inflates a row, and DoctorViewHolder looks up its three
 * views once. onBindViewHolder then takes the record at that position and hands it to bind, which
 * fills the name, specialization and avatar and sets a click handler. The adapter keeps the
 * caller's list by reference, so the row count and bound rows follow that list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.Doctor.DoctorEditor.DoctorEditorActivity;

public class DoctorListAdapter extends DoctorAdapter<DoctorListAdapter.DoctorViewHolder> {
    public List<DoctorRecord> doctors;

    public DoctorListAdapter(List<DoctorRecord> doctors) {
        this.doctors = doctors;
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_item, parent, false);
        return new DoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position) {
        DoctorRecord doctor = doctors.get(position);
        holder.bind(doctor);
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    public class DoctorViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView name;
        public TextView specialization;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatarImageView);
            name = itemView.findViewById(R.id.nameTextView);
            specialization = itemView.findViewById(R.id.specializationTextView);
        }

        /*
         * Binds doctor data to view items
         */
        public void bind(final DoctorRecord doctor) {
            name.setText(doctor.getName());
            specialization.setText(doctor.getSpecialization());
            avatar.setImageResource(DoctorImages.getDrawableForIndex(doctor.getImageId()));

            View.OnClickListener clickListener = v -> {
                Context context = itemView.getContext();
                Intent intent = new Intent(context, DoctorEditorActivity.class);
                intent.putExtra("doctorId", doctor.getId());
                context.startActivity(intent);
            };

            // The listener is replaced on every bind, so a recycled row opens the record it now
            // shows, sending that record's id as the doctorId extra.
            itemView.setOnClickListener(clickListener);
        }
    }
}
