/*
 * Exercises the smart-lock screens with Robolectric against the stub backend. The tests cover
 * linking and unlinking lock-platform accounts, choosing a lock from the profile or the profile
 * wizard, and binding and unbinding a house's locks, ending with the send-key dialog of an order
 * on that house. Screens are reached by tapping the view that starts them and building the started
 * intent through open(), so each screen gets the extras the app sent. Rows and views are found by
 * their exact shown text through row() and find(), and results are checked both on screen and in
 * the landlord and house records the backend holds.
 */
package com.melmenia.homestay.assistant.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.dialog.LockStyleDialog;
import com.melmenia.homestay.assistant.view.dialog.RxDialogSure;
import com.melmenia.homestay.lykj_library.bean.HouseBean;
import com.melmenia.homestay.lykj_library.bean.Params;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Smart locks: the landlord's lock-platform accounts, lock settings from the profile, a house's
 * locks (bind, unbind) and the bound locks the order's send-key dialog lists.
 */
public class LocksTest extends AppTest {

    @Test
    public void linksAndUnlinksAPlatformAccount() {
        // User 1002 has no linked accounts yet, so the list first shows its empty page.
        logIn("1002");
        JushuLockActivity list = open(mine(), R.id.ll_jushu, JushuLockActivity.class);
        waitUntil("the empty account list", () -> list.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);

        JushuAddActivity add = open(list, R.id.tv_title_add, JushuAddActivity.class);
        // Picks the 榉树智能锁 type and fills all three fields; the third one is required for this
        // type.
        fill(add, "js_zhang", "js123456", "JS-APP-7781", "榉树智能锁");
        waitUntil("the account linked", add::isFinishing);
        assertEquals("添加成功", latestToast());
        waitUntil("the list reloaded", () -> row(list, R.id.jushu_ai_xrv, "js_zhang") != null);
        // The row shows the account's platform name as well as its user name.
        assertNotNull(find(row(list, R.id.jushu_ai_xrv, "js_zhang"), "榉树智能锁"));
        // The stored record for that account has lockType 2.
        assertEquals("2", lockUser("13900139000", "js_zhang").get("lockType").getAsString());

        row(list, R.id.jushu_ai_xrv, "js_zhang").findViewById(R.id.ll_delete).performClick();
        // Unlinking asks for confirmation first; after 确定 the account is removed and the list
        // falls back to its empty page.
        confirm();
        waitUntil("the account unlinked", () -> list.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        assertNull(lockUser("13900139000", "js_zhang"));
    }

    @Test
    public void refusesAWrongPlatformPassword() {
        logIn("1001");
        JushuAddActivity add = Robolectric.buildActivity(JushuAddActivity.class).setup().get();
        // null leaves the third field untouched.
        fill(add, "qn_li", "wrong1", null, "青柠智能锁");
        waitUntil("the refusal", () -> "智能锁账号或密码错误".equals(latestToast()));
        assertFalse(add.isFinishing());
        // A refused account is not stored for the landlord.
        assertNull(lockUser("13800138000", "qn_li"));
    }

    @Test
    public void asksForTheExtraParameterOfJushu() {
        logIn("1001");
        JushuAddActivity add = Robolectric.buildActivity(JushuAddActivity.class).setup().get();
        // An empty third field with this type is caught on the screen: the toast is checked right
        // after the tap, with no wait for the backend.
        fill(add, "js_new", "js123456", "", "榉树智能锁");
        assertEquals("请输入其他参数", latestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void setsALockFromTheProfile() {
        logIn("1001");
        SetLockMessageActivity set = open(mine(), R.id.ll_lock, SetLockMessageActivity.class);
        // Rows appear once the locks of the linked accounts have loaded.
        waitUntil("the accounts' locks", () -> row(set, R.id.rv_lock, "榉树门锁-次卧") != null);
        // The account line lists each linked account as a platform name and a user name.
        assertEquals("青柠 qn_zhang、榉树 js_zhang", text(set, R.id.tv_lock_user));
        assertEquals(View.GONE, set.findViewById(R.id.tv_no_lock).getVisibility());

        row(set, R.id.rv_lock, "青柠门锁-主卧").performClick();
        // Tapping a lock picks it and closes the screen.
        waitUntil("the lock chosen", set::isFinishing);
    }

    @Test
    public void profileWizardWithoutAccountsShowsNoLocks() {
        logIn("1002");
        PerfectUserActivity wizard = Robolectric.buildActivity(PerfectUserActivity.class).setup().get();
        SetLockMessageActivity set = open(wizard, R.id.ll_lock, SetLockMessageActivity.class);
        // Without accounts, the screen shows its no-lock note.
        waitUntil("no locks", () -> set.findViewById(R.id.tv_no_lock).getVisibility() == View.VISIBLE);
        assertEquals("未添加", text(set, R.id.tv_lock_user));
        // The account row leads to the account list; open() fails if another screen starts.
        open(set, R.id.rl_lock_user, JushuLockActivity.class);
    }

    @Test
    public void bindsAndUnbindsAHousesLocks() {
        logIn("1001");
        // R102 already has one lock bound.
        AddLockActivity locks = houseLocks("R102");
        waitUntil("the bound lock", () -> row(locks, R.id.rv_my_lock, "青柠门锁-主卧") != null);

        tap(locks, R.id.tv_title_add);
        // The type dialog is a fragment tagged LockStyleDialog; its second option lists that
        // platform's locks.
        LockStyleDialog style = (LockStyleDialog) locks.getSupportFragmentManager().findFragmentByTag("LockStyleDialog");
        style.getView().findViewById(R.id.rent_style_2).performClick();
        waitUntil("the platform's locks", () -> row(locks, R.id.rv_query_lock, "榉树门锁-大门") != null);
        assertEquals("榉树智能锁", text(locks, R.id.tv_query_title));

        // Binds the front-door lock once the confirmation is accepted.
        row(locks, R.id.rv_query_lock, "榉树门锁-大门").findViewById(R.id.rl_bangding).performClick();
        confirm();
        waitUntil("the lock bound", () -> row(locks, R.id.rv_my_lock, "榉树门锁-大门") != null);
        // After it reloads, the platform list marks the bound lock with 已绑定.
        waitUntil("shown as bound", () -> find(row(locks, R.id.rv_query_lock, "榉树门锁-大门"), "已绑定") != null);

        row(locks, R.id.rv_my_lock, "青柠门锁-主卧").findViewById(R.id.delete).performClick();
        confirm();
        waitUntil("the lock unbound", () -> row(locks, R.id.rv_my_lock, "青柠门锁-主卧") == null);
        // Only JS-2001 is left in the house's stored locks.
        assertNotNull(with(backend().getHouse("R102").getAsJsonArray("locks"), "deviceId", "JS-2001"));
        assertEquals(1, backend().getHouse("R102").getAsJsonArray("locks").size());

        // The send-key dialog of an order on this house lists the house's locks now.
        final RxDialogSure keys = new RxDialogSure(locks, "R102", "O3007");
        keys.show();
        // The dialog's locks appear only some time after it is shown, hence the wait.
        waitUntil("the send-key dialog's locks", () -> find(keys.getWindow().getDecorView(), "榉树门锁-大门") != null);
        // The unbound lock is no longer offered.
        assertNull(find(keys.getWindow().getDecorView(), "青柠门锁-主卧"));
    }

    /** Opens the house hub as a house list row does, waits for the house, then taps 房屋门锁. */
    private static AddLockActivity houseLocks(String roomId) {
        // Only the room id is set; the rest of the house appears once the hub has loaded it, which
        // the wait below watches.
        HouseBean house = new HouseBean();
        house.setRoomId(roomId);
        Params params = new Params();
        params.setHouse(house);
        final HouseInformationActivity hub = Robolectric.buildActivity(HouseInformationActivity.class,
                new Intent().putExtra("parames", params)).setup().get();
        // Once the house has loaded, the type row shows the type and the rental mode joined by a
        // slash.
        waitUntil("the house", () -> text(hub, R.id.tv_leixing).contains("/"));
        return open(hub, R.id.rl_lock, AddLockActivity.class);
    }

    /** The Mine tab of the main screen. */
    private static MainActivity mine() {
        // Builds a fresh main screen on each call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_mine);
        return main;
    }

    /** Taps the view and builds the screen that tap started (with the extras it was given). */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        tap(from, id);
        // Takes the next started intent without skipping any, so the tap must start the expected
        // screen first; the assertion fails otherwise.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work the click posted runs before the caller reads the screen.
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the lock type on the add screen's wheel, types the account and saves. */
    private static void fill(JushuAddActivity add, String user, String password, String other, String type) {
        tap(add, R.id.rl_select);
        Dialog picker = ShadowDialog.getLatestDialog();
        View item = find(picker.getWindow().getDecorView(), type);
        // The item's vertical centre in the wheel's coordinates, since getTop is relative to the
        // item's parent, which is the wheel.
        float y = item.getTop() + item.getHeight() / 2f;
        View wheel = (View) item.getParent();
        long now = SystemClock.uptimeMillis();
        // A down and an up at that point with no move between them, so the wheel reads a tap on
        // the item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        // Pressing 确定 on the picker stores the choice, which the type label then shows.
        find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(type, text(add, R.id.tv_jushu_select));
        ((EditText) add.findViewById(R.id.et_add_usename)).setText(user);
        ((EditText) add.findViewById(R.id.et_add_password)).setText(password);
        // null skips the third field, while an empty string clears it.
        if (other != null) {
            ((EditText) add.findViewById(R.id.et_add_other)).setText(other);
        }
        tap(add, R.id.tv_title_preservation);
    }

    /** Presses 确定 on the confirmation the app shows. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so what the press posted runs before the caller checks.
        shadowOf(getMainLooper()).idle();
    }

    /** The shown row of the list that holds the text, or null. */
    private static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        // A hidden list counts as having no rows. Only attached children are searched, so a row
        // scrolled out of view is not found.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A shown view under root whose text is exactly the given one, or null. */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A null root, as when a row was not found, gives null instead of an exception.
        if (root != null) {
            // findViewsWithText matches views whose text contains the string, ignoring case, so
            // the loop below keeps only exact matches that are shown.
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        for (View view : found) {
            // Each match is cast to TextView.
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    private static JsonObject lockUser(String phone, String user) {
        // Looks up the landlord's linked lock accounts by phone and searches them by user name.
        return with(backend().getLandlord(phone).getAsJsonArray("lockUsers"), "lockUser", user);
    }

    /** The backend's object in the array whose key holds the value, or null. */
    private static JsonObject with(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            // Each element must be an object holding the key; the first match is returned.
            if (value.equals(element.getAsJsonObject().get(key).getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
