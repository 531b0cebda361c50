/*
 * Drives the landlord's house screens through Robolectric against the stub backend. Each test logs
 * a user in, opens the main screen's houses tab through houses(), then taps rows, buttons and
 * dialogs, and checks both the texts shown and the house records the backend holds. houses() must
 * run first in a test, because it stores the main screen's controller that list(), tab() and hub()
 * read. A screen that a tap starts is found with started() and built from that same intent, so the
 * extras the app put in reach it; screens opened for a result get their result handed back through
 * receiveResult. Rows are addressed by adapter position, with house row n at position n+1.
 */
package com.melmenia.homestay.assistant.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.dialog.RentStyleDialog;
import com.melmenia.homestay.assistant.fra.HousFragment;
import com.melmenia.homestay.assistant.fra.HouseNotsaleFragment;
import com.melmenia.homestay.assistant.fra.HouseSaleFragment;
import com.melmenia.homestay.backend.StubServer;
import com.melmenia.homestay.lykj_library.bean.Params;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import view.SwitchButton;

/** Houses: the two lists, publishing a house, the house hub, its type and its address. */
public class HousesTest extends AppTest {

    /**
     * Set by houses() and read by list(), tab() and hub(). Calling pause().resume() on it makes
     * the tabs load their lists again, which the tests use to see changes without a restart.
     */
    private ActivityController<MainActivity> mMain;

    /** MainActivity on the houses tab, both lists loaded. */
    private MainActivity houses() {
        // setup() runs the lifecycle through resume and makes the screen visible, so the tab click
        // below reaches views that are laid out.
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        mMain.get().findViewById(R.id.rb_find).performClick();
        // Waits until both pages have an adapter, so the tests that follow can read rows without a
        // wait of their own.
        waitUntil("both house lists", () -> list(HouseSaleFragment.class).getAdapter() != null
                && list(HouseNotsaleFragment.class).getAdapter() != null);
        return mMain.get();
    }

    /**
     * Looks among the houses tab's child fragments for a page of the given type that has a view,
     * and returns its list. A page whose view is not created yet is passed over, and if none
     * matches, the test fails with that page's name.
     */
    private XRecyclerView list(Class<? extends Fragment> page) {
        for (Fragment f : tab(HousFragment.class).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.mine_order_xrv);
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** The main screen's tab of that type. */
    private Fragment tab(Class<? extends Fragment> type) {
        // Searches only the main screen's own fragment manager, so the nested house pages are
        // reached through list() and not from here.
        for (Fragment f : mMain.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The texts of the given view in each row shown, in order. */
    private static List<String> column(XRecyclerView rv, int id) {
        // Runs the main looper's pending work first, so binds and layouts posted by a load are
        // already in the rows read below.
        shadowOf(getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView text = rv.getChildAt(i).findViewById(id);
            // Rows that lack the view are skipped rather than failing, so only rows carrying that
            // view add entries.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Drags the list up, as a finger reaching its end. */
    private static void dragUp(View v) {
        // The finger goes down 10 px above the bottom edge, moves to half that height after 100 ms
        // and lifts at 400 ms. For a list 810 px high it goes from y 800 to y 400, a drag of 400
        // px upward.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y / 2, 0));
    }

    /** Waits for the screen to start the given screen (passing over others started before it). */
    private static Intent started(Activity from, Class<?> cls) {
        // A one-slot array lets the lambda hand out the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName() + " started", () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // Each non-matching intent is taken off the queue for good, so a later call cannot
            // find a screen that was skipped here.
            while (i != null && !cls.getName().equals(i.getComponent().getClassName())) {
                i = shadowOf(from).getNextStartedActivity();
            }
            // Stores the match, or null, on every try; the wait ends once a matching intent turns
            // up.
            return (found[0] = i) != null;
        });
        return found[0];
    }

    /**
     * Builds the screen from the intent the app started, so the extras it was sent reach onCreate,
     * and runs it through to visible.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Picks a province and city in the city picker the screen opened, and confirms. */
    private static void pickCity(Activity map, String province, String city) {
        click(map, R.id.rl_city);
        // The picker is taken as the newest dialog shown, so this must run right after the city
        // tap, before any other dialog opens.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Province goes first, then city; each pair holds a list's content description and the
        // item to pick in that list.
        for (String[] pick : new String[][]{{"省份", province}, {"城市", city}}) {
            ArrayList<View> found = new ArrayList<>();
            picker.findViewsWithText(found, pick[0], View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // Takes the first view carrying that description and casts it; if none is found,
            // get(0) fails the test.
            ListView list = (ListView) found.get(0);
            for (int i = 0; i < list.getCount(); i++) {
                if (pick[1].equals(String.valueOf(list.getItemAtPosition(i)))) {
                    // Every item whose text equals the wanted name is clicked, with its position
                    // as id. A name that is absent clicks nothing, and the error shows up only in
                    // the later checks.
                    list.performItemClick(null, i, i);
                }
            }
        }
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text and the first match is pressed.
        picker.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    /** Taps the middle of the map. */
    private static void tapMap(Activity map) {
        View v = map.findViewById(R.id.bmapView);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same centre point 50 ms apart, with no move between them, so the
        // map sees a single tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    /** Picks the house type (in the screen it opens) and the rental mode (in its dialog). */
    private static void pickTypeAndRental(FragmentActivity screen, int type, int rentalId) {
        click(screen, R.id.rl_hous_type);
        // The type tap starts the picker for a result. That intent is used both to build the
        // picker and to hand its result back.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectHouseStyleActivity select = Robolectric.buildActivity(SelectHouseStyleActivity.class, pick).setup().get();
        ListView types = select.findViewById(R.id.list);
        waitUntil("house types", () -> types.getAdapter() != null);
        // Taps the item at position type, with the position as id. In these tests index 2 is saved
        // as roomTypeId 3 and index 3 as roomTypeId 4.
        types.performItemClick(null, type, type);
        // Hands the picker's result intent back to the screen as onActivityResult, as Android
        // would when the picker finishes.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        click(screen, R.id.ral_rental_mode);
        // Only a RentStyleDialog fragment gets the click; if the rental tap showed none, nothing
        // is picked.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RentStyleDialog) {
                f.getView().findViewById(rentalId).performClick();
            }
        }
    }

    /** Taps the list's row (0 = first) and opens the house hub it starts, loaded. */
    private HouseInformationActivity hub(Class<? extends Fragment> page, int row) {
        XRecyclerView rows = list(page);
        // Reading the column idles the looper and binds the rows, so the view holder looked up
        // below exists; the lookup returns null for a position that is not laid out.
        column(rows, R.id.tv_title);
        // Position row + 1, because house row 0 sits at adapter position 1 in these lists.
        rows.findViewHolderForAdapterPosition(row + 1).itemView.performClick();
        // The hub loads the house in onCreate and again in onResume: let each land in turn.
        ActivityController<HouseInformationActivity> screen = Robolectric.buildActivity(HouseInformationActivity.class,
                started(mMain.get(), HouseInformationActivity.class)).create();
        HouseInformationActivity hub = screen.get();
        // Only create() has run so far, so the details seen here come from the onCreate load.
        waitUntil("the house's details", () -> hub.setParams().getHouseDetail() != null);
        // Kept by reference so that the second load's details can be told apart from the first.
        Object first = hub.setParams().getHouseDetail();
        // The remaining lifecycle steps, run in order, bring about the onResume load.
        screen.start().postCreate(null).resume().visible();
        // Compares by identity: the wait ends once the resume load has put a new details object in
        // place, whatever its contents.
        waitUntil("the details again", () -> hub.setParams().getHouseDetail() != first);
        return hub;
    }

    /**
     * Returns one text per id, in the order given, so a test can compare a screen's labels in one
     * assertion.
     */
    private static List<String> texts(Activity a, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(a, id));
        }
        return texts;
    }

    /** Whether the first three address rows are ticked. */
    private static List<Boolean> ticks(XRecyclerView rows) {
        List<Boolean> ticks = new ArrayList<>();
        // Adapter positions 1 to 3 hold the first three addresses; a position that is not laid out
        // gives null and fails here.
        for (int i = 1; i <= 3; i++) {
            ticks.add(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_checked).isSelected());
        }
        return ticks;
    }

    /** Whether the list's loading footer shows. */
    private static boolean loading(XRecyclerView rv) {
        ArrayList<View> found = new ArrayList<>();
        rv.findViewsWithText(found, "正在加载...", View.FIND_VIEWS_WITH_TEXT);
        // False when no view holds that text, or when the footer holding it is hidden.
        return !found.isEmpty() && found.get(0).getVisibility() == View.VISIBLE;
    }

    /** Taps the hub's action button, confirms, and waits for the hub to close. */
    private static void act(HouseInformationActivity hub, String label) {
        // Checks the button's label first, so the action taken is the one the house's state
        // offers.
        assertEquals(label, text(hub, R.id.bt_tijiao));
        click(hub, R.id.bt_tijiao);
        // Presses the positive button of the newest alert dialog, which is the confirmation the
        // tap just showed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The status checks that follow read the backend only after the hub has finished.
        waitUntil(label + " done", hub::isFinishing);
    }

    private static int status(String roomId) {
        // Read from the backend's stored house, not from the screen; for a deleted house getHouse
        // returns null and this fails.
        return backend().getHouse(roomId).get("roomStatus").getAsInt();
    }

    /** The new house's id, from the hub the publishing flow ends on. */
    private static String createdHouse(HousingTypeActivity type) {
        click(type, R.id.tv_button_next);
        // The publishing flow ends by starting the hub with a Params extra under "parames"; the
        // new house's id is read from that extra's house.
        return ((Params) started(type, HouseInformationActivity.class).getSerializableExtra("parames")).getHouse().getRoomId();
    }

    private static String field(String roomId, String key) {
        // Returns the stored field as a string, so numeric fields compare as text, such as "4".
        return backend().getHouse(roomId).get(key).getAsString();
    }

    @Test
    public void listsHousesOnAndOffSaleByPages() {
        // User 1001 has two houses on sale, and three others in the first page of the not-for-sale
        // list.
        logIn("1001");
        houses();
        assertEquals(Arrays.asList("三里屯阳光两居室近地铁", "中关村安静独立单间"), column(list(HouseSaleFragment.class), R.id.tv_title));
        // Titles and prices are read from the same rows in the same order, so row 0 is priced
        // ¥388.
        assertEquals(Arrays.asList("¥388", "¥218"), column(list(HouseSaleFragment.class), R.id.tv_price));
        XRecyclerView notSale = list(HouseNotsaleFragment.class);
        assertEquals(Arrays.asList("审核中", "待完善", "审核未通过"), column(notSale, R.id.tv_tag));
        // Dragging loads the second page; the list grows from 3 rows to 4, with the new page
        // appended after the first.
        dragUp(notSale);
        waitUntil("the next page appended", () -> column(notSale, R.id.tv_title).size() == 4);
        assertEquals(Arrays.asList("西湖边茶园独栋小院", "未设置房源名称", "春熙路合住温馨房间", "后海海景精品单间"), column(notSale, R.id.tv_title));
        // Once the page has landed, the loading footer must be gone.
        assertFalse(loading(notSale));
    }

    @Test
    public void onSaleListLoadsNextPage() {
        // Set before login so the first load already sees R103 and R104 on sale, four houses in
        // all.
        backend().getHouse("R103").addProperty("roomStatus", 1);
        backend().getHouse("R104").addProperty("roomStatus", 1);
        logIn("1001");
        houses();
        XRecyclerView onSale = list(HouseSaleFragment.class);
        // Only three arrive with the first load, so the fourth needs a page load.
        assertEquals(3, column(onSale, R.id.tv_title).size());
        dragUp(onSale);
        waitUntil("the next page appended", () -> column(onSale, R.id.tv_title).size() == 4);
        assertEquals(Arrays.asList("三里屯阳光两居室近地铁", "中关村安静独立单间", "西湖边茶园独栋小院", "未设置房源名称"), column(onSale, R.id.tv_title));
        assertFalse(loading(onSale));
    }

    /** A row the list binds again for a house without pictures drops the picture of the house it showed. */
    @Test
    public void recycledRowShowsNoPictureOfAnotherHouse() {
        // R102 gets an empty picture list, so binding it must clear whatever the reused row showed
        // before.
        backend().getHouse("R102").add("imgList", new JsonArray());
        logIn("1001");
        houses();
        XRecyclerView onSale = list(HouseSaleFragment.class);
        column(onSale, R.id.tv_title);
        // Position 1 is R101's row, whose picture loads first.
        RecyclerView.ViewHolder first = onSale.findViewHolderForAdapterPosition(1);
        ImageView picture = first.itemView.findViewById(R.id.iv_image);
        waitUntil("R101's picture", () -> picture.getDrawable() != null);
        // Binds that same holder to position 2, which is R102, as the list does when it reuses a
        // row.
        onSale.getAdapter().bindViewHolder(first, 2);
        assertEquals("中关村安静独立单间", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        // With no pictures, the image view must be empty rather than still showing R101's picture.
        assertNull(picture.getDrawable());
    }

    /** The network drops: a refresh or a page that fails ends its spinner, in both house lists and both address lists. */
    @Test
    public void failedLoadsEndTheirSpinners() {
        logIn("1001");
        MainActivity main = houses();
        click(main, R.id.rl_hous_add);
        // Each address screen is kept open and its list is read once loaded, so all four lists can
        // be refreshed after the server stops.
        XRecyclerView saved = next(main, AddressActivity.class).findViewById(R.id.address_huos_xrv);
        waitUntil("saved addresses", () -> column(saved, R.id.address).size() >= 3);
        HouseInformationActivity hub = hub(HouseSaleFragment.class, 1);
        click(hub, R.id.rl_address);
        XRecyclerView choices = next(hub, UpdateAddressActivity.class).findViewById(R.id.address_huos_xrv);
        waitUntil("addresses to choose", () -> column(choices, R.id.address).size() >= 3);
        List<XRecyclerView> lists = Arrays.asList(list(HouseSaleFragment.class), list(HouseNotsaleFragment.class), saved, choices);
        // Stopping the stub server makes every later request fail.
        StubServer.getInstance().stop();
        // The waits below expect one more toast for each failed request: four after the refreshes,
        // and five after the page load.
        int toasts = ShadowToast.shownToastCount();
        for (XRecyclerView each : lists) {
            pullDown(each);
        }
        waitUntil("the refreshes refused", () -> ShadowToast.shownToastCount() >= toasts + 4);
        for (XRecyclerView each : lists) {
            // A refresh that failed must not leave its spinner running.
            assertFalse(refreshing(each));
        }
        XRecyclerView notSale = list(HouseNotsaleFragment.class);
        dragUp(notSale);
        waitUntil("the page refused", () -> ShadowToast.shownToastCount() >= toasts + 5);
        assertFalse(loading(notSale));
    }

    @Test
    public void unverifiedLandlordIsAskedToVerify() {
        logIn("1002");
        MainActivity main = houses();
        // The empty layout sits beside the list in the page's view, so it is reached through the
        // list's parent.
        View empty = ((View) list(HouseNotsaleFragment.class).getParent()).findViewById(R.id.sale_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.findViewById(R.id.tv_publish_hosu).performClick();
        assertEquals("请您实名认证后发布房源", latestToast());
        // The refusal is a toast only; no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void publishesHouseAtNewAddress() {
        logIn("1001");
        MainActivity main = houses();
        click(main, R.id.rl_hous_add);
        AddressActivity addresses = next(main, AddressActivity.class);
        click(addresses, R.id.tv_new_housaddress);
        ChoiceAddressActivity map = next(addresses, ChoiceAddressActivity.class);
        // No fix on this device: the location service, once started, says so.
        waitUntil("the location to fail", () -> "定位失败，请手动选择城市".equals(latestToast()));
        pickCity(map, "广东省", "深圳市");
        // The city label begins with the province name followed by the city name.
        waitUntil("the city", () -> text(map, R.id.tv_city).startsWith("广东省深圳市"));
        // Taps the map after the city is chosen; the stored district, 福田区, is typed nowhere in
        // this flow.
        tapMap(map);
        ((EditText) map.findViewById(R.id.et_address_detail)).setText("科技园南路1号");
        ((EditText) map.findViewById(R.id.et_house_code)).setText("2栋305");
        click(map, R.id.confirm);
        HousingTypeActivity type = next(map, HousingTypeActivity.class);
        pickTypeAndRental(type, 2, R.id.rent_style_2);
        String roomId = createdHouse(type);
        // Type index 2 and rental mode 2 are stored as roomTypeId 3 and rentalId 2. The new house
        // gets roomStatus 4, the same as the incomplete R104, and the city is stored as code
        // 440300.
        assertEquals(Arrays.asList("1001", "4", "3", "2", "440300", "福田区", "科技园南路1号", "2栋305"), Arrays.asList(field(roomId, "landlordId"),
                field(roomId, "roomStatus"), field(roomId, "roomTypeId"), field(roomId, "rentalId"), field(roomId, "roomCityId"),
                field(roomId, "areaName"), field(roomId, "roomAddress"), field(roomId, "houseNumber")));
        // Publishing closes the type, map and address screens together.
        assertTrue(type.isFinishing() && map.isFinishing() && addresses.isFinishing());
        // Pausing and resuming the main screen makes its lists load again, so the new house
        // appears.
        mMain.pause().resume();
        waitUntil("the new house listed first", () -> column(list(HouseNotsaleFragment.class), R.id.tv_tag).get(0).equals("待完善"));
        assertEquals("未设置房源名称", column(list(HouseNotsaleFragment.class), R.id.tv_title).get(0));
    }

    @Test
    public void publishesHouseAtSavedAddress() {
        logIn("1001");
        MainActivity main = houses();
        click(main, R.id.rl_hous_add);
        AddressActivity addresses = next(main, AddressActivity.class);
        XRecyclerView rows = addresses.findViewById(R.id.address_huos_xrv);
        waitUntil("saved addresses", () -> column(rows, R.id.address).size() >= 3);
        // Row index 1 is the second address, showing its full city and street text and the count
        // of houses already there.
        assertEquals("北京市北京市海淀区中关村大街27号", column(rows, R.id.address).get(1));
        assertEquals("该地址下已有1套房源", column(rows, R.id.tv_number).get(1));
        // Adapter position 2 is that second address.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true, false), ticks(rows));
        rows.getAdapter().notifyDataSetChanged();   // the rows bound again, as when scrolled back into view
        shadowOf(getMainLooper()).idle();
        // The tick must survive the rebind.
        assertEquals(Arrays.asList(false, true, false), ticks(rows));
        // With an address ticked, the next button must be showing.
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.tv_button_next).getVisibility());
        click(addresses, R.id.tv_button_next);
        HousingTypeActivity type = next(addresses, HousingTypeActivity.class);
        // Type index 0 and rental mode 1, the first of each.
        pickTypeAndRental(type, 0, R.id.rent_style_1);
        String roomId = createdHouse(type);
        // The saved address's city code, district and street are copied to the new house.
        assertEquals(Arrays.asList("110100", "海淀区", "中关村大街27号"),
                Arrays.asList(field(roomId, "roomCityId"), field(roomId, "areaName"), field(roomId, "roomAddress")));
        // Going on from a saved address closes the address screen.
        assertTrue(addresses.isFinishing());
    }

    @Test
    public void hubShowsPartsAndChangesStatus() {
        logIn("1001");
        houses();
        // Row 2 of the not-for-sale list is R105. Its lock row reads 未设置, while the other parts
        // read 已完成.
        HouseInformationActivity hub = hub(HouseNotsaleFragment.class, 2);
        assertEquals(Arrays.asList("已完成", "已完成", "已完成", "已完成", "未设置", "已完成", "普通住宅/合住房间", "春熙路8号"),
                texts(hub, R.id.tv_xinxi, R.id.tv_miaoshu, R.id.tv_chanquan, R.id.tv_guize, R.id.tv_lock, R.id.current_pic, R.id.tv_leixing, R.id.tv_dizhi));
        // Resubmitting moves R105 to status 3.
        act(hub, "审核未通过，重新提交");
        assertEquals(3, status("R105"));
        // Row 0 on sale is R101; taking it off sale stores status 6.
        act(hub(HouseSaleFragment.class, 0), "下架");
        assertEquals(6, status("R101"));
        // The lists reload so that R101 shows first in the not-for-sale list, where its hub then
        // offers the opposite action.
        mMain.pause().resume();
        waitUntil("R101 off sale", () -> column(list(HouseNotsaleFragment.class), R.id.tv_title).get(0).equals("三里屯阳光两居室近地铁"));
        // Putting it back on sale stores status 1.
        act(hub(HouseNotsaleFragment.class, 0), "上架");
        assertEquals(1, status("R101"));
    }

    @Test
    public void incompleteHouseIsNotSubmitted() {
        logIn("1001");
        houses();
        // Row 1 of the not-for-sale list is R104, with every part unfinished.
        HouseInformationActivity hub = hub(HouseNotsaleFragment.class, 1);
        assertEquals(Arrays.asList("未完成", "未完成", "未完成", "未完成", "未完成", "请完善房源信息"),
                texts(hub, R.id.tv_xinxi, R.id.tv_miaoshu, R.id.tv_chanquan, R.id.tv_sheshi, R.id.tv_guize, R.id.bt_tijiao));
        click(hub, R.id.bt_tijiao);
        // Submitting is refused with a toast, so the hub stays open and the stored status is still
        // 4.
        assertEquals("请上传房源图片", latestToast());
        assertFalse(hub.isFinishing());
        assertEquals(4, status("R104"));
    }

    @Test
    public void hubDeletesHouse() {
        logIn("1001");
        houses();
        // Row 0 of the not-for-sale list is R103.
        HouseInformationActivity hub = hub(HouseNotsaleFragment.class, 0);
        click(hub, R.id.bt_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil("deleted", hub::isFinishing);
        assertEquals("房源已删除", latestToast());
        // The house is gone from the backend, not only from the screen.
        assertNull(backend().getHouse("R103"));
    }

    @Test
    public void hubSwitchesPremium() {
        logIn("1001");
        houses();
        HouseInformationActivity hub = hub(HouseSaleFragment.class, 0);
        SwitchButton lime = hub.findViewById(R.id.switch_button);
        // R101 starts with the switch on.
        assertTrue(lime.isChecked());
        lime.performClick();
        // Each tap flips both the switch and the stored isLimemory value, from 1 to 0 and back.
        waitUntil("优享 off", () -> "0".equals(field("R101", "isLimemory")));
        lime.performClick();
        waitUntil("优享 on", () -> "1".equals(field("R101", "isLimemory")));
        // Refused (the house is gone): the switch goes back.
        backend().getHouse("R101").addProperty("roomId", "R101-gone");
        // With its id changed, the backend no longer finds R101, so this request is refused.
        lime.performClick();
        waitUntil("the refusal", () -> "修改失败".equals(latestToast()));
        // After the refusal the switch is back on, matching the stored value.
        assertTrue(lime.isChecked());
    }

    @Test
    public void changesTypeAndRentalMode() {
        logIn("1001");
        houses();
        HouseInformationActivity hub = hub(HouseSaleFragment.class, 1);
        click(hub, R.id.rl_leixing);
        ConfigHouseTypeActivity config = next(hub, ConfigHouseTypeActivity.class);
        // R102's current type and rental mode are shown before any change.
        assertEquals(Arrays.asList("普通住宅", "独立单间"), texts(config, R.id.tv_back_texttype, R.id.tv_back_textmode));
        // Type index 3 and rental mode 3 are stored as roomTypeId 4 and rentalId 3.
        pickTypeAndRental(config, 3, R.id.rent_style_3);
        click(config, R.id.tv_button_next);
        waitUntil("saved", config::isFinishing);
        assertEquals(Arrays.asList("4", "3"), Arrays.asList(field("R102", "roomTypeId"), field("R102", "rentalId")));
    }

    @Test
    public void changesAddressToSavedOne() {
        logIn("1001");
        houses();
        HouseInformationActivity hub = hub(HouseSaleFragment.class, 1);
        click(hub, R.id.rl_address);
        UpdateAddressActivity update = next(hub, UpdateAddressActivity.class);
        XRecyclerView rows = update.findViewById(R.id.address_huos_xrv);
        waitUntil("saved addresses", () -> column(rows, R.id.address).size() >= 3);
        // Adapter position 3 is the third saved address.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(false, false, true), ticks(rows));
        click(update, R.id.tv_button_next);
        waitUntil("saved", update::isFinishing);
        // That address's city code and street replace R102's.
        assertEquals(Arrays.asList("330100", "龙井路88号"), Arrays.asList(field("R102", "roomCityId"), field("R102", "roomAddress")));
    }

    @Test
    public void changesAddressOnMap() {
        logIn("1001");
        houses();
        HouseInformationActivity hub = hub(HouseSaleFragment.class, 1);
        click(hub, R.id.rl_address);
        UpdateAddressActivity update = next(hub, UpdateAddressActivity.class);
        click(update, R.id.tv_new_housaddress);
        UpdateMapAddressActivity map = next(update, UpdateMapAddressActivity.class);
        // The map screen for a change of address also fails to locate, so the city is picked by
        // hand.
        waitUntil("the location to fail", () -> "定位失败，请手动选择城市".equals(latestToast()));
        pickCity(map, "浙江省", "杭州市");
        waitUntil("the city", () -> text(map, R.id.tv_city).startsWith("浙江省杭州市"));
        tapMap(map);
        ((EditText) map.findViewById(R.id.et_address_detail)).setText("文三路90号");
        ((EditText) map.findViewById(R.id.et_house_code)).setText("1201");
        click(map, R.id.confirm);
        // Confirming closes both the map and the address choice.
        waitUntil("saved", () -> map.isFinishing() && update.isFinishing());
        assertEquals(Arrays.asList("330100", "上城区", "文三路90号", "1201"), Arrays.asList(field("R102", "roomCityId"),
                field("R102", "areaName"), field("R102", "roomAddress"), field("R102", "houseNumber")));
    }
}
