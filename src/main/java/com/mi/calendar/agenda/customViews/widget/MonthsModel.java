package com.mi.calendar.agenda.customViews.widget;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for one month; days holds its grid cells and may be null until set.
 */
public class MonthsModel implements Serializable {
	public int month;
	public int year;
	public ArrayList<DaysModel> days;
	/** Number of days in the month. */
	public int monthDays;
	/** Blank cells before day 1 in the first grid row. */
	public int weekDay;
}
