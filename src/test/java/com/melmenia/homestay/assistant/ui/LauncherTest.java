package com.melmenia.homestay.assistant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher's routing, as the app starts it: first use, logged out, complete and incomplete profile. */
public class LauncherTest extends AppTest {

    private String route() {
        final Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        waitUntil("the launcher to route", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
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
}
