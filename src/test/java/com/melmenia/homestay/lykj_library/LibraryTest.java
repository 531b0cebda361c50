/*
 * Checks the library layer the app's screens call: the Http helper's three outcomes, the stored
 * login and first-use flags across a restart, the phone and password patterns, the SMS code
 * request with its countdown, the sound player's release, date parsing and the loading dialog.
 * Http replies are caught by Reply, which records what arrived and whether on the main thread.
 * Time is driven by hand through Robolectric's paused main looper, so the countdown and sound
 * tests move the clock by exact amounts and count what ran.
 */
package com.melmenia.homestay.lykj_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.assistant.App;
import com.melmenia.homestay.assistant.HttpUtils;
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.VoiceUtils;
import com.melmenia.homestay.lykj_library.utils.math.RegexUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/** The library layer's rules that the app's jobs rest on (issue 2). */
public class LibraryTest extends AppTest {
    /**
     * Base of the landlord web service; the requests below add their paths to it.
     */
    private static final String LANDLORD_WEB = "https://api.homestay.example/aiwo/ms-landlordWeb/";

    /** What one request delivered (the data, or the error text), and whether on the main thread. */
    private static final class Reply implements HttpAllListener<ApiUser> {
        ApiUser mData;
        String mError;
        boolean mOnMain;

        @Override
        public void data(ApiUser data) {
            mData = data;
            mOnMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void error(String error) {
            mError = error;
            mOnMain = Looper.myLooper() == Looper.getMainLooper();
        }

        Reply await() {
            // Ends as soon as either callback has stored something; a reply off the main thread
            // fails here.
            waitUntil("reply", () -> mData != null || mError != null);
            assertTrue("reply on the main thread", mOnMain);
            return this;
        }
    }

    @Test
    public void httpDeliversDataOrServerMsgOrNetError() {
        Application app = RuntimeEnvironment.getApplication();
        MyHttpParams params = new MyHttpParams();
        params.setLandlordId("1001");
        Reply info = new Reply();
        // A landlordInfo request for landlord 1001 arrives as data carrying the stored phone and
        // perfect flag.
        Http.getInstance().getData(app, LANDLORD_WEB + "landlord/landlordInfo", params, ApiUser.class, info);
        assertEquals("13800138000", info.await().mData.getData().getLandlordPhone());
        assertEquals("1", info.mData.getData().getPerfect());

        params = new MyHttpParams();
        params.setType("1");
        params.setLandlordPhone("13800138000");
        params.setLandlordPassword("wrong123");
        Reply login = new Reply();
        Http.getInstance().post(app, LANDLORD_WEB + "landlord/login", params, ApiUser.class, login);
        // A login with a wrong password reaches error with the server's own message.
        assertEquals("手机号或密码错误", login.await().mError);

        Reply offline = new Reply();
        // No connection can be made on port 1, so error carries the app's net_error text instead
        // of a server message.
        Http.getInstance().getData(app, "https://api.homestay.example:1/aiwo/ms-landlordWeb/landlord/landlordInfo", params, ApiUser.class, offline);
        assertEquals(app.getString(R.string.net_error), offline.await().mError);
    }

    /** A new App and a new AppInfo (as after a restart) read what the old ones stored. */
    @Test
    public void appInfoKeepsUserAndFirstUseAcrossRestart() throws Exception {
        // A fresh install starts as first use and logged out.
        assertTrue(AppInfo.getInstance().isFirst());
        assertFalse(AppInfo.getInstance().isLogin());
        logIn("1001");
        AppInfo.getInstance().setFirst(false);

        AppInfo restarted = restart();
        assertEquals("13800138000", restarted.getUser().getLandlordPhone());
        assertEquals("IDC1001", restarted.getUser().getLandlordIdCardsInfoId());
        assertFalse(restarted.isFirst());

        // Logging out through the new instance clears the stored user for the next restart and for
        // the existing singleton too.
        restarted.logout();
        assertNull(restart().getUser());
        assertFalse(AppInfo.getInstance().isLogin());
    }

    private static AppInfo restart() throws Exception {
        // The new App is attached to the running app's base context, so it reads the same stored
        // data; AppInfo's private constructor is called by reflection for a new instance besides
        // the singleton, as a restarted process would make.
        App app = new App();
        shadowOf(app).callAttach(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        Constructor<AppInfo> constructor = AppInfo.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @Test
    public void phoneRule() {
        RegexUtil regex = RegexUtil.getInstance();
        // Accepted examples are 11 digits starting 13 and 19; refused are a 12 prefix, 10 or 12
        // digits, a letter, empty and null.
        assertTrue(regex.isMobile("13800138000") && regex.isMobile("19912345678"));
        for (String bad : new String[]{"12800138000", "1380013800", "138001380000", "1380013800a", "", null}) {
            assertFalse(bad, regex.isMobile(bad));
        }
    }

    @Test
    public void passwordRule() {
        RegexUtil regex = RegexUtil.getInstance();
        // Accepted: 6 (abc123) and 16 letters and digits; refused: 5 or 17 characters, a space, an
        // underscore, Chinese characters and null.
        assertTrue(regex.isPassWord("abc123") && regex.isPassWord("ABCdef1234567890"));
        for (String bad : new String[]{"abc12", "ABCdef12345678901", "abc 1234", "abc_1234", "密码abc123", null}) {
            assertFalse(bad, regex.isPassWord(bad));
        }
    }

    /** The code is made for that phone, then one tick a second, 1..60, with the caller's tag. */
    @Test
    public void codeRequestThenSixtyTicks() {
        final List<Object> ticks = new ArrayList<>();
        AppManager.getInstance().addListener(new AppManager.AppListener() {
            @Override
            public void update(Object obj, String tag) {
                // Compared by reference; the test passes the same literal to getMes, and only
                // ticks with that tag are kept.
                if (tag == "sms") {
                    ticks.add(obj);
                }
            }
        });
        HttpUtils.getMes(RuntimeEnvironment.getApplication(), "13800138000", "sms");
        // The main looper is paused, so scheduled ticks run only when the test moves time forward.
        final ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // A non-zero next task time means the countdown's first tick is scheduled.
        waitUntil("countdown scheduled", () -> !looper.getNextScheduledTaskTime().isZero());
        assertEquals(6, backend().getSmsCode("13800138000").length());

        // At 999 ms nothing has run; the first tick lands at exactly 1000 ms.
        looper.idleFor(Duration.ofMillis(999));
        assertTrue(ticks.isEmpty());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, ticks.size());
        // 70 seconds is past the 60th tick, so the list shows the ticks carry 1 to 60 in order and
        // stop there.
        looper.idleFor(Duration.ofSeconds(70));
        List<Object> expected = new ArrayList<>();
        for (int i = 1; i <= 60; i++) {
            expected.add(i);
        }
        assertEquals(expected, ticks);

        // A malformed number only brings the toast: two more seconds add no tick to the 60.
        HttpUtils.getMes(RuntimeEnvironment.getApplication(), "12345", "sms");
        waitUntil("refusal shown", () -> "请输入正确的手机号".equals(latestToast()));
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(60, ticks.size());
    }

    /** Each sound's player is released once played, also when ring is called again before that. */
    @Test
    public void ringReleasesEachPlayerOncePlayed() {
        // Every player reports a 1000 ms duration, so both sounds end within the 2 seconds idled.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // No sound ships; the player stand-in reads no file.
        VoiceUtils.getInstance().ring(RuntimeEnvironment.getApplication(), R.mipmap.guide_start);
        // The second ring comes before the first sound ends; both players must still reach END.
        VoiceUtils.getInstance().ring(RuntimeEnvironment.getApplication(), R.mipmap.guide_start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void birthdayTimeOfAnUnreadableDateIsMinusOne() {
        // A slash date is unreadable and gives -1; the dash form gives local midnight of that day,
        // with month index 2 being March in Calendar's zero-based months.
        assertEquals(-1, BaseTools.getInstance().getBirtydayTime("1990/03/07"));
        assertEquals(new GregorianCalendar(1990, 2, 7).getTimeInMillis(), BaseTools.getInstance().getBirtydayTime("1990-03-07"));
    }

    /** Shown from a second screen after the first is gone, the loading dialog is the second screen's. */
    @Test
    public void loadingDialogBelongsToTheScreenShowingIt() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        BaseTools.getInstance().showLoadingDialog(first.get());
        // The first screen shows and hides the dialog and is then destroyed before the second
        // screen shows it.
        BaseTools.getInstance().hideLoadingDialog();
        first.pause().stop().destroy();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        BaseTools.getInstance().showLoadingDialog(second);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The shown dialog's context wraps the second activity, not the destroyed one; hiding it
        // then takes its window out of view.
        assertSame(second, ((ContextWrapper) shown.getContext()).getBaseContext());
        BaseTools.getInstance().hideLoadingDialog();
        assertFalse(shown.getWindow().getDecorView().isShown());
    }
}
