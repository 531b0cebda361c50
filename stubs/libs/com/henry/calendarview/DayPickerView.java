// Stand-in for the calendarview fork's DayPickerView (com.henry.calendarview): only the members the app calls.
package com.henry.calendarview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

/**
 * Vertical list of month grids over a DataModel. Tapping a day reports it; a second tap closes a
 * range, reported ordered from the first to the last day; past days are refused.
 */
public class DayPickerView extends RecyclerView {
    private final SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SimpleMonthAdapter();
    }

    /** Weekend days that show DataModel.specialTag; null for none. */
    public void setWeekend(SettingBean weekend) {
        mAdapter.mWeekend = weekend;
        mAdapter.notifyDataSetChanged();
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        mAdapter.mController = controller;
        mAdapter.setDataModel(dataModel);
        setAdapter(mAdapter);
    }

    /** Shows a changed model and clears the selection. */
    public void setDataModel(DataModel dataModel) {
        mAdapter.setDataModel(dataModel);
    }

    /**
     * What the calendar shows: monthCount months from yearStart/monthStart (0-based month); days in
     * tags show their tag as price, days in busyDays show as closed, other days show defTag, or
     * specialTag on weekend days, with houseCount rooms.
     */
    public static class DataModel {
        public int yearStart;
        public int monthStart;
        public int monthCount;
        public String defTag;
        public String specialTag;
        public String houseCount;
        public List<SimpleMonthAdapter.CalendarDay> tags;
        public List<SimpleMonthAdapter.CalendarDay> busyDays;
    }
}
