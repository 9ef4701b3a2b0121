/*
 * Binds each DoctorRecord to a doctor_item row showing its name, specialization and preset avatar.
 * The marked row gets a tinted background and the others white. A tap marks the row, redraws the
 * list, then passes the doctor's id to the listener, in that order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;

/**
 * Doctors to pick from. A tap marks the row and hands the doctor's id to the listener; position -1
 * means nothing is marked. Holds the caller's list by reference.
 */
public class DoctorPickerAdapter extends DoctorAdapter<DoctorPickerAdapter.PickerViewHolder> {
    public List<DoctorRecord> doctors;
    public TimeSelectionListener listener;
    /**
     * -1 matches no position, so no row is highlighted until a tap or a call to
     * setSelectedPosition.
     */
    public int selectedPosition = -1;

    public DoctorPickerAdapter(List<DoctorRecord> doctors, TimeSelectionListener listener) {
        this.doctors = doctors;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_item, parent, false);
        return new PickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, int position) {
        DoctorRecord doctor = doctors.get(position);
        holder.name.setText(doctor.getName());
        holder.specialization.setText(doctor.getSpecialization());
        holder.avatar.setImageResource(DoctorImages.getDrawableForIndex(doctor.getImageId()));
        holder.itemView.setBackgroundColor(position == selectedPosition ? 0xFFB2DFDB : 0xFFFFFFFF);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives the holder's current place rather than the position it was
            // bound at, which goes stale if rows shift. It returns -1 while no position is known,
            // which clears the mark.
            setSelectedPosition(holder.getAdapterPosition());
            // The doctor was captured at bind time, so the id sent belongs to the row this holder
            // last showed.
            listener.onSelected(doctor.getId());
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so items the caller adds appear after the next
        // notify.
        return doctors.size();
    }

    public static class PickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView specialization;

        public PickerViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatarImageView);
            name = itemView.findViewById(R.id.nameTextView);
            specialization = itemView.findViewById(R.id.specializationTextView);
        }
    }
}
