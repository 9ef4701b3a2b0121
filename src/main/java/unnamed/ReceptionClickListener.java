/*
 * Copies a reception item's time, title, subtitle and note into a DoctorViewHolder, and routes a
 * tap on the row to whichever listener is set.
 */
package unnamed;

/**
 * Fills a reception row of the timetable and reports a tap with the reception's id.
 */
public final class ReceptionClickListener {
    public interface OnReceptionClickListener {
        void onReceptionClick(long receptionId);
    }

    public OnReceptionClickListener listener;

    public void setListener(OnReceptionClickListener listener) {
        this.listener = listener;
    }

    public void bind(DoctorViewHolder holder, ReceptionScheduleItem item) {
        holder.getTimeView().setText(item.getTime());
        holder.getNameView().setText(item.getTitle());
        holder.getSpecializationView().setText(item.getSubtitle());
        holder.getInformationView().setText(item.getNote());
        // The listener field is read when the tap happens, not when binding, so a listener set
        // later still gets taps; while it is null, taps do nothing. Each bind replaces the click
        // handler, so a recycled row reports the reception it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onReceptionClick(item.receptionId);
        });
    }
}
