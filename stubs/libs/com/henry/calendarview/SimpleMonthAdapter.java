// Stand-in for the calendarview fork's SimpleMonthAdapter (com.henry.calendarview): month rows and CalendarDay.
package com.henry.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * One row per month of DayPickerView: a title, the weekday header and a 7-column day grid. Keeps the
 * selection (first tap, second tap) and reports taps to the DatePickerController.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    DatePickerController mController;
    SettingBean mWeekend;
    private DayPickerView.DataModel mDataModel;
    private CalendarDay mFirst;
    private CalendarDay mLast;

    void setDataModel(DayPickerView.DataModel dataModel) {
        mDataModel = dataModel;
        mFirst = null;
        mLast = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataModel == null ? 0 : Math.max(1, mDataModel.monthCount);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        Calendar month = new GregorianCalendar(mDataModel.yearStart, mDataModel.monthStart + position, 1);
        int year = month.get(Calendar.YEAR);
        int monthOfYear = month.get(Calendar.MONTH);
        int offset = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int today = key(Calendar.getInstance());
        holder.mTitle.setText(year + "年" + (monthOfYear + 1) + "月");
        for (int i = 0; i < holder.mCells.length; i++) {
            TextView cell = holder.mCells[i];
            int d = i - offset + 1;
            if (i % 7 == 0) {
                holder.mRows[i / 7].setVisibility(d > days ? View.GONE : View.VISIBLE);
            }
            if (d < 1 || d > days) {
                cell.setTag(null);
                cell.setText("");
                cell.setContentDescription(null);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            CalendarDay day = dayOf(year, monthOfYear, d);
            cell.setTag(day);
            cell.setContentDescription(String.format("%04d-%02d-%02d", year, monthOfYear + 1, d));
            boolean busy = contains(mDataModel.busyDays, day);
            cell.setText(d + "\n" + (busy ? "已关" : "¥" + day.tag + "\n"
                    + (day.houseCount != null ? day.houseCount : mDataModel.houseCount) + "间"));
            boolean selected = mFirst != null && key(day) >= key(mFirst)
                    && key(day) <= key(mLast != null ? mLast : mFirst);
            cell.setTextColor(key(day) < today ? Color.LTGRAY : selected ? Color.WHITE : Color.DKGRAY);
            cell.setBackgroundColor(selected ? 0xFFFF8A00 : busy ? 0xFFEEEEEE : Color.TRANSPARENT);
        }
    }

    private void onDayClick(CalendarDay day) {
        if (day == null || mController == null) {
            return;
        }
        if (key(day) < key(Calendar.getInstance())) {
            mController.alertSelectedFail(DatePickerController.FailEven.PAST_DAY);
            return;
        }
        mController.onDayOfMonthSelected(day);
        if (mFirst == null || mLast != null) {
            mFirst = day;
            mLast = null;
            notifyDataSetChanged();
            return;
        }
        if (key(day) < key(mFirst)) {
            mLast = mFirst;
            mFirst = day;
        } else {
            mLast = day;
        }
        List<CalendarDay> range = new ArrayList<>();
        Calendar c = new GregorianCalendar(mFirst.year, mFirst.month, mFirst.day);
        while (key(c) <= key(mLast)) {
            range.add(dayOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        notifyDataSetChanged();
        mController.onDateRangeSelected(range);
    }

    /** The model's entry for a day (tags first, then busyDays), or a plain open day. */
    private CalendarDay dayOf(int year, int month, int d) {
        CalendarDay day = new CalendarDay(year, month, d);
        CalendarDay known = find(mDataModel.tags, day);
        if (known == null) {
            known = find(mDataModel.busyDays, day);
        }
        if (known != null) {
            return known;
        }
        day.status = 1;
        boolean weekend = mWeekend != null
                && mWeekend.isWeekend(new GregorianCalendar(year, month, d).get(Calendar.DAY_OF_WEEK));
        day.tag = weekend ? mDataModel.specialTag : mDataModel.defTag;
        return day;
    }

    private static CalendarDay find(List<CalendarDay> days, CalendarDay day) {
        if (days != null) {
            for (CalendarDay each : days) {
                if (key(each) == key(day)) {
                    return each;
                }
            }
        }
        return null;
    }

    private static boolean contains(List<CalendarDay> days, CalendarDay day) {
        return find(days, day) != null;
    }

    private static int key(CalendarDay day) {
        return day.year * 10000 + day.month * 100 + day.day;
    }

    private static int key(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** A day of the calendar; month is 0-based. id, status and the house count come from the server. */
    public static class CalendarDay {
        public int year;
        public int month;
        public int day;
        public String tag;
        public String id;
        public int status;
        String houseCount;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public void setHouseCount(String houseCount) {
            this.houseCount = houseCount;
        }

        public Date getDate() {
            return new GregorianCalendar(year, month, day).getTime();
        }
    }

    /** A month: title, weekday header and six rows of seven day cells. */
    class MonthHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final LinearLayout[] mRows = new LinearLayout[6];
        final TextView[] mCells = new TextView[42];

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            float density = context.getResources().getDisplayMetrics().density;
            mTitle = new TextView(context);
            mTitle.setGravity(Gravity.CENTER);
            mTitle.setTextSize(16);
            root.addView(mTitle, ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density));
            LinearLayout week = row(context, root);
            for (String name : WEEK) {
                cell(context, week, (int) (24 * density)).setText(name);
            }
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick((CalendarDay) v.getTag());
                }
            };
            for (int i = 0; i < mCells.length; i++) {
                if (i % 7 == 0) {
                    mRows[i / 7] = row(context, root);
                }
                mCells[i] = cell(context, mRows[i / 7], (int) (56 * density));
                mCells[i].setTextSize(11);
                mCells[i].setOnClickListener(click);
            }
        }

        private LinearLayout row(Context context, LinearLayout parent) {
            LinearLayout row = new LinearLayout(context);
            row.setBaselineAligned(false);
            parent.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return row;
        }

        private TextView cell(Context context, LinearLayout parent, int height) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            parent.addView(cell, new LinearLayout.LayoutParams(0, height, 1));
            return cell;
        }
    }
}
