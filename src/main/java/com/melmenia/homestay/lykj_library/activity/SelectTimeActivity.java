/*
 * Lets the user pick a date on three wheels (year, month and day) and returns it to the caller as
 * text. It starts from the "time" extra, read as seconds since the epoch, or from the device
 * clock, and fills a 90-year range around that year. Changing the year or month rebuilds the day
 * wheel to the right length and keeps the day within it. Confirming returns "year-month-day" in a
 * Params result and finishes; cancel, or a touch that no view handles, just finishes.
 */
package com.melmenia.homestay.lykj_library.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.melmenia.homestay.lykj_library.R;
import com.melmenia.homestay.lykj_library.bean.Params;
import com.melmenia.homestay.lykj_library.widget.OnWheelChangedListener;
import com.melmenia.homestay.lykj_library.widget.WheelView;
import com.melmenia.homestay.lykj_library.widget.adapters.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimeActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {
    private View mPopView;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private int year;
    private int month;
    private int day;
    private String time;
    private int yearCurrent;
    private int monthCurrent;
    private int dayCurrent;
    private String[] years;
    private String[] months;
    private String[] days;
    private Button mBtnConfirm;
    /**
     * Months with 31 days; months_little lists those with 30, and February is left to the
     * leap-year test in updateDay.
     */
    private String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    private String[] months_little = {"4", "6", "9", "11"};
    private Button bt_cancle;

    @Override
    protected int getContentResId() {
        return R.layout.activity_select_time;
    }

    @Override
    protected void initEvent() {
        // Views must be found before listeners attach, and data comes last so that the wheels
        // exist to be filled.
        setUpViews();
        setUpListener();
        setUpData();
    }

    private void setUpViews() {
        mPopView = findViewById(R.id.ll_pop);
        wv_year = (WheelView) findViewById(R.id.wv_year);
        wv_month = (WheelView) findViewById(R.id.wv_month);
        wv_day = (WheelView) findViewById(R.id.wv_day);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        bt_cancle = (Button) findViewById(R.id.bt_cancle);
    }

    private void setUpListener() {
        mPopView.setOnClickListener(this);
        wv_year.addChangingListener(this);
        wv_month.addChangingListener(this);
        wv_day.addChangingListener(this);
        mBtnConfirm.setOnClickListener(this);
        bt_cancle.setOnClickListener(this);
    }

    private void setUpData() {
        try {
            initYearDatas();

            wv_year.setViewAdapter(new ArrayWheelAdapter<String>(this, years));
            // yearCurrent is 45 and the wheel is 0-based, so index 44 is selected, which holds the
            // starting year.
            wv_year.setCurrentItem(yearCurrent - 1);

            wv_year.setVisibleItems(7);
            wv_month.setVisibleItems(7);
            // Builds the day wheel from the selected year and month, so it must follow the year
            // and month setup.
            updateDay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置年月日，默认为当前手机的时间
     */
    public void initYearDatas() {
        try {
            //1，获取当前的时间
            time = getIntent().getStringExtra("time");
            // With no "time" extra, the picker starts at today's date on the device.
            if (time == null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                //手机系统的年月日
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1; //从0开始，转为从1开始
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                // The extra is read as seconds and scaled to milliseconds, so "86400" gives
                // 86400000; a non-numeric value throws into the catch below.
                Long timestamp = Long.parseLong(time) * 1000;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                SimpleDateFormat format_year = new SimpleDateFormat("yyyy");
                SimpleDateFormat format_month = new SimpleDateFormat("MM");
                SimpleDateFormat format_day = new SimpleDateFormat("dd");
                year = Integer.parseInt(format_year.format(new Date(timestamp)));
                month = Integer.parseInt(format_month.format(new Date(timestamp)));
                day = Integer.parseInt(format_day.format(new Date(timestamp)));
            }


            //2，设置年
            int yearForList = 90;
            years = new String[yearForList];
            for (int i = 1; i <= yearForList; i++) {
                // Entry i-1 holds year - 45 + i, so for 2020 the list runs from 1976 to 2065 and
                // index 44 holds 2020.
                years[i - 1] = "" + (year - (yearForList / 2) + i);
                //找到当前年在列表的位置，前后对称
                yearCurrent = yearForList / 2;
            }

            //设置默认月
            months = new String[12];
            for (int i = 1; i <= 12; i++) {
                months[i - 1] = "" + i;
                // monthCurrent ends as month - 1, the 0-based wheel position of the starting
                // month.
                if (month == Integer.parseInt(months[i - 1])) {
                    monthCurrent = i - 1;
                }
            }
            wv_month.setViewAdapter(new ArrayWheelAdapter<String>(this, months));
            wv_month.setCurrentItem(monthCurrent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDay() {
        try {
            // Year and month are read back from the wheels rather than from the fields, so this
            // stays right after any wheel change.
            year = Integer.valueOf(years[wv_year.getCurrentItem()]);
            month = Integer.valueOf(months[wv_month.getCurrentItem()]);
            List<String> listBig = Arrays.asList(months_big);
            List<String> listLittle = Arrays.asList(months_little);
            // 判断大小月及是否闰年,用来确定"日"的数据
            if (listBig.contains(String.valueOf(month))) {
                // The loops in each branch also set dayCurrent, but the clamp after the branches
                // overrides it.
                days = new String[31];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = "" + i;
                    if (day == Integer.parseInt(days[i - 1])) {
                        dayCurrent = i - 1;
                    }
                }

            } else if (listLittle.contains(String.valueOf(month))) {
                days = new String[30];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = "" + i;
                    if (day == Integer.parseInt(days[i - 1])) {
                        dayCurrent = i - 1;
                    }
                }
            } else if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                // 闰年
                days = new String[29];
                // Leap years follow the Gregorian rule: 2000 and 2024 give February 29 days, while
                // 1900 and 2023 give it 28.
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = "" + i;
                    if (day == Integer.parseInt(days[i - 1])) {
                        dayCurrent = i - 1;
                    }
                }
            } else {
                // 平年
                days = new String[28];
                for (int i = 1; i <= days.length; i++) {
                    days[i - 1] = "" + i;
                    if (day == Integer.parseInt(days[i - 1])) {
                        dayCurrent = i - 1;
                    }
                }

            }
            // An old day past the new month's end, as 31 after switching to April, becomes the
            // month's last day.
            dayCurrent = Math.min(day, days.length) - 1;
            wv_day.setViewAdapter(new ArrayWheelAdapter<String>(this, days));
            wv_day.setVisibleItems(7);
            //选中天数
            day = Integer.valueOf(days[dayCurrent]);
            wv_day.setCurrentItem(dayCurrent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Year and month changes rebuild the day wheel, which can also lower day; a day change
        // only records the new value.
        if (wheel == wv_year) {
            //变换年，天数会变，需要更新天数
            updateDay();
        } else if (wheel == wv_month) {
            //变换月，天数会变，需要更新天数
            updateDay();
        } else if (wheel == wv_day) {
            day = Integer.valueOf(days[wv_day.getCurrentItem()]);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on the panel itself are ignored. Its listener makes it clickable, so touches on
        // it don't reach onTouchEvent.
        if (id != R.id.ll_pop) {
            if (id == R.id.btn_confirm) {
                showSelectedResult();
            } else if (id == R.id.bt_cancle) {
                finish();
            }
        }
    }

    private void showSelectedResult() {
        Params params = new Params();
        // Parts are not zero-padded, so 2020, 4 and 5 give "2020-4-5".
        params.setParamsData(year + "-" + month + "-" + day);
        setMyResult(params);
        finish();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no view consumes closes the picker without setting a result.
        finish();
        return true;
    }

}
