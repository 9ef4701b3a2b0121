/*
 * Attaches a click handler to a schedule row's view that reports the row's item type to a
 * replaceable listener.
 */
package unnamed;

import velbetra.pillstime.Models.Adapter.Schedule.ScheduleItemType;

public final class ScheduleClickBinder {
  /**
   * Starts as a no-op, so clicks before setListener do nothing.
   */
  public ItemTypeListener listener = itemType -> {};
  public interface ItemTypeListener {
    void onItemTypeClick(ScheduleItemType itemType);
  }

  public void setListener(ItemTypeListener listener) {
    this.listener = listener;
  }

  public void bind(ViewHolderWrapper wrapper, IdentityKey viewType) {
    wrapper.itemView.setOnClickListener(v -> {
      // Mascot banners do not react to clicks.
      if (viewType.getIndex() == ScheduleItemType.NerdyMascotBanner.getType()) return;
      if (viewType.getIndex() == ScheduleItemType.HappyMascotBanner.getType()) return;
      // The index is used as the enum ordinal, so index 2 reports values()[2]; an index outside
      // the enum throws.
      listener.onItemTypeClick(ScheduleItemType.values()[viewType.getIndex()]);
    });
  }
}
