package com.melmenia.homestay.assistant.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher's routing, as the app starts it: first use, logged out, complete and incomplete profile. */
public class LauncherTest extends AppTest {

    /**
     * Each call builds a fresh splash, so the route follows whatever state was set since the last
     * call.
     */
    private String route() {
        final Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The splash stays at least 4 s: the main looper's clock runs them out.
        waitUntil("the launcher to route", () -> {
            // Each poll moves the main clock 4 s, which is enough for the splash's wait.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
            return (next[0] = shadowOf(welcome).getNextStartedActivity()) != null;
        });
        return next[0].getComponent().getShortClassName();
    }

    @Test
    public void routesByFirstUseLoginAndProfile() {
        assertEquals(".ui.GuideActivity", route());
        AppInfo.getInstance().setFirst(false);
        assertEquals(".ui.LoginActivity", route());
        logIn("1001");
        assertEquals(".ui.MainActivity", route());
        logIn("1002");
        assertEquals(".ui.PerfectUserActivity", route());
    }

    /** The version reply lands at once: the splash waits out its 4 s without blocking the main thread. */
    @Test
    public void splashWaitsWithoutBlockingTheMainThread() {
        AppInfo.getInstance().setFirst(false);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // This poll is true at once. It only gives the version reply its chance to land.
        waitUntil("the version reply", () -> true);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // 3900 ms is just short of the 4 s, and the next 100 ms reaches it exactly.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(".ui.LoginActivity", shadowOf(welcome).getNextStartedActivity().getComponent().getShortClassName());
    }
}
