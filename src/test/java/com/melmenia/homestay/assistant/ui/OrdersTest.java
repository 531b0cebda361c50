/*
 * Drives the landlord's order screens in Robolectric against the backend's seeded orders: the
 * status tabs of the order list, the accept and refuse buttons of pending bookings, the order
 * details with prices, photos and appeal, the door-key dialog, and the earnings screen with its
 * three tabs. The tests log a landlord in, build MainActivity, and follow each screen it starts
 * through next, which checks the started intent and builds that activity from it. Lists are read
 * by laying out the whole RecyclerView and joining the status labels of its rows, and these checks
 * go through waitUntil. Changes are checked both on screen and in the orders the backend holds.
 */
package com.melmenia.homestay.assistant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.fra.AllFragment;
import com.melmenia.homestay.assistant.fra.NotsaleFragment;
import com.melmenia.homestay.assistant.fra.SaleFragment;
import com.melmenia.homestay.assistant.view.dialog.RxDialogSure;
import com.melmenia.homestay.lykj_library.dialog.WPriceDetailDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Orders (tab 0 of MainActivity) and earnings (Mine tab, 收益), against the seeded orders of landlord 1001. */
public class OrdersTest extends AppTest {

    /**
     * Status labels of every order landlord 1001's list shows before any tab is tapped, in list
     * order and joined by commas as showsStatuses compares them; twelve entries, with 待确认 twice
     * for the two pending bookings.
     */
    private static final String ALL = "待确认,待确认,待支付,已取消,已支付,入住中,已离店,申诉中,已完成,待评价,已评价,已退款";

    private static MainActivity main(Intent intent) {
        // setup runs the create, start and resume steps, so the activity's views exist before the
        // test looks for them.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The screen the activity started last, built from its intent. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Takes a started intent Robolectric recorded for this activity; checking its class first
        // makes a wrong screen fail here with both names. The controller is returned unbuilt, so
        // callers choose setup or other lifecycle steps.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The order rows of the list under root, all laid out. */
    private static List<View> rows(View root) {
        RecyclerView list = root.findViewById(R.id.mine_order_xrv);
        // Exact specs of 480 by 20000 pixels give the list room for every row, so the RecyclerView
        // makes a child for each; at a normal height only the rows that fit would be children, and
        // later statuses would be missing from the comparison.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children with the order-row id count; any other child of the list is left out
            // of the result.
            if (list.getChildAt(i).getId() == R.id.lr_incomeorder) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Waits until the list under root shows orders with these status labels, in this order. */
    private static void showsStatuses(final View root, final String statuses) {
        // The condition rebuilds the rows on every check, so a list that reloads after a tap is
        // read afresh. Example: two pending rows give 待确认,待确认, and because the comparison is exact
        // an extra or missing row fails.
        waitUntil("orders " + statuses, () -> {
            StringBuilder shown = new StringBuilder();
            for (View row : rows(root)) {
                // A comma goes before every label except the first, matching the format of ALL.
                shown.append(shown.length() > 0 ? "," : "").append(text(row, R.id.item_mine_order_status));
            }
            return shown.toString().equals(statuses);
        });
    }

    private static View page(Activity activity) {
        // The activity's content view, the root that row and text lookups search under.
        return activity.findViewById(android.R.id.content);
    }

    /** Taps the row's button and 确定 in the two-choice dialog that asks the question given. */
    private static void answer(View row, int button, String question) {
        row.findViewById(button).performClick();
        // The row button's dialog is taken as the latest AlertDialog; its message is checked
        // first, so 确定 is only pressed on the expected accept or refuse question.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the details of the first order in the tab, through the list row. */
    private static ActivityController<OrderdetailsActivity> details(int tab, String statuses) {
        MainActivity main = main(new Intent());
        showsStatuses(page(main), ALL);   // loaded before a tab is tapped
        main.findViewById(tab).performClick();
        // Waits for the tab's own list before taking its first row, which is the order that gets
        // opened.
        showsStatuses(page(main), statuses);
        rows(page(main)).get(0).performClick();
        final ActivityController<OrderdetailsActivity> details = next(main, OrderdetailsActivity.class).setup();
        // An empty status text means the details are not filled yet; the wait ends once any status
        // shows.
        waitUntil("order details", () -> !text(page(details.get()), R.id.tv_order_status).isEmpty());
        return details;
    }

    @Test
    public void listsOrdersByStatusTab() {
        logIn("1001");
        MainActivity main = main(new Intent());
        showsStatuses(page(main), ALL);
        // tabs and shown are parallel arrays: tapping tabs[i] must leave exactly shown[i] in the
        // list, e.g. rb_complete gives the four finished statuses and rb_whole, tapped last,
        // brings back ALL.
        int[] tabs = {R.id.rb_confirmed, R.id.rb_payment, R.id.rb_stat_in, R.id.rb_inoccupancy, R.id.rb_complete,
                R.id.rb_canceled, R.id.rb_refund, R.id.rb_appeal, R.id.rb_whole};
        String[] shown = {"待确认,待确认", "待支付", "已支付", "入住中", "已离店,已完成,待评价,已评价", "已取消", "已退款", "申诉中", ALL};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            showsStatuses(page(main), shown[i]);
        }
    }

    @Test
    public void pushLaunchOpensToConfirmTab() {
        logIn("1001");
        // With the isPush extra the screen starts on the pending-bookings tab, so only the two 待确认
        // orders are listed without any tap.
        MainActivity main = main(new Intent().putExtra("isPush", true));
        showsStatuses(page(main), "待确认,待确认");
        assertEquals(R.id.rb_confirmed, ((RadioGroup) main.findViewById(R.id.rg_bottom)).getCheckedRadioButtonId());
    }

    @Test
    public void acceptsAndRefusesPendingBookings() {
        logIn("1001");
        MainActivity main = main(new Intent());
        showsStatuses(page(main), ALL);   // loaded before a tab is tapped
        main.findViewById(R.id.rb_confirmed).performClick();
        showsStatuses(page(main), "待确认,待确认");
        // Accepting the first pending booking, O3001, sets its backend status to 2 and takes it
        // out of this tab, leaving one row.
        answer(rows(page(main)).get(0), R.id.confirm, "确定接受该订单吗？");
        showsStatuses(page(main), "待确认");
        assertEquals(2, backend().getOrder("O3001").get("orderStatus").getAsInt());

        // The remaining row, O3002, is refused: its status becomes 3 and the emptied tab shows the
        // empty page instead of rows.
        answer(rows(page(main)).get(0), R.id.cancel, "确定拒绝该订单吗？");
        waitUntil("the empty page", () -> main.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        assertEquals(3, backend().getOrder("O3002").get("orderStatus").getAsInt());
    }

    @Test
    public void refusedAnswerKeepsListAndShowsReason() {
        logIn("1001");
        MainActivity main = main(new Intent());
        showsStatuses(page(main), ALL);   // loaded before a tab is tapped
        main.findViewById(R.id.rb_confirmed).performClick();
        showsStatuses(page(main), "待确认,待确认");
        backend().getOrder("O3001").addProperty("orderStatus", 3);   // the guest cancelled meanwhile
        answer(rows(page(main)).get(0), R.id.confirm, "确定接受该订单吗？");
        // The booking was accepted although the backend already held it as cancelled: the app must
        // show the refusal toast, keep both rows, and leave the backend status at 3.
        waitUntil("the refusal", () -> "订单状态已变更，请刷新".equals(latestToast()));
        showsStatuses(page(main), "待确认,待确认");
        assertEquals(3, backend().getOrder("O3001").get("orderStatus").getAsInt());
    }

    @Test
    public void showsDetailsPriceAndPhotos() {
        logIn("1001");
        ActivityController<OrderdetailsActivity> controller = details(R.id.rb_complete, "已离店,已完成,待评价,已评价");
        final OrderdetailsActivity details = controller.get();
        assertEquals("已离店", text(page(details), R.id.tv_order_status));
        assertEquals("郑爽 13700137007", text(page(details), R.id.tv_contact));
        assertEquals("¥436.00", text(page(details), R.id.tv_price));

        details.findViewById(R.id.rl_price).performClick();
        // Idling the main looper lets the price dialog's fragment be added before it is looked up
        // by its tag.
        shadowOf(details.getMainLooper()).idle();
        View prices = ((Fragment) details.getSupportFragmentManager().findFragmentByTag("WPriceDetailDialog")).getView();
        assertEquals("¥436.00", text(prices, R.id.price_online));
        // The price dialog repeats the order's total and lists two entries for this order.
        assertEquals(2, ((RecyclerView) prices.findViewById(R.id.price_rlv)).getAdapter().getItemCount());

        int[] buttons = {R.id.rl_pic_in, R.id.rl_pic_out};
        String[] titles = {"入住照片", "退房照片"};
        // buttons and titles are parallel: check-in photos show one image in each grid, check-out
        // photos one in the first grid and two in the second, hence i + 1.
        for (int i = 0; i < 2; i++) {
            details.findViewById(buttons[i]).performClick();
            // Peeks without taking the intent, so next can still take it once the photos page has
            // started.
            waitUntil("the photos page", () -> shadowOf(details).peekNextStartedActivity() != null);
            Activity pictures = next(details, OrderPicturesActivity.class).setup().get();
            assertEquals(titles[i], text(page(pictures), R.id.title));
            assertEquals(1, ((ViewGroup) pictures.findViewById(R.id.gridelayout1)).getChildCount());
            assertEquals(i + 1, ((ViewGroup) pictures.findViewById(R.id.gridelayout2)).getChildCount());
        }

        // Turned while the prices show: the system makes the dialog again, with its prices.
        controller.recreate();
        // After recreate the controller holds a new activity, so the dialog is looked up again in
        // that activity's fragment manager.
        View again = ((Fragment) controller.get().getSupportFragmentManager().findFragmentByTag("WPriceDetailDialog")).getView();
        assertEquals("¥436.00", text(again, R.id.price_online));
    }

    /** The locks dialog made for no room yet shows the locks of the room it is given. */
    @Test
    public void lockDialogShowsTheRoomGivenLater() {
        logIn("1001");
        // The dialog is made with 0 and given its room only afterwards through setRoomid; the wait
        // passes once the list shows R101's two locks.
        RxDialogSure dialog = new RxDialogSure(main(new Intent()), 0);
        dialog.setRoomid("R101");
        final ListView locks = dialog.findViewById(R.id.lv_dialoglistview);
        waitUntil("R101's locks", () -> locks.getAdapter() != null && locks.getAdapter().getCount() == 2);
    }

    @Test
    public void sendsDoorKeyToGuest() {
        logIn("1001");
        MainActivity main = main(new Intent());
        showsStatuses(page(main), ALL);   // loaded before a tab is tapped
        main.findViewById(R.id.rb_stat_in).performClick();
        showsStatuses(page(main), "已支付");
        // O3005, the one paid order, has the send-key button; the dialog it opens lists the
        // house's two locks.
        rows(page(main)).get(0).findViewById(R.id.send_key).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView locks = dialog.findViewById(R.id.lv_dialoglistview);
        waitUntil("the house's locks", () -> locks.getAdapter() != null && locks.getAdapter().getCount() == 2);

        // Sending before any lock is picked is refused with the add-device toast.
        dialog.findViewById(R.id.tv_sendkey).performClick();
        assertEquals("请添加设备！", latestToast());
        for (int i = 0; i < 2; i++) {
            // Each lock is picked through performItemClick with a freshly made row view, the way a
            // tap on the row reports it.
            locks.performItemClick(locks.getAdapter().getView(i, null, locks), i, i);
        }
        dialog.findViewById(R.id.tv_sendkey).performClick();
        waitUntil("the key sent", () -> backend().getOrder("O3005").has("sentLocks"));
        // Both lock codes reach the order in the backend; after that the dialog closes and
        // confirms with a toast.
        assertEquals("[\"QN-1001\",\"JS-2001\"]", backend().getOrder("O3005").get("sentLocks").toString());
        waitUntil("the dialog closed", () -> !dialog.isShowing());
        assertEquals("钥匙已发送给房客", latestToast());
    }

    @Test
    public void appealsOrderFromDetails() {
        logIn("1001");
        ActivityController<OrderdetailsActivity> controller = details(R.id.rb_stat_in, "已支付");
        final OrderdetailsActivity details = controller.get();
        details.findViewById(R.id.tv_appeal).performClick();
        final Activity appeal = next(details, OrderAppealActivity.class).setup().get();

        // Submitting with empty content is refused by toast, and the appeal screen stays open.
        appeal.findViewById(R.id.tv_title_skip).performClick();
        assertEquals("申诉内容不能为空", latestToast());
        shadowOf(appeal.getMainLooper()).idle();
        ((EditText) appeal.findViewById(R.id.et_content)).setText("房客入住期间损坏了门锁");
        appeal.findViewById(R.id.tv_title_skip).performClick();
        // A successful appeal finishes the appeal screen; the backend order then has status 7 and
        // the typed text as appealContent.
        waitUntil("the appeal", () -> appeal.isFinishing());
        assertEquals("申诉已提交", latestToast());
        assertEquals(7, backend().getOrder("O3005").get("orderStatus").getAsInt());
        assertEquals("房客入住期间损坏了门锁", backend().getOrder("O3005").get("appealContent").getAsString());

        controller.pause().resume();   // back on the details: an order under appeal can't be appealed again
        waitUntil("the new status", () -> "申诉中".equals(text(page(details), R.id.tv_order_status)));
        assertEquals(View.GONE, details.findViewById(R.id.tv_appeal).getVisibility());
    }

    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that type, and fails with an
        // AssertionError naming the type when none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static MyearningsActivity earnings() {
        MainActivity main = main(new Intent());
        main.findViewById(R.id.rb_mine).performClick();
        // Idles so the Mine tab's views exist before its earnings entry is tapped.
        shadowOf(main.getMainLooper()).idle();
        main.findViewById(R.id.mine_shouyi).performClick();
        Activity earnings = next(main, MyearningsActivity.class).setup().get();
        ((ViewGroup) earnings.findViewById(R.id.mtablayout)).getChildAt(2).performClick();   // 未打款
        // Idles so the tab switch is done before the caller reads the screen.
        shadowOf(earnings.getMainLooper()).idle();
        return (MyearningsActivity) earnings;
    }

    @Test
    public void showsEarningsTotalsAndPaidUnpaidOrders() {
        logIn("1001");
        final MyearningsActivity earnings = earnings();
        // The totals add up: 2080.00 already paid plus 4564.00 unpaid is the 6644.00 total.
        waitUntil("the totals", () -> "6644.00".equals(text(page(earnings), R.id.tv_xstotal_income)));
        assertEquals("2080.00", text(page(earnings), R.id.tv_xsalready_hit_money));
        assertEquals("4564.00", text(page(earnings), R.id.tv_xsnon_payment));
        // AllFragment leaves out the pending, unpaid, cancelled and refunded orders; SaleFragment
        // and NotsaleFragment split its seven orders into the two 已完成 and 已评价 ones and the other
        // five.
        showsStatuses(tab(earnings, AllFragment.class), "已支付,入住中,已离店,申诉中,已完成,待评价,已评价");
        showsStatuses(tab(earnings, SaleFragment.class), "已完成,已评价");
        showsStatuses(tab(earnings, NotsaleFragment.class), "已支付,入住中,已离店,申诉中,待评价");
    }

    @Test
    public void earningsTabsWithNoOrdersShowTheEmptyPage() {
        // Landlord 1002 has no orders, so each of the three earnings tabs must show its empty
        // page.
        logIn("1002");
        final MyearningsActivity earnings = earnings();
        for (final Class<? extends Fragment> type : Arrays.asList(AllFragment.class, SaleFragment.class, NotsaleFragment.class)) {
            waitUntil("暂无订单 in " + type.getSimpleName(),
                    () -> tab(earnings, type).findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        }
    }
}
