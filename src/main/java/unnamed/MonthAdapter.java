/*
 * Adapts one calendar month to a grid where each position is a cell: the first cells, up to the
 * offset from the week start to the first of the month, are blank, and the rest map to day
 * numbers. getView inflates or reuses a day TextView and fills in its text and accessibility
 * description. It then styles the view as selected, today, normal or invalid, using the
 * constraints' date validator and the selector's chosen days. Styles are built lazily from the
 * parent's Context on the first getView call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

import com.google.android.material.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.Month;

public class MonthAdapter extends BaseAdapter
{

	/**
	 * Calendar field 4 is WEEK_OF_MONTH, so this is the largest week-of-month value a UTC calendar
	 * reports.
	 */
	public static final int MAX_WEEKS=CalendarUtils.getUtcCalendar().getMaximum(4);
	public final Month month;
	public final DateSelector<?> selector;
	public final CalendarConstraints constraints;
	public CalendarItemStyles styles;
	
	public MonthAdapter(Month month,DateSelector<?> selector,CalendarConstraints constraints){
this.month=month;
		this.selector=selector;
		this.constraints=constraints;
	}
	public Long getItem(int position){
		// Cells before the leading offset or past the last day carry no date and return null. For
		// example, with offset 3 in a 30-day month, positions 3 through 32 map to days 1 through
		// 30.
		if(position<month.daysFromStartOfWeekToFirstOfMonth() || position>getLastPosition()){
			return null;
		}
		return month.getDay(getDayOfMonth(position));
	}
	public int getLastPosition(){
		return month.daysFromStartOfWeekToFirstOfMonth()+month.daysInMonth-1;
	}
	public boolean isWithinMonth(int position){
		return position >= getLeadingOffset() && position <= getLastPosition();
	}
	public int getCount(){
		// Counts the leading blanks plus the days; no trailing cells are added to complete the
		// last week.
		return month.daysInMonth + getLeadingOffset();
	}
	public long getItemId(int p1){
		// The id is the row index: with 7 days per week, position 15 is in row 2, so cells in one
		// row share an id.
		return p1/ month.daysInWeek;
	}
	public int getDayOfMonth(int position){
		return position - month.daysFromStartOfWeekToFirstOfMonth() + 1;
	}
	public TextView getView(int position,View convertView,ViewGroup parent){
		ensureStyles(parent.getContext());
		TextView dayTextView=(TextView)convertView;
		if(convertView == null) {
			LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
			dayTextView = (TextView)layoutInflater.inflate(R.layout.mtrl_calendar_day,parent,false);
		}
		// A reused view may have been hidden before, so each bind sets visibility and enabled
		// state in both branches.
		int offset=position - getLeadingOffset();
		if(offset >= 0 && offset < month.daysInMonth) {
			int day=offset+1;
			dayTextView.setTag(month);
			dayTextView.setText(String.valueOf(day));
			long timeInMs=month.getDay(day);
			if(month.year == Month.current().year) {
				String description=DateFormatter.formatDayDescription(timeInMs);
				dayTextView.setContentDescription(description);
			} else {
				String description=
						DateFormatter.formatDateDescription(timeInMs);
				dayTextView.setContentDescription(description);
			}
			dayTextView.setVisibility(View.VISIBLE);
			dayTextView.setEnabled(true);
		} else {
			dayTextView.setVisibility(View.GONE);
			dayTextView.setEnabled(false);
		}
		// Blank cells stop here, already hidden and disabled, before any validator or selection
		// check.
		Long date=getItem(position);
		if(date == null) {
			return dayTextView;
		}
		if(constraints.getDateValidator().isValid(date)) {
			dayTextView.setEnabled(true);
			boolean valid=false;
			// Compares by UTC year and day-of-year, so a selected value at any time of day marks
			// this cell selected.
			for(long valueInMs:selector.getSelectedDays()) {
				if(isSameDay(date,valueInMs)) {
					valid = true;
					break;
				}
			}
			// Selection takes priority over today. Today is matched by exact millisecond equality
			// with the CalendarUtils today value.
			if(valid) {
				styles.selectedDay.styleItem(dayTextView);
			} else if(CalendarUtils.getTodayCalendar().getTimeInMillis() == date) {
				styles.todayDay.styleItem(dayTextView);
			} else {
				styles.day.styleItem(dayTextView);
			}
		} else {
			dayTextView.setEnabled(false);
			styles.invalidDay.styleItem(dayTextView);
		}
		return dayTextView;
		
	}
	public boolean isLastColumn(int position){
		// With 7 days per week, positions 6, 13 and 20 are last-column cells, and positions 0, 7
		// and 14 are first-column cells.
		return(position + 1) % month.daysInWeek == 0;
	}
	public final void ensureStyles(Context context){
		if(styles == null) {
			styles = new CalendarItemStyles(context);
		}
	}
	public int getLeadingOffset(){
		return month.daysFromStartOfWeekToFirstOfMonth();
	}
	public int positionForDay(int day){
		return getLeadingOffset() + (day - 1);
	}
	private static boolean isSameDay(long first,long second){
		Calendar a=CalendarUtils.getUtcCalendar();
		a.setTimeInMillis(first);
		Calendar b=CalendarUtils.getUtcCalendar();
		b.setTimeInMillis(second);
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}
	public boolean isFirstColumn(int position){
return position%month.daysInWeek==0;
	}
	public boolean hasStableIds(){
		return true;
	}
}
