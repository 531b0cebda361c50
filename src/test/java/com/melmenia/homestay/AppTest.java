package com.melmenia.homestay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.backend.State;
import com.melmenia.homestay.backend.StubServer;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.UserBean;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;

import butterknife.internal.DebouncingOnClickListener;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base class of the app's Robolectric tests. Before each test the backend stand-in is serving
 * (started once, on 127.0.0.1:443) with its seed data again and no screen of an earlier test still
 * listens to AppManager, so tests don't depend on each other.
 * <pre>
 * public class OrdersTest extends AppTest {
 *     &#64;Test public void acceptOrder() {
 *         logIn("1001");   // seeded landlord 1001 logged in; then start a screen, click...
 *         waitUntil("order accepted", () -&gt; backend().getOrder("O3001").get("orderStatus").getAsInt() == 2);
 *         assertNull(latestToast());   // no refusal shown
 * </pre>
 * {@link #waitUntil} idles the main looper (where okhttp replies land, from background threads)
 * until the condition holds, failing after 10 s with the description given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void reset() throws Exception {
        // Replies to an earlier test's requests land now, not in this test's screens and data.
        waitUntil("the earlier test's requests", () -> true);
        // Drops the login and first-use flags saved by an earlier test. commit writes
        // synchronously, so the next read sees the cleared values.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_info", 0).edit().clear().commit();
        StubServer.getInstance().start();
        // The seed data comes back, undoing what the earlier test changed.
        StubServer.getInstance().reset();
        // AppManager outlives a test in the sandbox; screens are not destroyed at its end.
        Field listeners = AppManager.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(AppManager.getInstance())).clear();
        // ButterKnife takes clicks again once the main looper runs its re-enable post, which the
        // looper's reset between tests drops.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** The stand-in's data (SMS codes sent, landlords, houses, orders) as it is now. */
    protected static State backend() {
        return StubServer.getInstance().getState();
    }

    /** Whether no request of the app's two http clients is under way. */
    private static boolean networkQuiet() throws Exception {
        // Http keeps its client in the private field mClient.
        Field client = Http.class.getDeclaredField("mClient");
        client.setAccessible(true);
        // The app sends requests through both clients, so both must be idle.
        return ((OkHttpClient) client.get(Http.getInstance())).dispatcher().runningCallsCount() == 0
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    /**
     * Idles the main looper until the condition holds with no request under way, so a late reply
     * can't undo what was seen; fails after 10 s naming what was awaited. It returns only when the
     * network was quiet before an idle, stayed quiet through it and no reply is left due on the looper.
     */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        // The deadline runs on the wall clock, not the looper's clock, which idling can move.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Quiet is sampled before the idle as well as after. A reply that arrives during
                // the idle leaves work on the looper, so that round does not count.
                boolean quiet = networkQuiet();
                shadowOf(Looper.getMainLooper()).idle();
                if (quiet && networkQuiet() && shadowOf(Looper.getMainLooper()).isIdle() && condition.call()) {
                    return;
                }
                // fail throws an AssertionError, an Error, so the catch below does not wrap it.
                if (System.currentTimeMillis() > end) {
                    fail("Waited 10 s for: " + what);
                }
                // Gives the background threads time to deliver their replies.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /**
     * Saves the seeded landlord (seed userId 1001: complete and verified; 1002: new) as the logged-in
     * user, as the backend's landlord/landlordInfo returns him, and returns him.
     */
    protected static UserBean logIn(String landlordId) {
        // An array, so the anonymous listener can store the reply.
        final ApiUser[] reply = new ApiUser[1];
        MyHttpParams params = new MyHttpParams();
        params.setLandlordId(landlordId);
        Http.getInstance().getData(null, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/landlordInfo", params, ApiUser.class, new HttpListener<ApiUser>() {
            @Override
            public void data(ApiUser data) {
                reply[0] = data;
            }
        });
        waitUntil("landlordInfo of " + landlordId, () -> reply[0] != null);
        // Saved the same way as the app saves a login, so screens see this landlord.
        AppInfo.getInstance().saveUser(reply[0].getData());
        return reply[0].getData();
    }

    /** The text the screen's TextView (or EditText) shows. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's field. */
    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the screen's view, then lets the main looper run what the tap posted. */
    protected static void click(Activity screen, int id) {
        // performClick runs the listener at once; the idle then runs what it posted.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down from its top, as a finger asking for a refresh. */
    protected static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        // A 390 px drag down from near the top (y 10 to 400) over 300 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    /** Whether the list's refresh header shows. */
    protected static boolean refreshing(View list) {
        ArrayList<View> found = new ArrayList<>();
        // The refresh header is found by its exact text, so a changed header text makes this
        // report false.
        list.findViewsWithText(found, "正在刷新...", View.FIND_VIEWS_WITH_TEXT);
        // Only the first view with that text is looked at.
        return !found.isEmpty() && found.get(0).getVisibility() == View.VISIBLE;
    }

    /** The text of the latest toast shown, or null. */
    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
