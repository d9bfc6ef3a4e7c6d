/*
 * Holds one day cell of a month grid as public, serializable fields.
 */
package com.mi.calendar.agenda.customViews.widget;

import java.io.Serializable;

import org.joda.time.LocalDate;

public class DaysModel implements Serializable {
	public int dayNumber;
	public boolean isInMonth;
	public boolean isToday;
	public int weekIndex;
	public boolean isSelected;
	public LocalDate date;
}
