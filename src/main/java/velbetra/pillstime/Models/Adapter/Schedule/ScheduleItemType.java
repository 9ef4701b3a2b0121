package velbetra.pillstime.Models.Adapter.Schedule;

/**
 * View types of the timetable list. getType() is the ordinal, since ScheduleClickBinder indexes
 * values() with it; the cat banners stand together from LoopedCatBanner to FourCatsBanner.
 */
public enum ScheduleItemType {
    MedicineIntake, Reception, NerdyMascotBanner, HappyMascotBanner, LoopedCatBanner, FourCatsBanner;

    public int getType() {
        return ordinal();
    }
}
