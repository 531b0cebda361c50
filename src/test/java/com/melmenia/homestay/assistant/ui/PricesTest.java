/*
 * Drives landlord 1001's house screens: the pricing-rules screen and the editors it opens, the
 * price calendar, the QR-code share screen and the landlord rules agreement. Most tests start in
 * hub, which opens the house list and the house screen, then follow each started screen through
 * open or next, which check the started intent and build that activity. Edits are checked three
 * ways: the editor's refusals by toast, the value the backend stores for house R101, and the rules
 * screen showing the new text after a pause and resume. The rules screen's controller is kept in
 * mRules so later steps return to the same screen.
 */
package com.melmenia.homestay.assistant.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.backend.StubServer;
import com.melmenia.homestay.lykj_library.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Issue 9 from the house hub: prices and rules (ValueRuleActivity and its editors), the price
 * calendar, the QR code and the landlord rules agreement.
 */
public class PricesTest extends AppTest {
    /**
     * Title of house R101 in the house list, also part of the saved QR file's name.
     */
    private static final String R101 = "三里屯阳光两居室近地铁";
    /**
     * Set by rules(); backToRules and later steps of a test drive the same rules screen through
     * it.
     */
    private ActivityController<ValueRuleActivity> mRules;

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches by text and by content description into one list, text matches first, so
        // calendar cells described by their date are found too; null when nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    private static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static void click(View view) {
        view.performClick();
        // The condition is already true, so the call only gives waitUntil its turn after every
        // click; nothing is awaited.
        waitUntil("the click", () -> true);
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static Intent started() {
        // Takes the next activity intent started from any context of the app, or null when none
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        Intent intent = started();
        // Checking the class first makes a wrong screen fail here with both names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static <T extends Activity> T next(Class<T> screen) {
        return open(screen).get();
    }

    /** The dialog fragment the screen shows last (TwoChoiceDialog, ThreeChoiceDialog, SettingDialog...). */
    private static View dialog(FragmentActivity screen) {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list must be a DialogFragment; any other fragment
        // there makes the cast fail.
        DialogFragment dialog = (DialogFragment) fragments.get(fragments.size() - 1);
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static String rule(String key) {
        // Reads the value as a string even for numbers, so tests compare it with strings such as
        // 388.
        return backend().getHouse("R101").getAsJsonObject("roomPriceRule").get(key).getAsString();
    }

    /** Landlord 1001 taps the house titled so in his house lists (tab 房源) and the hub loads it. */
    private static HouseInformationActivity hub(String title) {
        logIn("1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_find);
        waitUntil("the house list", () -> find(main, title) != null);
        View row = find(main, title);
        // Climbs from the matched title to its ancestor with the root id, the row view that takes
        // the tap; the title must have such an ancestor.
        while (row.getId() != R.id.root) {
            row = (View) row.getParent();
        }
        click(row);
        HouseInformationActivity hub = next(HouseInformationActivity.class);
        // The house type text is filled only once the hub has loaded, so a non-empty value marks
        // it ready.
        waitUntil("the hub filled", () -> text(hub, R.id.tv_leixing).length() > 0);
        return hub;
    }

    /** Hub of R101, then 房屋定价: the rules screen as getRoom shows it. */
    private ValueRuleActivity rules() {
        click(hub(R101), R.id.rl_guize);
        mRules = open(ValueRuleActivity.class);
        // Waits until the screen shows R101's stored normal price of 388 per night.
        waitUntil("the rules", () -> text(mRules.get(), R.id.tv_normal_price).equals("388元/晚"));
        return mRules.get();
    }

    /** The editor closed: the rules screen comes back and shows getRoom again. */
    private void backToRules(String what, int label, String shown) {
        // The pause and resume makes the rules screen show the house again; the wait then reads
        // the given label.
        mRules.pause().resume();
        waitUntil(what, () -> text(mRules.get(), label).equals(shown));
    }

    @Test
    public void normalPrice() {
        click(rules(), R.id.common_price);
        EditNormalPriceActivity edit = next(EditNormalPriceActivity.class);
        assertEquals("388", text(edit, R.id.edit_user_name));
        // 0 is refused as below 1 and an eleven-digit price as invalid, with the stored price
        // still 388; only 420 is saved, which closes the editor.
        type(edit, R.id.edit_user_name, "0");
        click(edit, R.id.title_confirm);
        assertEquals("价格不能低于1元", latestToast());
        type(edit, R.id.edit_user_name, "99999999999");
        click(edit, R.id.title_confirm);
        assertEquals("请输入正确的价格", latestToast());
        assertEquals("388", rule("normalPrice"));
        type(edit, R.id.edit_user_name, "420");
        click(edit, R.id.title_confirm);
        waitUntil("the price saved", edit::isFinishing);
        assertEquals("420", rule("normalPrice"));
        backToRules("the new price", R.id.tv_normal_price, "420元/晚");
    }

    @Test
    public void weekendPriceAndDays() {
        click(rules(), R.id.weekend_price);
        EditWeekendPriceActivity edit = next(EditWeekendPriceActivity.class);
        assertEquals("458", text(edit, R.id.edit_user_name));
        click(edit, R.id.rl_weekend_setting);
        View days = dialog(edit);
        // In the weekday dialog choice_5 and choice_6 are tapped; the label then reads 周五、周日, and
        // saving stores 6,1 as weekendSetting.
        click(days.findViewById(R.id.choice_5));
        click(days.findViewById(R.id.choice_6));
        click(days.findViewById(R.id.confirm));
        assertEquals("周五、周日", text(edit, R.id.tv_weekend));
        type(edit, R.id.edit_user_name, "99999999999");
        click(edit, R.id.title_confirm);
        assertEquals("请输入正确的价格", latestToast());
        assertEquals("458", rule("weekendPrice"));
        type(edit, R.id.edit_user_name, "500");
        click(edit, R.id.title_confirm);
        waitUntil("the weekend saved", edit::isFinishing);
        assertEquals("6,1", rule("weekendSetting"));
        backToRules("the weekend price", R.id.tv_weekend_price, "500元/晚");
    }

    @Test
    public void deposit() {
        click(rules(), R.id.pledge_price);
        ChoiceCashStyleActivity style = next(ChoiceCashStyleActivity.class);
        // Confirming the style screen with its default choice leads to the amount editor,
        // prefilled with the stored 500.
        click(style, R.id.confirm);
        EditCashActivity edit = next(EditCashActivity.class);
        assertEquals("500", text(edit, R.id.edit_user_name));
        type(edit, R.id.edit_user_name, "");
        click(edit, R.id.title_confirm);
        assertEquals("请输入押金金额", latestToast());
        type(edit, R.id.edit_user_name, "800");
        click(edit, R.id.title_confirm);
        // Saving the amount closes both the editor and the style screen beneath it.
        waitUntil("both deposit screens closed", () -> edit.isFinishing() && style.isFinishing());
        assertEquals("800", rule("deposit"));
        backToRules("the deposit", R.id.tv_cash, "线上收取押金800元");

        click(mRules.get(), R.id.pledge_price);
        ChoiceCashStyleActivity none = next(ChoiceCashStyleActivity.class);
        // Choosing no deposit saves depositStatus 2 straight from the style screen, with no amount
        // editor.
        click(none, R.id.rl_no_cash);
        click(none, R.id.confirm);
        waitUntil("no deposit saved", none::isFinishing);
        assertEquals("2", rule("depositStatus"));
        backToRules("no deposit", R.id.tv_cash, "不收押金");
    }

    @Test
    public void checkInDays() {
        click(rules(), R.id.limet_check_in_days);
        EditCheckDaysActivity edit = next(EditCheckDaysActivity.class);
        assertEquals("30", text(edit, R.id.edit_max_days));
        // A minimum of 5 with a maximum of 3 is refused and the stored minimum stays 1; then 2 and
        // 14 are saved.
        type(edit, R.id.edit_mini_days, "5");
        type(edit, R.id.edit_max_days, "3");
        click(edit, R.id.confirm);
        assertEquals("最多入住天数不能小于最少入住天数", latestToast());
        assertEquals("1", rule("lestDayNumber"));
        type(edit, R.id.edit_mini_days, "2");
        type(edit, R.id.edit_max_days, "14");
        click(edit, R.id.confirm);
        waitUntil("the days saved", edit::isFinishing);
        assertEquals("14", rule("maxDayNumber"));
        backToRules("the least nights", R.id.tv_days_limit, "最少2晚");
    }

    @Test
    public void tipsAndGuestNotes() {
        click(rules(), R.id.limet_no_hint);
        EditTipsActivity tips = next(EditTipsActivity.class);
        assertEquals("入户门密码在入住当天发送。", text(tips, R.id.et_content));
        // new String(new char[201]) is 201 NUL characters, each replaced by 好: one more than the
        // 200 allowed, so the toast shows and the field keeps 200.
        type(tips, R.id.et_content, new String(new char[201]).replace('\0', '好'));
        assertEquals("最多输入200个字", latestToast());
        assertEquals(200, text(tips, R.id.et_content).length());
        type(tips, R.id.et_content, "密码入住当天发送，请查收短信。");
        click(tips, R.id.tv_title_skip);
        waitUntil("the tips saved", tips::isFinishing);
        // After the pause and resume the rules screen's own copy of the house must carry the new
        // tips; the reopened editor is then checked to be prefilled with them.
        mRules.pause().resume();
        waitUntil("the rules screen's copy of getRoom", () -> "密码入住当天发送，请查收短信。".equals(
                mRules.get().setParams().getHouseDetail().getRoomPriceRule().getHiddenTips()));
        click(mRules.get(), R.id.limet_no_hint);
        assertEquals("密码入住当天发送，请查收短信。", text(next(EditTipsActivity.class), R.id.et_content));

        click(mRules.get(), R.id.limet_guest_need_know);
        EditGuestNeedKnowActivity notes = next(EditGuestNeedKnowActivity.class);
        // A single space is refused as empty notes.
        type(notes, R.id.et_content, " ");
        click(notes, R.id.tv_title_skip);
        assertEquals("入住须知不能为空", latestToast());
        type(notes, R.id.et_content, "请勿带宠物入住。");
        click(notes, R.id.tv_title_skip);
        waitUntil("the notes saved", notes::isFinishing);
        assertEquals("请勿带宠物入住。", rule("tenantNote"));
    }

    @Test
    public void cancellationRuleAndForbiddenBehaviours() {
        click(rules(), R.id.rule);
        ChoiceRuleActivity choice = next(ChoiceRuleActivity.class);
        // Picking the third rule makes the rules screen show the text of the rule_3 string.
        click(choice, R.id.rl_rule_3);
        click(choice, R.id.confirm);
        waitUntil("the rule saved", choice::isFinishing);
        backToRules("the strict rule", R.id.tv_rule, RuntimeEnvironment.getApplication().getString(R.string.rule_3));

        click(mRules.get(), R.id.limet_behavior);
        ChoiceNoBehaviorsActivity behaviours = next(ChoiceNoBehaviorsActivity.class);
        // Found by their labels; the ids saved for 聚会 and 携带宠物 are 1,3.
        click(find(behaviours, "聚会"));
        click(find(behaviours, "携带宠物"));
        click(behaviours, R.id.tv_title_skip);
        waitUntil("the behaviours saved", behaviours::isFinishing);
        assertEquals("1,3", rule("noBehaviorIds"));
    }

    @Test
    public void guestLimitsOnTheRulesScreen() {
        ValueRuleActivity rules = rules();
        click(rules, R.id.limet_sex);
        // Each guest limit is saved straight from its dialog on the rules screen: choice_3 shows 女
        // and stores sex 2, 否 is found by its text, choice_1 stores nowReservation 1.
        click(dialog(rules).findViewById(R.id.choice_3));
        waitUntil("women only", () -> text(rules, R.id.tv_sex).equals("女"));
        click(rules, R.id.limet_foreign_guest);
        click(find(dialog(rules), "否"));
        waitUntil("no friends", () -> text(rules, R.id.tv_foreign).equals("否"));
        click(rules, R.id.limet_need_reserve);
        click(dialog(rules).findViewById(R.id.choice_1));
        waitUntil("no confirmation", () -> rule("nowReservation").equals("1"));
        assertEquals("2", rule("sex"));

        click(rules, R.id.limet_reserve_days);
        // The days picker is started for a result; the test builds it from that intent and hands
        // its result back through receiveResult, as no real activity stack returns it.
        Intent request = started();
        ActivityController<SelectHousePeopleActivity> select = Robolectric.buildActivity(SelectHousePeopleActivity.class, request).setup();
        ((WheelView) select.get().findViewById(R.id.wheel)).setCurrentItem(14);
        click(select.get(), R.id.confirm);
        shadowOf(rules).receiveResult(request, Activity.RESULT_OK, shadowOf(select.get()).getResultIntent());
        waitUntil("15 days ahead", () -> text(rules, R.id.tv_reserve_days).equals("15天"));
        assertEquals("15", rule("reservationDays"));
    }

    /** yyyy-MM-dd of the first Monday after today plus some days (R101's weekend: Saturday, Sunday). */
    private static String date(int plusDays) {
        Calendar day = Calendar.getInstance();
        // The loop moves at least one day and stops on a Monday, so on a Monday it goes a full
        // week ahead; date(1) is then the Tuesday after it.
        do {
            day.add(Calendar.DATE, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        day.add(Calendar.DATE, plusDays);
        // Formats in the default locale and time zone, the form the test expects both in the
        // calendar's content descriptions and in the backend's priceDate values.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** The calendar's cell of that day (content description yyyy-MM-dd): its text. */
    private static String cell(Activity calendar, int plusDays) {
        View cell = find(calendar, date(plusDays));
        // A missing cell gives an empty string, so a wait on its text keeps failing instead of
        // throwing.
        return cell == null ? "" : ((TextView) cell).getText().toString();
    }

    private static JsonObject priceDate(int plusDays) {
        // Scans R101's priceDates for that day's entry; null when the day has none.
        for (Object each : backend().getHouse("R101").getAsJsonArray("priceDates")) {
            if (((JsonObject) each).get("priceDate").getAsString().equals(date(plusDays))) {
                return (JsonObject) each;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void priceCalendar() {
        click(rules(), R.id.price_calendar);
        PriceCalendarActivity calendar = next(PriceCalendarActivity.class);
        // Waits until the Tuesday shows the normal 388 price and one room; the calendar list holds
        // 12 items.
        waitUntil("the calendar", () -> cell(calendar, 1).contains("¥388\n1间"));
        assertEquals(12, ((RecyclerView) calendar.findViewById(R.id.price_calendar)).getAdapter().getItemCount());
        // Tapping two days selects them as a range and opens the setting dialog, whose end date is
        // the second day and whose price is the stored 388.
        click(find(calendar, date(1)));
        click(find(calendar, date(2)));
        View setting = dialog(calendar);
        assertEquals(date(2), ((TextView) setting.findViewById(R.id.endTime)).getText().toString());
        assertEquals("388", ((TextView) setting.findViewById(R.id.price)).getText().toString());
        ((EditText) setting.findViewById(R.id.price)).setText("");
        click(setting.findViewById(R.id.confirm));
        // An empty price is refused and nothing is stored for the first day.
        assertEquals("请输入正确的价格", latestToast());
        assertNull(priceDate(1));
        ((EditText) setting.findViewById(R.id.price)).setText("520");
        ((EditText) setting.findViewById(R.id.count)).setText("2");
        click(setting.findViewById(R.id.confirm));
        // The new price of 520 for 2 rooms shows on the cells and is stored for the range.
        waitUntil("the new prices shown", () -> cell(calendar, 2).contains("¥520\n2间"));
        assertEquals("520", priceDate(1).get("price").getAsString());

        // Tapping the same day twice makes a one-day range; the switch closes it, shown as 已关 and
        // stored with status 2.
        click(find(calendar, date(3)));
        click(find(calendar, date(3)));
        View close = dialog(calendar);
        click(close.findViewById(R.id.switch_button));
        click(close.findViewById(R.id.confirm));
        waitUntil("the day closed", () -> cell(calendar, 3).contains("已关"));
        assertEquals(2, priceDate(3).get("status").getAsInt());
    }

    @Test
    public void qrCodeShownAndSaved() throws Exception {
        click(hub(R101), R.id.iv_qr);
        QRShareActivity share = next(QRShareActivity.class);
        // The QR code is ready once the image view has a drawable.
        waitUntil("the QR code shown", () -> ((ImageView) share.findViewById(R.id.qrshare_iamge)).getDrawable() != null);
        click(share, R.id.qrshare_bt_save);
        waitUntil("the QR code saved", () -> "二维码已保存到相册".equals(latestToast()));
        // The file is named from the house title and must hold exactly the bytes the server holds
        // for R101's code; the first broadcast asks the media scanner to scan it.
        File saved = new File(Environment.getExternalStorageDirectory(), "房源二维码_" + R101 + ".jpg");
        assertArrayEquals(StubServer.getInstance().getFiles().get("qr-R101.png"), Files.readAllBytes(saved.toPath()));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void draftHouseHasNoQrCode() {
        // A house with no name set has no code: the tap only shows a toast and starts nothing.
        click(hub("未设置房源名称"), R.id.iv_qr);
        assertEquals("该房源暂无二维码", latestToast());
        assertNull(started());
    }

    @Test
    public void rulesAgreement() {
        click(hub(R101), R.id.tv_fangdongguize);
        UserProtocolActivity protocol = next(UserProtocolActivity.class);
        assertTrue(find(protocol, "房东规则协议") != null);
        // The back icon finishes the agreement screen.
        click(protocol, R.id.setting_icon_back);
        assertTrue(protocol.isFinishing());
    }
}
