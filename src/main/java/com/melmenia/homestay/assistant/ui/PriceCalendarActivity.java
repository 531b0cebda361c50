/*
 * Loads a room's dated prices from the server and shows them on a DayPickerView covering twelve
 * months from the current one. Days with status 1 become custom-price tags and all other days
 * become busy days, alongside the room's normal price, similar-room count and weekend setting. The
 * flow is initEvent, then initData, whose reply calls init, which builds dataModel and registers
 * the selection controller. Selecting a range opens a prefilled SettingDialog; confirming posts
 * the update, and the returned list is rebuilt by initPrice and pushed back with setDataModel.
 * init and the update callback share priceData, pricesTag, busyDaysTag and dataModel, so priceData
 * must be set before either of them runs initPrice.
 */
package com.melmenia.homestay.assistant.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.henry.calendarview.DatePickerController;
import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.SettingBean;
import com.henry.calendarview.SimpleMonthAdapter;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiCalendarPrice;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.CalendarPriceBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.StringUtil;

import dialog.SettingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历价格设置界面
 */
public class PriceCalendarActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    /**
     * Looked up in initEvent before any request is sent, so it is set by the time a reply reaches
     * init.
     */
    private DayPickerView dayPickerView;

    //声明数据模型和日历对象
    private DayPickerView.DataModel dataModel;
    /**
     * Used only to take the current year and month as the first month shown.
     */
    private Calendar calendar;
    //第二部和第三部的控制条件对象
    private List<SimpleMonthAdapter.CalendarDay> pricesTag;
    /**
     * Holds every price entry whose status is not 1.
     */
    private List<SimpleMonthAdapter.CalendarDay> busyDaysTag;
    /**
     * Stays null unless the room's weekend setting is non-empty; it is created the first time a
     * value is read.
     */
    private SettingBean weekend;
    private List<CalendarPriceBean> priceData;
    /**
     * Formats the first and last selected days as the start and end text shown in the dialog.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A fixed day that is appended to pricesTag after every rebuild, so the tags always hold it
     * alongside the server's custom days.
     */
    private SimpleMonthAdapter.CalendarDay tag = new SimpleMonthAdapter.CalendarDay(2017, 8, 13);

    @Override
    protected int getContentResId() {
        return R.layout.activity_price_calendar;
    }

    @Override
    protected void initEvent() {
        //获取日历控件对象
        dayPickerView = (DayPickerView) this.findViewById(R.id.price_calendar);
        initData();
    }

    /**
     * Fetches this room's dated prices; the reply replaces priceData before init builds the
     * calendar from it.
     */
    private void initData() {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setRoomId(getPassedParams().getRoomId());
        http("https://api.homestay.example/aiwo/ms-landlordWeb/room/getRoomPriceDate", httpParams, ApiCalendarPrice.class, new HttpListener<ApiCalendarPrice>() {
            @Override
            public void data(ApiCalendarPrice data) {
                // If getData() holds anything other than a list of
                // CalendarPriceBean, the failure surfaces later inside initPrice when elements are
                // read.
                priceData = data.getData();
                init();

            }

        });
    }

    /**
     * Builds the calendar's data model from the passed house detail and priceData, then hands it
     * to the view together with the range-selection handler.
     */
    private void init() {
        //创建DayPickController使用的数据模型
        dataModel = new DayPickerView.DataModel();
        //生成用来初始化的时间对象
        calendar = Calendar.getInstance();
        //初始化日历的起始年份
        dataModel.yearStart = calendar.get(Calendar.YEAR);
        //初始化日历的起始月份
        dataModel.monthStart = calendar.get(Calendar.MONTH);
        //初始化日历控形的月分份数
        // A year of months, from this one.
        dataModel.monthCount = 12;
        // Both default and special tags show the normal price, so days without a dated entry
        // display that price; a room without a price rule shows none.
        if (getPassedParams().getHouseDetail().getRoomPriceRule() != null) {
            dataModel.defTag = getPassedParams().getHouseDetail().getRoomPriceRule().getNormalPrice() + "";
            dataModel.specialTag = getPassedParams().getHouseDetail().getRoomPriceRule().getNormalPrice() + "";
        }
        // This count is also the default quantity offered in the settings dialog.
        dataModel.houseCount = getPassedParams().getHouseDetail().getRoomInfo().getSimilarRoomNumber() + "";

        //初始化第二部和第三部
        pricesTag = new ArrayList<>();
        busyDaysTag = new ArrayList<>();
        // Runs after both lists are created, since initPrice clears them and throws on null; it
        // also needs priceData from the reply.
        initPrice();

        // Added after initPrice because initPrice clears the list first.
        pricesTag.add(tag);
        //将自定义模式的数据传入
        dataModel.tags = pricesTag;
        //忙碌模式的数据传入
        dataModel.busyDays = busyDaysTag;

        if (getPassedParams().getHouseDetail().getRoomPriceRule() != null) {
            if (BaseTools.getInstance().isNotEmpty(getPassedParams().getHouseDetail().getRoomPriceRule().getWeekendSetting())) {
                //这里是用来设置周末的数据的
                String[] split = getPassedParams().getHouseDetail().getRoomPriceRule().getWeekendSetting().split(",");
                // Each comma-separated value switches on one weekday flag: "1" sets flag 7 and any
                // other value n from "2" to "7" sets flag n-1, so "1,7" sets flags 7 and 6.
                // Unrecognised values are ignored.
                for (int i = 0; i < split.length; i++) {
                    if (weekend == null) {
                        weekend = new SettingBean();

                    }

                    if (split[i].equals("1")) {
                        weekend.setSet7(true);
                    } else if (split[i].equals("2")) {
                        weekend.setSet1(true);

                    } else if (split[i].equals("3")) {
                        weekend.setSet2(true);

                    } else if (split[i].equals("4")) {
                        weekend.setSet3(true);

                    } else if (split[i].equals("5")) {
                        weekend.setSet4(true);

                    } else if (split[i].equals("6")) {
                        weekend.setSet5(true);

                    } else if (split[i].equals("7")) {
                        weekend.setSet6(true);

                    }

                }

            }
        }

        if (dayPickerView != null) {
            // Passing null leaves no weekend days set.
            dayPickerView.setWeekend(weekend);
        }


        //初始化控件的属性
        dayPickerView.setParameter(dataModel, new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay) {
            }

            @Override
            public void onDateRangeSelected(final List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // The dialog is prefilled with the normal price rather than any day's custom
                // price, and with the first day's status. The first and last entries give the
                // range, so the list must hold at least one day.
                final SettingDialog settingDialog = new SettingDialog();
                dialog.SettingBean settingBean = new dialog.SettingBean();
                settingBean.setCount(dataModel.houseCount);
                settingBean.setPrice(dataModel.defTag);
                settingBean.setStatus(selectedDays.get(0).status);
                settingBean.setStartTime(format.format(selectedDays.get(0).getDate()));
                settingBean.setEndTime(format.format(selectedDays.get(selectedDays.size() - 1).getDate()));
                settingDialog.setSettingData(settingBean);
                settingDialog.setListener(new SettingDialog.SettingListener() {
                    @Override
                    public void confirm(dialog.SettingBean message) {


                        // Sends the edited price, count and status for the whole range from the
                        // first to the last selected day.
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setRoomId(getPassedParams().getRoomId());
                        httpParams.setStartTime(BaseTools.getInstance().getTime(selectedDays.get(0).getDate()));
                        httpParams.setEndTime(BaseTools.getInstance().getTime(selectedDays.get(selectedDays.size() - 1).getDate()));
                        httpParams.setPrice(message.getPrice());
                        httpParams.setNumber(message.getCount());
                        httpParams.setStatus(message.getStatus() + "");
                        http("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomPriceDate", httpParams, ApiCalendarPrice.class, new HttpListener<ApiCalendarPrice>() {
                            @Override
                            public void data(ApiCalendarPrice data) {
                                // The reply carries the room's full updated price list, so the
                                // tags are rebuilt from it instead of being patched locally.
                                priceData = data.getData();
                                initPrice();

                                pricesTag.add(tag);
                                //将自定义模式的数据传入
                                dataModel.tags = pricesTag;
                                //忙碌模式的数据传入
                                dataModel.busyDays = busyDaysTag;
                                // Pushes the rebuilt model into the existing view without
                                // registering the controller again.
                                dayPickerView.setDataModel(dataModel);

                            }

                        });

                        // The dialog closes as soon as the request is sent, without waiting for
                        // the reply.
                        settingDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        settingDialog.dismiss();
                    }
                });
                settingDialog.show(getSupportFragmentManager());
            }

            @Override
            public void alertSelectedFail(DatePickerController.FailEven failEven) {
            }
        });

    }

    /**
     * Clears both tag lists and refills them from priceData: status 1 entries go to pricesTag and
     * all others go to busyDaysTag. Each entry carries its price as the tag, its id, its status
     * and its room count. An empty list leaves both lists empty.
     */
    private void initPrice() {

        pricesTag.clear();
        busyDaysTag.clear();
        for (int i = 0; i < priceData.size(); i++) {
            CalendarPriceBean bean = priceData.get(i);
            if (bean.getStatus() == 1) {
                //自定义
                String year = StringUtil.substringBefore(bean.getPriceDate(), "-");
                String day = StringUtil.substringAfterLast(bean.getPriceDate(), "-");
                String month = StringUtil.substringBefore(StringUtil.substringAfter(bean.getPriceDate(), "-"), "-");
                SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
                calendarDay.tag = "" + bean.getPrice();
                calendarDay.id = bean.getPriceDateId();
                calendarDay.status = bean.getStatus();
                calendarDay.setHouseCount(bean.getNumber() + "");
                pricesTag.add(calendarDay);


            } else {

                String year = StringUtil.substringBefore(bean.getPriceDate(), "-");
                String day = StringUtil.substringAfterLast(bean.getPriceDate(), "-");
                String month = StringUtil.substringBefore(StringUtil.substringAfter(bean.getPriceDate(), "-"), "-");
                SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));

                calendarDay.tag = "" + bean.getPrice();

                calendarDay.id = bean.getPriceDateId();
                calendarDay.status = bean.getStatus();
                calendarDay.setHouseCount(bean.getNumber() + "");

                busyDaysTag.add(calendarDay);


                //已被预定

            }
        }
    }

    /**
     * Posts the same update as the dialog's confirm handler, but through httpObject, which reads
     * no price list. On success it calls initData, which refetches the prices and runs init again,
     * rebuilding the model and re-registering the controller.
     */
    private void getHttpMessage(List<SimpleMonthAdapter.CalendarDay> selectedDays, dialog.SettingBean message) {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setRoomId(getPassedParams().getRoomId());
        httpParams.setStartTime(BaseTools.getInstance().getTime(selectedDays.get(0).getDate()));
        httpParams.setEndTime(BaseTools.getInstance().getTime(selectedDays.get(selectedDays.size() - 1).getDate()));
        httpParams.setPrice(message.getPrice());
        httpParams.setNumber(message.getCount());
        httpParams.setStatus(message.getStatus() + "");
        httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomPriceDate", httpParams, new HttpObjectListener() {
            @Override
            public void data() {
                initData();

            }
        });
    }


    /**
     * The back text closes the screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
