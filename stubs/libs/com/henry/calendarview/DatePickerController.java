// Stand-in for the calendarview fork's DatePickerController (com.henry.calendarview).
package com.henry.calendarview;

import java.util.List;

/**
 * Callbacks of DayPickerView: each tapped day, the range closed by the second tap (ordered, first
 * day to last day), and a tap that cannot be selected.
 */
public interface DatePickerController {
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven failEven);

    /** Why a tap was refused. */
    enum FailEven {
        /** The day lies before today. */
        PAST_DAY
    }
}
