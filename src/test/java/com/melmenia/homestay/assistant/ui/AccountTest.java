/*
 * Each test builds screens with Robolectric against the seeded test backend that AppTest resets.
 * It drives them with type and click, then checks toasts, the saved login, the backend's live JSON
 * and which screen was started next. Tests edit backend().getVersion() or a landlord record
 * directly before building a screen, so the app's next request sees the change. Of the helpers,
 * started only waits for an intent and does not build it, open also builds the screen, routed runs
 * out the splash's timer, next skips intents without a component, tickUntil advances the countdown
 * clock, and smsCode reads the code the backend recorded.
 */
package com.melmenia.homestay.assistant.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.assistant.App;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.backend.StubServer;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Start-up and account: the update offer, the guide, logging in (SMS code, password, 青柠),
 * registering, resetting a password, the profile wizard, the push token and leaving the app.
 * LoginActivity is built as the launcher starts it when nobody is logged in (see LauncherTest).
 */
public class AccountTest extends AppTest {
    /**
     * The seeded landlord's phone; logging in with it is expected to give userId 1001.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void updateDownloadIsCheckedAndAPlaceholderRejected() {
        // The version record is the backend's live object; raising appVersion to 2 is what makes
        // the splash offer an update here.
        JsonObject version = backend().getVersion();
        version.addProperty("appVersion", 2);
        version.addProperty("appVersionName", "2.0");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = waitForDialog();
        assertEquals("最新版本:2.0", shadowOf(dialog).getTitle().toString());
        // The positive button takes the download path, which first needs storage access.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No storage access yet: the code asks for it; the user allows it.
        assertEquals("尚未开启存储权限，请先开启存储权限", latestToast());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric does not answer the permission request itself, so the grant is delivered to
        // the activity directly.
        welcome.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The stand-in serves a placeholder, not a package: getPackageArchiveInfo gives null for
        // it under Robolectric (as for any unsigned package), so the check deletes it.
        waitUntil("the download checked", () -> "下载失败!".equals(latestToast()));
        // The bar reached 100 % because the whole file arrived; only the check after the download
        // fails.
        assertEquals("下载进度 100%", text(welcome, R.id.tv_progress));
        assertEquals(View.GONE, welcome.findViewById(R.id.ll_progress).getVisibility());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "updateawf.apk").exists());
        // With the file deleted, nothing is installed and the splash starts no other screen.
        assertNull("no installer, no next screen", next(welcome));
    }

    @Test
    public void updateLaterGoesOnUnlessForced() {
        // Preferences were cleared by AppTest, so the guide counts as unseen and the splash routes
        // to GuideActivity once the update is put off.
        backend().getVersion().addProperty("appVersion", 2);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = waitForDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        routed(welcome, GuideActivity.class);

        // Setting update to true makes the offer forced: no negative button, the dialog can't be
        // cancelled, and the splash goes nowhere.
        backend().getVersion().addProperty("update", true);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        dialog = waitForDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(next(welcome));
    }

    /** Storage access refused: an optional update goes on as 以后再说 does, a forced one stays. */
    @Test
    public void updateWithoutStorageAccessGoesOnUnlessForced() {
        backend().getVersion().addProperty("appVersion", 2);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A denied result is delivered by hand, as the granted one is above.
        welcome.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("抱歉您拒绝了权限不能更新，请设置", latestToast());
        routed(welcome, GuideActivity.class);

        backend().getVersion().addProperty("update", true);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        welcome.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the splash's 4 s out on the looper clock, so any route it would take has been
        // started before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(next(welcome));
    }

    /** A download that fails (the package isn't served): an optional update goes on as 以后再说 does. */
    @Test
    public void updateDownloadFailureGoesOn() {
        // downFile names a package the backend does not serve, so the download itself fails.
        JsonObject version = backend().getVersion();
        version.addProperty("appVersion", 2);
        version.addProperty("downFile", "landlord-2.0.apk");
        // Access and storage are ready beforehand, so the positive button starts the download
        // without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the download failed", () -> "下载失败!".equals(latestToast()));
        routed(welcome, GuideActivity.class);
    }

    @Test
    public void guideEndsFirstUseThenLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        click(guide, R.id.bt_start);
        // The guide clears the first-use flag, finishes, and hands over to the login screen.
        assertFalse(AppInfo.getInstance().isFirst());
        assertTrue(guide.isFinishing());
        started(guide, LoginActivity.class);
    }

    @Test
    public void smsCodeCountdownThenLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.verify_code);
        // The code is read from the backend before the countdown runs, and is used after the
        // countdown ends.
        String code = smsCode(PHONE);
        // Each poll advances the looper clock by one second until the button shows the remaining
        // seconds.
        tickUntil(login, "59秒");
        click(login, R.id.verify_code); // ignored while counting down: the first code still logs in
        tickUntil(login, "获取验证码");

        type(login, R.id.et_password, code);
        click(login, R.id.bt_to_login);
        waitUntil("logged in", () -> AppInfo.getInstance().isLogin());
        assertEquals("1001", AppInfo.getInstance().getUser().getUserId());
        started(login, MainActivity.class);
    }

    /** Code login (type 2) whose reply has no profile flag: on to the wizard. */
    @Test
    public void smsCodeLoginWithoutProfileFlagGoesToWizard() {
        // Putting a JSON null into the live record makes the next login reply carry no profile
        // flag.
        backend().getLandlord(PHONE).add("perfect", JsonNull.INSTANCE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.verify_code);
        type(login, R.id.et_password, smsCode(PHONE));
        click(login, R.id.bt_to_login);
        started(login, PerfectUserActivity.class);
    }

    @Test
    public void wrongSmsCodeRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.verify_code);
        String code = smsCode(PHONE);
        // Picks a six-digit code that is sure to differ from the one the backend recorded.
        type(login, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.bt_to_login);
        waitUntil("the refusal", () -> "验证码错误或已失效".equals(latestToast()));
        assertFalse(AppInfo.getInstance().isLogin());
        assertNull(next(login));
    }

    /** Password login (type 1) of the new landlord: on to the wizard, push token kept by the stand-in. */
    @Test
    public void passwordLoginRegistersPushToken() {
        LoginActivity login = passwordMode();
        type(login, R.id.et_phone, "13900139000");
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.bt_to_login);
        started(login, PerfectUserActivity.class);
        JsonArray tokens = backend().getLandlord("13900139000").getAsJsonArray("deviceTokens");
        // The array is the backend's live record, so it grows once the token request arrives.
        waitUntil("the push token kept", () -> tokens.size() == 1);
        assertEquals(App.mPushAgent.getRegistrationId(), tokens.get(0).getAsJsonObject().get("deviceToken").getAsString());
    }

    /** Password login whose reply has no profile flag: on to the wizard, which shows the rows. */
    @Test
    public void passwordLoginWithoutProfileFlagGoesToWizard() {
        backend().getLandlord(PHONE).add("perfect", JsonNull.INSTANCE);
        LoginActivity login = passwordMode();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.bt_to_login);
        // Built rather than only awaited, so that the wizard's own requests fill its rows.
        PerfectUserActivity wizard = open(login, PerfectUserActivity.class);
        waitUntil("the rows filled", () -> "已完成".equals(text(wizard, R.id.tv_lock)));
        assertEquals("已上传", text(wizard, R.id.photo));
    }

    /** The checks on phone, code and password answer before any request: the stand-in's own texts differ. */
    @Test
    public void loginChecksBeforeAnyCall() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertLoginRefused(login, "", "x", "请输入手机号");
        assertLoginRefused(login, "12800138000", "x", "请输入正确的手机号");
        assertLoginRefused(login, PHONE, "", "请输入正确的验证码");
        // In password mode an empty secret is checked as a password, so the same input now gives a
        // different refusal than in code mode.
        click(login, R.id.password_login);
        assertLoginRefused(login, PHONE, "", "请输入密码");
        assertLoginRefused(login, PHONE, "abc", "请输入正确格式的密码");
        // A request sent would have brought the stand-in's reply as one more toast.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one toast per refusal above; a request sent by any of them would have added a
        // sixth.
        assertEquals(5, ShadowToast.shownToastCount());
        assertFalse(AppInfo.getInstance().isLogin());
    }

    @Test
    public void registerThenWizard() {
        LoginActivity login = passwordMode();
        click(login, R.id.bt_to_register);
        RegisterActivity register = open(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13700137000");
        click(register, R.id.verify_code);
        type(register, R.id.et_verify_code, smsCode("13700137000"));
        type(register, R.id.et_password, "pass1234");
        click(register, R.id.bt_confirm);
        // Success is seen as the register screen finishing; the backend stores the password
        // exactly as typed.
        waitUntil("registered", () -> register.isFinishing());
        assertEquals("pass1234", backend().getLandlord("13700137000").get("landlordPassword").getAsString());
        assertEquals("13700137000", AppInfo.getInstance().getUser().getLandlordPhone());
        // The wizard is expected as started from the login screen, not from the register screen.
        started(login, PerfectUserActivity.class);
    }

    @Test
    public void forgottenPasswordReplacedThenLogsIn() {
        LoginActivity login = passwordMode();
        click(login, R.id.bt_pass_forget);
        ForgetPasswordActivity forget = open(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.verify_code);
        type(forget, R.id.et_verify_code, smsCode(PHONE));
        type(forget, R.id.et_password, "new12345");
        click(forget, R.id.bt_confirm);
        waitUntil("password reset", () -> forget.isFinishing());

        // Back on the same login screen: the old password must now be refused and the new one
        // accepted.
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.bt_to_login);
        waitUntil("the old password refused", () -> "手机号或密码错误".equals(latestToast()));
        type(login, R.id.et_password, "new12345");
        click(login, R.id.bt_to_login);
        started(login, MainActivity.class);
    }

    @Test
    public void qingNingSignInBindsPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_other_qingning);
        QingNingActivity qingNing = open(login, QingNingActivity.class);
        type(qingNing, R.id.et_account, "qn_zhang");
        type(qingNing, R.id.et_password, "qn123456");
        click(qingNing, R.id.bt_confirm);
        LoginOtherdActivity bind = open(qingNing, LoginOtherdActivity.class);
        type(bind, R.id.et_phone, PHONE);
        click(bind, R.id.verify_code);
        type(bind, R.id.et_verify_code, smsCode(PHONE));
        click(bind, R.id.bt_confirm);
        waitUntil("bound", () -> bind.isFinishing());
        // The binding is the first entry of the landlord's openids, and its openid must be the one
        // the bind screen was given.
        JsonObject binding = backend().getLandlord(PHONE).getAsJsonArray("openids").get(0).getAsJsonObject();
        assertEquals("1", binding.get("source").getAsString());
        assertEquals(bind.getPassedParams().getOpenid(), binding.get("openid").getAsString());
        assertEquals("1001", AppInfo.getInstance().getUser().getUserId());
        started(login, MainActivity.class);
    }

    /** The wizard shows what is missing and moves on once the stand-in counts the profile complete. */
    @Test
    public void wizardGoesToMainWhenComplete() {
        logIn("1002");
        ActivityController<PerfectUserActivity> controller = Robolectric.buildActivity(PerfectUserActivity.class).setup();
        PerfectUserActivity wizard = controller.get();
        waitUntil("the rows filled", () -> "未完成".equals(text(wizard, R.id.tv_lock)));
        assertEquals("未上传", text(wizard, R.id.photo));
        assertEquals("未完成", text(wizard, R.id.tag_photo));
        // The nickname, avatar, payout account and lock account, each saved by its own screen.
        JsonObject landlord = backend().getLandlord("13900139000");
        landlord.addProperty("landlordNickName", "小李");
        landlord.addProperty("landlordImg", "avatar-1001.png");
        // Copies the first payout account and lock user of the landlord logged in with PHONE,
        // which is what makes the backend count landlord 1002's profile complete.
        landlord.getAsJsonArray("accounts").add(backend().getLandlord(PHONE).getAsJsonArray("accounts").get(0));
        landlord.getAsJsonArray("lockUsers").add(backend().getLandlord(PHONE).getAsJsonArray("lockUsers").get(0));
        // Resuming makes the wizard ask again; with the profile now complete it starts
        // MainActivity and saves perfect as "1".
        controller.pause().resume();
        started(wizard, MainActivity.class);
        assertEquals("1", AppInfo.getInstance().getUser().getPerfect());
    }

    @Test
    public void nicknameSavedAndReadBack() {
        logIn("1002");
        ActivityController<PerfectUserActivity> controller = Robolectric.buildActivity(PerfectUserActivity.class).setup();
        click(controller.get(), R.id.lin_nickname);
        PerfectNameActivity name = open(controller.get(), PerfectNameActivity.class);
        click(name, R.id.tv_title_skip);
        // An empty name is refused without a request.
        assertEquals("姓名不能为空", latestToast());
        // The surrounding spaces are expected to be dropped before saving and reading back.
        type(name, R.id.et_name, " 小李 ");
        click(name, R.id.tv_title_skip);
        waitUntil("saved", () -> name.isFinishing());
        assertEquals("修改成功", latestToast());
        controller.pause().resume();
        waitUntil("the nickname read back", () -> "小李".equals(text(controller.get(), R.id.nick_name)));
        assertEquals("小李", backend().getLandlord("13900139000").get("landlordNickName").getAsString());
    }

    @Test
    public void avatarUploadedAndServedBack() throws Exception {
        logIn("1002");
        ActivityController<PerfectUserActivity> controller = Robolectric.buildActivity(PerfectUserActivity.class).setup();
        click(controller.get(), R.id.lin_head_port);
        UploadPortActivity upload = open(controller.get(), UploadPortActivity.class);
        // Saving with no picture chosen is refused before any upload.
        click(upload, R.id.tv_title_skip);
        assertEquals("请选择要上传的头像", latestToast());
        click(upload, R.id.bt_take_photo);
        // The bytes the backend already serves for this file name are reused as the picture to
        // upload.
        byte[] picture = StubServer.getInstance().getFiles().get("avatar-1001.png");
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), picture);
        // Answers the screen's pending activity-for-result request with a file URI, as a camera or
        // picker would.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        click(upload, R.id.tv_title_skip);
        waitUntil("uploaded", () -> upload.isFinishing());
        assertEquals("上传成功", latestToast());
        controller.pause().resume();
        waitUntil("the row marked", () -> "已上传".equals(text(controller.get(), R.id.photo)));
        assertEquals("已完成", text(controller.get(), R.id.tag_photo));
        // landlordInfo now gives the picture's address, where the stand-in serves what was sent.
        File served = File.createTempFile("served", ".png");
        // Fetches the address saved in the user's profile over the network and compares the bytes
        // with what was uploaded.
        try (InputStream in = new URL(AppInfo.getInstance().getUser().getLandlordImg()).openStream()) {
            Files.copy(in, served.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertArrayEquals(picture, Files.readAllBytes(served.toPath()));
    }

    /**
     * Back twice within two seconds ends the process: System.exit is turned into an exception here
     * (a SecurityManager, Java 17) so that it does not end the test JVM.
     */
    @Test
    public void backTwiceLeavesFromSplashAndMain() {
        logIn("1001");
        assertLeavesOnSecondBack(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The splash takes keys while it waits for the version reply (and after it, while the
        // rest of the 4 s runs out on the main looper): the stand-in is held so that the reply waits.
        WelcomeActivity splash;
        synchronized (backend()) {
            assertLeavesOnSecondBack(splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        }
        routed(splash, GuideActivity.class); // the held reply lands here, not in a later test
    }

    private void assertLeavesOnSecondBack(Activity screen) {
        // Clears Robolectric's record of killed processes, so wasKilled below reflects only this
        // screen.
        ShadowProcess.clearKilledProcesses();
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(screen.isFinishing());
        // The manager in place before is put back in finally, whether or not exit was called.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // A no-op permission check lets everything else through, including setting the earlier
            // manager back.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        // Stays null if the second back does not call System.exit, which fails the equality check.
        String exit = null;
        try {
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals("System.exit(0)", exit);
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private void assertLoginRefused(LoginActivity login, String phone, String secret, String toast) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, secret);
        click(login, R.id.bt_to_login);
        // Read right after the click: the refusal must show without waiting for any reply.
        assertEquals(toast, latestToast());
        assertNull(next(login));
    }

    private static LoginActivity passwordMode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.password_login);
        return login;
    }

    private static AlertDialog waitForDialog() {
        // Waits until the latest dialog is showing, not merely created.
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The screen the activity started, built from its intent as the system would. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Builds the screen from the very intent that was started, so extras reach it as the
        // system would pass them.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Waits for the activity to start the screen; not built, so none of its requests outlive the test. */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        final Intent[] next = new Intent[1];
        // Storing the intent in the condition keeps the one found; calling next again would move
        // past it.
        waitUntil(screen.getSimpleName() + " started", () -> (next[0] = next(from)) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for the splash's replies, runs out its 4 s on the main looper's clock, then for the screen it started. */
    private static Intent routed(Activity splash, Class<? extends Activity> screen) {
        // Lets the splash's requests answer first, so the timer below runs after the version
        // check.
        waitUntil("the splash's replies", () -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return started(splash, screen);
    }

    /** The next screen the activity started, past the permission requests. */
    private static Intent next(Activity from) {
        Intent intent;
        // Intents without a component, such as the permission requests, are skipped until a screen
        // intent or none is left.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Lets the countdown run a second at a time until the code button shows the text. */
    private static void tickUntil(Activity screen, String label) {
        // Each poll moves the looper clock by one second, so a 60 s countdown passes well within
        // waitUntil's 10 s of real time.
        waitUntil("the code button to show " + label, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return label.equals(text(screen, R.id.verify_code));
        });
    }

    private static String smsCode(String phone) {
        // The backend records a code only once the app's send request has reached it.
        waitUntil("an SMS code for " + phone, () -> backend().getSmsCode(phone) != null);
        return backend().getSmsCode(phone);
    }

}
