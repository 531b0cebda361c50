/*
 * Runs the Mine tab of MainActivity under Robolectric and checks each job it offers against both
 * the screen and the backend's stored landlord record. Each test first calls openMine, then taps
 * through the screens. Every screen a tap starts is built from the intent that tap produced. A
 * finished child screen is passed back to its parent through giveBack, which delivers the result
 * and idles the main looper the way a device would. Backend state is read by phone through
 * backend(), and replies that arrive later are awaited with waitUntil rather than asserted at
 * once.
 */
package com.melmenia.homestay.assistant.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.backend.StubServer;
import com.melmenia.homestay.lykj_library.activity.SelectTimeActivity;
import com.melmenia.homestay.lykj_library.bean.UserBean;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.widget.WheelView;
import com.sensetime.liveness.silent.SilentLivenessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The Mine tab's jobs: profile summary and edits, identity check, payout accounts, settings, web page, service call. */
public class MineTest extends AppTest {
    /**
     * The tests that log in as landlord 1002 read that landlord's backend record, accounts and SMS
     * code under this phone.
     */
    private static final String NEW_PHONE = "13900139000";
    /**
     * Set by openMine, which every test calls before tapping anything on the main screen.
     */
    private MainActivity mMain;

    /** Logs the landlord in, opens the main screen's Mine tab and waits for landlordInfo to land. */
    private void openMine(String landlordId, final String nickShown) {
        logIn(landlordId);
        // setup() runs the activity through create, start and resume, so its views exist before
        // the Mine tab's button is clicked.
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mMain.findViewById(R.id.rb_mine).performClick();
        // A null nickShown makes the condition true at once; the landlord 1002 tests pass null and
        // check their own labels afterwards.
        waitUntil("the Mine tab", () -> nickShown == null || nickShown.equals(text(mMain, R.id.nick_personal)));
    }

    /** Taps the view and returns the intent of the screen it started (null if none). */
    private static Intent tap(Activity screen, int id) {
        click(screen, id);
        // getNextStartedActivity removes the oldest queued intent, so an intent left unread by an
        // earlier tap would be returned here instead of this tap's.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Fails unless the intent targets the expected screen class, then builds that screen fully set
     * up; a null intent throws at getComponent.
     */
    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished child's result back to the screen that started it. */
    private static void giveBack(Activity parent, Intent started, Activity child) {
        // A child's result code and data are only final once it has called finish, so a screen
        // still open fails here.
        assertTrue(child.isFinishing());
        // receiveResult sends the child's result to the parent's onActivityResult under the
        // request that started the child.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs work the parent posted while handling the result, such as a save request or a label
        // update.
        shadowOf(getMainLooper()).idle();
    }

    /** The gallery pick: the PictureSelector stand-in hands on to the platform's picker. */
    private static void pickPicture(Activity screen, int id) throws Exception {
        // The picked URI must point to a file that exists, so a small file is written into the
        // app's cache first.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        Intent picker = tap(screen, id);
        // The tap must open the platform's content picker; any other action fails here.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the picker as if the user had chosen the cached file.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Presses OK on the newest alert dialog and runs what the click posted; with no dialog shown,
     * getLatestAlertDialog returns null and the call throws.
     */
    private static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads one field of landlord 1002's backend record.
     */
    private static String landlord(String field) {
        JsonObject landlord = backend().getLandlord(NEW_PHONE);
        // An absent field gives null, so assertNull on this result means the field was never
        // written.
        return landlord.has(field) ? landlord.get(field).getAsString() : null;
    }

    /** Chooses a date on SelectTimeActivity's wheels: the year wheel dragged three rows up (later) or down. */
    private static String chooseBirthday(PersonalActivity personal, boolean later) {
        Intent intent = tap(personal, R.id.personal_birthday_root);
        SelectTimeActivity time = build(SelectTimeActivity.class, intent);
        ViewGroup years = time.findViewById(R.id.wv_year);
        // The drag starts at the vertical middle of the year wheel.
        float from = years.getHeight() / 2f;
        // Moves three and a half row heights, up for later years and down for earlier ones. With
        // rows 40 px high and a middle at 200, a later drag ends at 60. The date returned below
        // assumes the wheel settles three years away.
        float to = from + (later ? -3.5f : 3.5f) * years.getChildAt(0).getHeight();
        // All three events share one timestamp, so the wheel sees a drag with no delay between
        // steps.
        long now = SystemClock.uptimeMillis();
        years.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, from, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, to, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, to, 0));
        // Confirming finishes SelectTimeActivity with the chosen date as its result, which
        // giveBack hands to the profile screen.
        click(time, R.id.btn_confirm);
        giveBack(personal, intent, time);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1, and no part is zero-padded. If today is
        // in year Y, month index 4, day 9, an earlier pick returns (Y−3)-5-9.
        return (today.get(Calendar.YEAR) + (later ? 3 : -3)) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void profileSummaryShowsLandlordInfo() {
        // Landlord 1001 is set up as verified and with a lock password, so both labels read as
        // set.
        openMine("1001", "张房东");
        assertEquals("已认证", text(mMain, R.id.tv_approve));
        assertEquals("已设置", text(mMain, R.id.tv_lock));
        // Verified: the verification row opens nothing.
        assertNull(tap(mMain, R.id.rl_user_authentication));
    }

    @Test
    public void editProfileSavesEachFieldAndReadsItBack() {
        openMine("1002", null);
        // Kept so the cache can be put back later, showing that the reopened screen reads labels
        // from the server rather than from the cache.
        UserBean before = AppInfo.getInstance().getUser();
        PersonalActivity personal = build(PersonalActivity.class, tap(mMain, R.id.tv_edit_personal));

        Intent intent = tap(personal, R.id.personal_nick_root);
        EditUserNameActivity name = build(EditUserNameActivity.class, intent);
        type(name, R.id.edit_user_name, "李房东");
        // Confirming finishes the name editor; only after giveBack does the profile screen send
        // the new nickname.
        click(name, R.id.title_confirm);
        giveBack(personal, intent, name);
        waitUntil("nickname saved", () -> "李房东".equals(landlord("landlordNickName")));

        click(personal, R.id.personal_sex_root);
        // The sex picker is a DialogFragment found by its tag; picking the woman option should
        // store 2 as landlordSex.
        DialogFragment sex = (DialogFragment) personal.getSupportFragmentManager().findFragmentByTag("SexChoiceDialog");
        sex.getView().findViewById(R.id.tag_woman).performClick();
        waitUntil("sex saved", () -> "2".equals(landlord("landlordSex")));

        // An earlier year is picked because later dates are refused (see
        // birthdayNotInThePastIsRefused).
        final String birthday = chooseBirthday(personal, false);
        waitUntil("birthday saved", () -> birthday.equals(landlord("landlordBirthday")));

        click(personal, R.id.personal_city_root);
        // The city picker is a plain Dialog, so its confirm button is found by its label text and
        // the first match is pressed.
        Dialog city = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        city.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Confirming without moving the wheels saves the picker's first entry.
        waitUntil("city saved", () -> "北京市北京市东城区".equals(landlord("landlordCityName")));
        // Only the toast after the last save is checked.
        assertEquals("修改成功", latestToast());

        // A stale cache: the labels come back from landlordInfo.
        AppInfo.getInstance().saveUser(before);
        // Going back finishes the screen, so the next tap builds a new PersonalActivity that loads
        // the profile again.
        click(personal, R.id.tv_back);
        assertTrue(personal.isFinishing());
        final PersonalActivity again = build(PersonalActivity.class, tap(mMain, R.id.tv_edit_personal));
        // The labels only change once the landlordInfo reply arrives, so this waits rather than
        // asserting at once.
        waitUntil("landlordInfo read back", () -> "李房东".equals(text(again, R.id.personal_nick)));
        assertEquals("女", text(again, R.id.personal_sex));
        assertEquals(birthday, text(again, R.id.personal_birthday));
        assertEquals("北京市北京市东城区", text(again, R.id.personal_city));
    }

    @Test
    public void birthdayNotInThePastIsRefused() {
        openMine("1002", null);
        // The nickname label on the Mine tab also opens the profile screen.
        PersonalActivity personal = build(PersonalActivity.class, tap(mMain, R.id.nick_personal));
        chooseBirthday(personal, true);
        assertEquals("请选择正确的日期", latestToast());
        // A refused date leaves the label empty and writes nothing to the backend.
        assertEquals("", text(personal, R.id.personal_birthday));
        assertNull(landlord("landlordBirthday"));
    }

    /** The 31st, then April on the wheels: the day becomes April's last, on the wheel and in the date saved. */
    @Test
    public void birthdayDayPastTheMonthsEndBecomesItsLast() {
        openMine("1002", null);
        PersonalActivity personal = build(PersonalActivity.class, tap(mMain, R.id.nick_personal));
        Intent intent = tap(personal, R.id.personal_birthday_root);
        SelectTimeActivity time = build(SelectTimeActivity.class, intent);
        WheelView years = time.findViewById(R.id.wv_year);
        WheelView months = time.findViewById(R.id.wv_month);
        WheelView days = time.findViewById(R.id.wv_day);
        // The day is set to the first item before the year and month change, so the later month
        // changes start from a valid day.
        days.setCurrentItem(0);
        // Items are indices; the expected date below treats three items back as three years
        // earlier.
        years.setCurrentItem(years.getCurrentItem() - 3);
        months.setCurrentItem(0);
        // Index 30 is the 31st of January.
        days.setCurrentItem(30);
        // Month index 3 is April, which has 30 days, so the day wheel must drop to index 29, the
        // 30th.
        months.setCurrentItem(3);
        assertEquals(29, days.getCurrentItem());
        click(time, R.id.btn_confirm);
        giveBack(personal, intent, time);
        // Month and day are unpadded, as chooseBirthday also assumes.
        final String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 3) + "-4-30";
        waitUntil("birthday saved", () -> birthday.equals(landlord("landlordBirthday")));
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        openMine("1002", null);
        // The avatar row on the Mine tab opens the profile screen.
        PersonalActivity personal = build(PersonalActivity.class, tap(mMain, R.id.rl_photo_personal));
        pickPicture(personal, R.id.personal_photo_root);
        // Any stored image value counts as uploaded; the toast is checked separately because it
        // may appear after the field is written.
        waitUntil("avatar uploaded", () -> landlord("landlordImg") != null);
        waitUntil("the upload's toast", () -> "上传成功".equals(latestToast()));
    }

    /** After an upload the cached user, which onResume redraws from, has the new photo, not the old one. */
    @Test
    public void uploadedAvatarStaysWhenTheScreenComesBack() throws Exception {
        openMine("1001", "张房东");
        // The cached user's photo before the upload, compared with the new one below.
        String old = AppInfo.getInstance().getUser().getLandlordImg();
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<PersonalActivity> personal = Robolectric.buildActivity(PersonalActivity.class, tap(mMain, R.id.rl_photo_personal)).setup();
        pickPicture(personal.get(), R.id.personal_photo_root);
        waitUntil("the upload's toast", () -> "上传成功".equals(latestToast()));
        // Back from the nickname editor.
        personal.pause().resume();
        // Turns the stored landlordImg value of landlord 1001 into the full URL the app would
        // cache.
        String uploaded = StubServer.getInstance().getFiles().url(backend().getLandlord("13800138000").get("landlordImg").getAsString());
        // Proves the upload changed the photo, so the next check cannot pass on the old value.
        assertFalse(uploaded.equals(old));
        assertEquals(uploaded, AppInfo.getInstance().getUser().getLandlordImg());
    }

    @Test
    public void identityCheckEndsAtTheLivenessLicenceRefusal() throws Exception {
        openMine("1002", null);
        // Landlord 1002 starts unverified and with no lock password.
        assertEquals("未认证", text(mMain, R.id.tv_approve));
        assertEquals("未设置", text(mMain, R.id.tv_lock));
        ApproveActivity approve = build(ApproveActivity.class, tap(mMain, R.id.rl_user_authentication));
        type(approve, R.id.approve_et_name, "王芳");
        type(approve, R.id.approve_et_identification, "110101199003071234");
        // The ID card photo goes through the same picker path as the avatar.
        pickPicture(approve, R.id.approve_icon_choice);

        Intent faceIntent = tap(approve, R.id.rl_face_recognition);
        assertEquals(FaceRecognitionActivity.class.getName(), faceIntent.getComponent().getClassName());
        // Kept as a controller because its pause and resume are driven by hand around the liveness
        // screen.
        ActivityController<FaceRecognitionActivity> faceScreen = Robolectric.buildActivity(FaceRecognitionActivity.class, faceIntent).setup();
        FaceRecognitionActivity face = faceScreen.get();
        // Both permissions are granted before the tap, so the start button is expected to open the
        // liveness screen rather than ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent liveness = tap(face, R.id.btn_start);
        faceScreen.pause();   // covered by the liveness screen, as on a device
        // The liveness screen finishes during its own setup, since giveBack asserts it is
        // finishing, and its result goes back to the face screen.
        giveBack(face, liveness, build(SilentLivenessActivity.class, liveness));
        faceScreen.resume();
        // Runs the work the face screen posted on resume, which should show the error text checked
        // below.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, face.findViewById(R.id.txt_error).getVisibility());
        assertEquals("授权文件不存在", text(face, R.id.txt_error));

        click(face, R.id.tv_back);
        // Leaving the face screen with its back button delivers its result to ApproveActivity,
        // which keeps the face row marked unfinished.
        giveBack(approve, faceIntent, face);
        assertEquals("未完成", text(approve, R.id.tv_face_recognition));
        // Submitting with the face check unfinished must be refused after a reply, leaving no ID
        // card record and the screen open.
        click(approve, R.id.approve_bt_confirm);
        waitUntil("the stand-in's refusal", () -> "请先完成人脸识别".equals(latestToast()));
        assertNull(landlord("landlordIdCardsInfoId"));
        assertFalse(approve.isFinishing());
    }

    /** The payout account row showing this account number, or null. */
    private static View row(CollectionaccountA screen, String number) {
        // Only the first view whose text matches the number is used.
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.account_xrv).findViewsWithText(found, number, View.FIND_VIEWS_WITH_TEXT);
        // The matched text view sits two levels below the row's root view, so this climb depends
        // on the row layout.
        return found.isEmpty() ? null : (View) found.get(0).getParent().getParent();
    }

    private static JsonArray accounts(String phone) {
        // Throws if the phone has no backend record.
        return backend().getLandlord(phone).getAsJsonArray("accounts");
    }

    private static JsonObject ca1002() {
        // Scans landlord 1001's accounts for CA1002 and returns null when it is absent, which the
        // callers then dereference.
        for (JsonElement account : accounts("13800138000")) {
            if (account.getAsJsonObject().get("collectionAccountId").getAsString().equals("CA1002")) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** Fills ReceivablesActivity and goes on to UserAuthenticationActivity. */
    private static UserAuthenticationActivity toSms(ReceivablesActivity receivables, String number, String name) {
        type(receivables, R.id.et_account, number);
        type(receivables, R.id.et_real_name, name);
        // The next button must start UserAuthenticationActivity, where the account is confirmed by
        // SMS.
        return build(UserAuthenticationActivity.class, tap(receivables, R.id.bt_next));
    }

    /** The 收款账户 list of the Mine tab, then 添加 on to the SMS screen for a new account of landlord 1002. */
    private UserAuthenticationActivity newAccountSms() {
        // Landlord 1002 has no accounts, so the list opens empty.
        openMine("1002", null);
        CollectionaccountA list = build(CollectionaccountA.class, tap(mMain, R.id.mine_zhanghu));
        return toSms(build(ReceivablesActivity.class, tap(list, R.id.tv_title_add)), "wangfang@example.com", "王芳");
    }

    /** Confirms the account on UserAuthenticationActivity with the code the stand-in texted. */
    private static UserAuthenticationActivity confirmBySms(ReceivablesActivity receivables, String number, String name, String phone) {
        UserAuthenticationActivity sms = toSms(receivables, number, name);
        // Asks for a code, then waits until the backend holds one for this phone. The phone must
        // be the logged-in landlord's, or the wait never ends.
        click(sms, R.id.get_verify_code);
        waitUntil("the SMS code", () -> backend().getSmsCode(phone) != null);
        type(sms, R.id.verify_code, backend().getSmsCode(phone));
        // Completing sends the account with the code typed in; the callers wait for the result
        // themselves.
        click(sms, R.id.tv_button_complete);
        return sms;
    }

    @Test
    public void addPayoutAccountConfirmedBySmsCode() {
        openMine("1002", null);
        final CollectionaccountA list = build(CollectionaccountA.class, tap(mMain, R.id.mine_zhanghu));
        // Waits for the empty page, so the list has loaded before an account is added.
        waitUntil("the empty list", () -> list.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        ReceivablesActivity add = build(ReceivablesActivity.class, tap(list, R.id.tv_title_add));
        final UserAuthenticationActivity sms = confirmBySms(add, "wangfang@example.com", "王芳", NEW_PHONE);
        // The list shows the new account without being reopened.
        waitUntil("the account shown", () -> row(list, "wangfang@example.com") != null);
        assertEquals(1, accounts(NEW_PHONE).size());
        // The landlord's first account is stored as the default.
        assertEquals(1, accounts(NEW_PHONE).get(0).getAsJsonObject().get("isDefault").getAsInt());
        assertTrue(sms.isFinishing());
        // Completing the SMS step closes both the SMS screen and the account form.
        assertTrue(add.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        final UserAuthenticationActivity sms = newAccountSms();
        // The empty code is refused with no wait, while the wrong code below needs a reply before
        // it is refused.
        click(sms, R.id.tv_button_complete);
        assertEquals("请输入正确的验证码", latestToast());
        type(sms, R.id.verify_code, "000000");
        click(sms, R.id.tv_button_complete);
        waitUntil("the stand-in's refusal", () -> "验证码错误或已失效".equals(latestToast()));
        assertFalse(sms.isFinishing());
        // Neither refusal stores an account.
        assertEquals(0, accounts(NEW_PHONE).size());
    }

    @Test
    public void smsCodeCanBeAskedAgainOnlyAfterTheCountdown() {
        final UserAuthenticationActivity sms = newAccountSms();
        click(sms, R.id.get_verify_code);
        // The countdown starts with the reply: the clock moves on until its first tick.
        waitUntil("the countdown", () -> {
            // Each poll moves the main looper's clock by 100 ms.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return !"获取验证码".equals(text(sms, R.id.get_verify_code));
        });
        // The first tick shows 59 seconds left.
        assertEquals("59秒", text(sms, R.id.get_verify_code));
        String first = backend().getSmsCode(NEW_PHONE);
        // A tap during the countdown sends no new code, so the stored code stays the same after 60
        // seconds.
        click(sms, R.id.get_verify_code);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(first, backend().getSmsCode(NEW_PHONE));
        // After 60 seconds the label is back to its resting text and the button works again.
        assertEquals("获取验证码", text(sms, R.id.get_verify_code));
        click(sms, R.id.get_verify_code);
        waitUntil("a new SMS code", () -> !first.equals(backend().getSmsCode(NEW_PHONE)));
    }

    @Test
    public void editAccountKeepsItsIdAndMakeDefaultAndDeleteReload() {
        openMine("1001", "张房东");
        final CollectionaccountA list = build(CollectionaccountA.class, tap(mMain, R.id.mine_zhanghu));
        // Landlord 1001 has two accounts: one numbered with the landlord's phone and one email
        // account.
        waitUntil("the two accounts", () -> row(list, "13800138000") != null && row(list, "zhangwei@example.com") != null);

        row(list, "13800138000").findViewById(R.id.tv_edit_button).performClick();
        // The edit button is inside the list row, so its intent is read from the list directly
        // rather than through tap.
        ReceivablesActivity edit = build(ReceivablesActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("13800138000", text(edit, R.id.et_account));
        // Editing is confirmed by SMS to landlord 1001's phone.
        confirmBySms(edit, "13800138001", "张伟", "13800138000");
        waitUntil("the edit shown", () -> row(list, "13800138001") != null);
        assertEquals(2, accounts("13800138000").size());
        // The count stays at two and CA1002 now holds the new number, so the edit updated the
        // existing account instead of adding one.
        assertEquals("13800138001", ca1002().get("landlordAccountNumber").getAsString());

        row(list, "13800138001").findViewById(R.id.checkbox_view).performClick();
        // Only one box may be checked, so the email account's box must clear once CA1002 becomes
        // default.
        waitUntil("CA1002 made default", () -> ((CheckBox) row(list, "13800138001").findViewById(R.id.checkbox_view)).isChecked()
                && !((CheckBox) row(list, "zhangwei@example.com").findViewById(R.id.checkbox_view)).isChecked());
        assertEquals(1, ca1002().get("isDefault").getAsInt());

        row(list, "zhangwei@example.com").findViewById(R.id.rl_delete).performClick();
        // Deleting asks first; confirming removes the account, and the list reloads without that
        // row.
        confirmDialog();
        waitUntil("CA1001 deleted", () -> row(list, "zhangwei@example.com") == null);
        assertEquals(1, accounts("13800138000").size());
    }

    /** A row the list binds again for the default account asks nothing when its box is tapped. */
    @Test
    public void recycledRowOfTheDefaultAccountAsksNothing() {
        openMine("1001", "张房东");
        final CollectionaccountA list = build(CollectionaccountA.class, tap(mMain, R.id.mine_zhanghu));
        waitUntil("the two accounts", () -> row(list, "13800138000") != null && row(list, "zhangwei@example.com") != null);
        RecyclerView rows = list.findViewById(R.id.account_xrv);
        // Holder for CA1002's row, which is not the default account.
        RecyclerView.ViewHolder other = rows.findContainingViewHolder(row(list, "13800138000"));
        // Binds that holder with the default account's position, as a recycled row would be bound,
        // so its box now belongs to the default account.
        rows.getAdapter().bindViewHolder(other, rows.findContainingViewHolder(row(list, "zhangwei@example.com")).getAdapterPosition());
        other.itemView.findViewById(R.id.checkbox_view).performClick();
        // The condition holds at once; the check that follows relies on any request from the tap
        // having finished.
        waitUntil("no request under way", () -> true);
        // CA1002 stays non-default, so tapping the rebound box sent no make-default request for
        // the account the row showed before.
        assertEquals(0, ca1002().get("isDefault").getAsInt());
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        openMine("1001", "张房东");
        SettingActivity setting = build(SettingActivity.class, tap(mMain, R.id.rl_setting));
        final EditSuggestActivity suggest = build(EditSuggestActivity.class, tap(setting, R.id.rl_suggest));
        click(suggest, R.id.edit_suggest_commit);
        // An empty feedback text is refused at once, with no request.
        assertEquals("意见内容不能为空", latestToast());
        type(suggest, R.id.edit_suggest_et_content, "希望能按月查看收益");
        click(suggest, R.id.edit_suggest_commit);
        // Finishing the screen is the sign that sending has ended.
        waitUntil("feedback sent", suggest::isFinishing);
        assertEquals("提交成功", latestToast());
        assertEquals(1, backend().getFeedbacks().size());
        JsonObject feedback = backend().getFeedbacks().get(0);
        assertEquals("希望能按月查看收益", feedback.get("feedBackContent").getAsString());
        // The contact stored with the feedback is landlord 1001's phone, not something the user
        // typed.
        assertEquals("13800138000", feedback.get("contactInfo").getAsString());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        openMine("1001", "张房东");
        SettingActivity setting = build(SettingActivity.class, tap(mMain, R.id.rl_setting));
        assertEquals("版本号：1.0", text(build(AboutUsActivity.class, tap(setting, R.id.rl_about_us)), R.id.tv_version));
        // The same about page opens from the settings screen and directly from the Mine tab, with
        // the same version label.
        assertEquals("版本号：1.0", text(build(AboutUsActivity.class, tap(mMain, R.id.ral_about_us)), R.id.tv_version));
    }

    @Test
    public void logOutClosesTheMainScreenAndOpensLogin() {
        openMine("1001", "张房东");
        SettingActivity setting = build(SettingActivity.class, tap(mMain, R.id.rl_setting));
        click(setting, R.id.bt_logout);
        // Logout asks first; confirming clears the cached user and finishes both screens.
        confirmDialog();
        assertNull(AppInfo.getInstance().getUser());
        assertTrue(mMain.isFinishing());
        assertTrue(setting.isFinishing());
        // The login screen is started from the settings screen, not from the main screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qingningPageIsLoaded() throws Exception {
        openMine("1001", "张房东");
        ActivityWebView web = build(ActivityWebView.class, tap(mMain, R.id.ll_qingning));
        // The URL the WebView was asked to load.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page is fetched with OkHttp, so the test needs that URL to be reachable.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("青柠智能锁"));
    }

    @Test
    public void callingServiceAsksForThePermissionFirst() {
        openMine("1001", "张房东");
        click(mMain, R.id.rl_service);
        // Tapping the service row asks for confirmation before doing anything else.
        assertEquals("确定拨打客服电话吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirmDialog();
        // The permission dialog, not yet the call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(mMain).getNextStartedActivity().getAction());
        // The captured request gives the request code and the permission asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(mMain).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is delivered by calling onRequestPermissionsResult by hand with the captured
        // request code, which leads to the call starting.
        mMain.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the service number through a tel: URI.
        assertEquals("tel:4000000000", call.getDataString());
    }
}
