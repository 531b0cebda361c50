/*
 * Shows a room's price and booking rules and lets the host change them. setData fetches the room
 * by id, keeps it in mData and calls init, which copies values into setParams() and fills the
 * labels from the room's price rule. Each row either starts another editing screen, opens a choice
 * dialog, or, for reservable days, starts a picker whose answer comes back through
 * onActivityResult. Dialog choices and the picker answer go out through doHttp, whose success
 * calls setData again. onResume also calls setData, so the labels are refetched after every change
 * and on every return to this screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouseDetail;
import com.melmenia.homestay.assistant.dialog.ThreeChoiceDialog;
import com.melmenia.homestay.assistant.dialog.TwoChoiceDialog;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.HouseDetailBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.Params;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.StringUtil;

/**
 * 设置价格规则的界面
 */
public class ValueRuleActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.price_calendar)
    LinearLayout mPriceCalendar;
    @BindView(R.id.tv_price_calendar)
    TextView mTvPriceCalendar;
    @BindView(R.id.common_price)
    LinearLayout mCommonPrice;
    @BindView(R.id.tv_normal_price)
    TextView mTvNormalPrice;
    @BindView(R.id.weekend_price)
    LinearLayout mWeekendPrice;
    @BindView(R.id.tv_weekend_price)
    TextView mTvWeekendPrice;
    @BindView(R.id.pledge_price)
    LinearLayout mPledgePrice;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.rule)
    LinearLayout mRule;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.limet_check_in_days)
    LinearLayout mLimetCheckInDays;
    @BindView(R.id.limet_reserve_days)
    LinearLayout mLimetReserveDays;
    @BindView(R.id.limet_need_reserve)
    LinearLayout mLimetNeedReserve;
    @BindView(R.id.limet_sex)
    LinearLayout mLimetSex;
    @BindView(R.id.limet_foreign_guest)
    LinearLayout mLimetForeignGuest;
    @BindView(R.id.limet_behavior)
    LinearLayout mLimetBehavior;
    @BindView(R.id.limet_no_hint)
    LinearLayout mLimetNoHint;
    @BindView(R.id.limet_guest_need_know)
    LinearLayout mLimetGuestNeedKnow;
    @BindView(R.id.tv_days_limit)
    TextView mTvDaysLimit;
    @BindView(R.id.tv_reserve_days)
    TextView mTvReserveDays;
    @BindView(R.id.tv_need_confirm)
    TextView mTvNeedConfirm;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_foreign)
    TextView mTvForeign;
    /**
     * The room last loaded. It is null until the first setData, which seeds it from the params
     * this screen was opened with, and each successful fetch replaces it.
     */
    private HouseDetailBean mData;
    @Override
    protected int getContentResId() {
        return R.layout.activity_value_rule;
    }

    @Override
    protected void initEvent() {
        setData();
    }

    private void setData() {
        // Only the first call takes the passed house detail. Later calls keep the object from the
        // last response, so the room id in the request then comes from the server's own data.
        if (mData == null) {
            mData = getPassedParams().getHouseDetail();
        }
        MyHttpParams httpParams = getHttpParams();
        httpParams.setRoomId(mData.getRoomId());
        // The reply replaces mData and redraws the labels through init. On failure only a toast is
        // shown, and the labels keep whatever they showed before.
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/getRoom", httpParams,
                ApiHouseDetail.class, new HttpAllListener<ApiHouseDetail>() {
                    @Override
                    public void data(ApiHouseDetail data) {
                        mData = data.getData();
                        init();
                    }
                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                    }
                });

    }

    private void init() {
        // A room without a price rule has no normal price to pass on. The bare + "" turns the
        // number into text, so a price of 0 is stored as "0".
        setParams().setNormalPrice(mData.getRoomPriceRule() == null ? null : mData.getRoomPriceRule().getNormalPrice() + "");
        // The room id and the whole room object also go into setParams(), so they are already
        // there before any row below starts another screen.
        setParams().setRoomId(getPassedParams().getRoomId());
        setParams().setHouseDetail(mData);
        // Without a price rule no label is touched. Inside it, a normal price of 0, a blank
        // weekend price, an unsubscribe rule outside 1 to 4, a minimum stay of 0 or a
        // nowReservation other than 1 or 2 each leave their label as it was, while deposit,
        // reservable days, sex and foreign guests always get a text.
        if (mData.getRoomPriceRule() != null) {
            if (   mData.getRoomPriceRule().getNormalPrice() > 0) {
                mTvNormalPrice.setText(mData.getRoomPriceRule().getNormalPrice() + getString(R.string.price_day));
            }
            // The weekend price is tested for emptiness rather than compared with zero, and it
            // takes the same per-day suffix as the normal price.
            if (BaseTools.getInstance().isNotEmpty(mData.getRoomPriceRule().getWeekendPrice())) {
                Log.i("woaini", "喜欢数字：" + mData.getRoomPriceRule().getWeekendPrice());
                mTvWeekendPrice.setText(mData.getRoomPriceRule().getWeekendPrice() + getString(R.string.price_day));
            }
            //押金
            if (mData.getRoomPriceRule().getDeposit() > 0) {
                // A deposit of 200 reads as the pay_online text, then 200, then the yuan text; 0
                // or less shows no_cash instead.
                mTvCash.setText(getString(R.string.pay_online) + mData.getRoomPriceRule().getDeposit() + getString(R.string.yuan));
            } else {
                mTvCash.setText(getString(R.string.no_cash));
            }
            //退订规则
            if (mData.getRoomPriceRule().getUnsubscribeRule() == 1) {
                mTvRule.setText(getString(R.string.rule_1));
            } else if (mData.getRoomPriceRule().getUnsubscribeRule() == 2) {
                mTvRule.setText(getString(R.string.rule_2));
            } else if (mData.getRoomPriceRule().getUnsubscribeRule() == 3) {
                mTvRule.setText(getString(R.string.rule_3));
            } else if (mData.getRoomPriceRule().getUnsubscribeRule() == 4) {
                mTvRule.setText(getString(R.string.rule_4));
            }
            //最少入住天数
            if (mData.getRoomPriceRule().getLestDayNumber() > 0) {
                // A minimum of 2 nights reads as the min text, then 2, then the night text.
                mTvDaysLimit.setText(getString(R.string.min) + mData.getRoomPriceRule().getLestDayNumber() + getString(R.string.night));
            }
            //提前可预定天数
            if (mData.getRoomPriceRule().getReservationDays() > 0) {
                // A value of 30 shows as 30 followed by the string_day text; 0 or less means no
                // limit.
                mTvReserveDays.setText(mData.getRoomPriceRule().getReservationDays() + getString(R.string.string_day));
            } else {
                mTvReserveDays.setText(getString(R.string.no_limit));
            }
            //预定是否需要确认
            if (mData.getRoomPriceRule().getNowReservation() == 1) {
                mTvNeedConfirm.setText(getString(R.string.no_need_confirm));
            } else if (mData.getRoomPriceRule().getNowReservation() == 2) {
                mTvNeedConfirm.setText(getString(R.string.need_confirm));
            }
            //性别
            if (mData.getRoomPriceRule().getSex() == 1) {
                mTvSex.setText(getString(R.string.sex_man));
            } else if (mData.getRoomPriceRule().getSex() == 2) {
                mTvSex.setText(getString(R.string.sex_woman));
            } else {
                mTvSex.setText(getString(R.string.no_limit));
            }
            //外地朋友
            if (mData.getRoomPriceRule().getFriends() == 1) {
                mTvForeign.setText(getString(R.string.yes));
            } else if (mData.getRoomPriceRule().getFriends() == 2) {
                mTvForeign.setText(getString(R.string.no));
            } else {
                mTvForeign.setText(getString(R.string.no_limit));
            }
        }
    }

    /**
     * ButterKnife routes a click on every listed id to this single handler, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.tv_back, R.id.common_price, R.id.
            weekend_price, R.id.pledge_price, R.id.rule, R.id.limet_check_in_days,
            R.id.limet_reserve_days, R.id.limet_need_reserve, R.id.limet_sex,
            R.id.limet_foreign_guest, R.id.limet_behavior, R.id.limet_no_hint, R.id.limet_guest_need_know,R.id.price_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.price_calendar:
                //价格日历
               startActivityNoFinish(PriceCalendarActivity.class);
                break;
            case R.id.common_price:
                //平日价格
                startActivityNoFinish(EditNormalPriceActivity.class);
                break;
            case R.id.weekend_price:
                //周末价格
                startActivityNoFinish(EditWeekendPriceActivity.class);
                break;
            case R.id.pledge_price:
                //押金方式
                startActivityNoFinish(ChoiceCashStyleActivity.class);
                break;
            case R.id.rule:
                //取消规则
                startActivityNoFinish(ChoiceRuleActivity.class);
                break;
            case R.id.limet_check_in_days:
                //入住天数
                startActivityNoFinish(EditCheckDaysActivity.class);
                break;
            case R.id.limet_reserve_days:
                //预订天数
                setParams().setIntType(5);
                startActivityForMyResult(SelectHousePeopleActivity.class, 100);
                break;
            case R.id.limet_need_reserve:
                //预定是否需要确认
                TwoChoiceDialog dialog = new TwoChoiceDialog();
                // Each choice builds fresh request params that hold only the nowReservation code,
                // and doHttp adds the ids and sends them. Cancel only closes the dialog and sends
                // nothing.
                dialog.setListener(new TwoChoiceDialog.TwoChoiceListener() {
                    @Override
                    public void choice1() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setNowReservation("1");
                        doHttp(httpParams);
                        dialog.dismiss();
                    }

                    @Override
                    public void choice2() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setNowReservation("2");
                        doHttp(httpParams);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.limet_sex:
                //入住性别限制
                final ThreeChoiceDialog sexDialog = new ThreeChoiceDialog();
                // The choices do not send codes in their own order. The first sends 3, the second
                // sends 1 (man) and the third sends 2 (woman), which matches how init reads the
                // sex code.
                sexDialog.setListener(new ThreeChoiceDialog.ThreeChoiceListener() {
                    @Override
                    public void choice1() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setSex("3");
                        doHttp(httpParams);
                        sexDialog.dismiss();
                    }

                    @Override
                    public void choice2() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setSex("1");
                        doHttp(httpParams);
                        sexDialog.dismiss();
                    }

                    @Override
                    public void choice3() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setSex("2");
                        doHttp(httpParams);
                        sexDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        sexDialog.dismiss();
                    }
                });
                sexDialog.show(getSupportFragmentManager());
                break;
            case R.id.limet_foreign_guest:
                //外地朋友入住
                final TwoChoiceDialog foreignDialog = new TwoChoiceDialog();
                // The two buttons are relabelled yes and no. choice1 then sends friends 1 and
                // choice2 sends 2, the codes that init shows as yes and no.
                foreignDialog.setDescription(getString(R.string.yes), getString(R.string.no));
                foreignDialog.setListener(new TwoChoiceDialog.TwoChoiceListener() {
                    @Override
                    public void choice1() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setFriends("1");
                        doHttp(httpParams);
                        foreignDialog.dismiss();
                    }

                    @Override
                    public void choice2() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setFriends("2");
                        doHttp(httpParams);
                        foreignDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        foreignDialog.dismiss();
                    }
                });
                foreignDialog.show(getSupportFragmentManager());
                break;
            case R.id.limet_behavior:
                //不可以接受的行为
                startActivityNoFinish(ChoiceNoBehaviorsActivity.class);
                break;
            case R.id.limet_no_hint:
                //提示信息
                startActivityNoFinish(EditTipsActivity.class);
                break;
            case R.id.limet_guest_need_know:
                //入住者须知
                startActivityNoFinish(EditGuestNeedKnowActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen comes back to the front, so a value saved in one of the
        // screens started from here shows up on return.
        setData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reservable-days picker uses request 100. A pick whose result is not OK sends
        // nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Params params = getIntentData(data);
            // The picked text is cut at the string_day text, so an answer of 30 followed by that
            // unit is sent as reservationDays 30.
            String days = StringUtil.substringBefore(params.getParamsData(), getString(R.string.string_day));
            MyHttpParams httpParams = getHttpParams();
            httpParams.setReservationDays(days);
            doHttp(httpParams);

        }
    }

    /**
     * Ids come from getPassedParams(), the params this screen was opened with, not from the fresh
     * mData. After a successful update the screen fetches again, so the labels show what the
     * server stored rather than the value that was picked.
     */
    private void doHttp(MyHttpParams httpParams) {
        httpParams.setRoomId(getPassedParams().getRoomId());
        httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
        // Only the data() callback is overridden here, so only a successful update triggers the
        // refetch.
        postObject("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams, new HttpObjectListener() {
            @Override
            public void data() {
                setData();
            }
        });
    }

}
