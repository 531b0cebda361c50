/*
 * Drives the house-editing screens end to end under Robolectric, starting from the house hub
 * reached through the main screen's list. Each tap that starts a screen only records an intent.
 * next() checks that intent's target and builds the real activity from it, so a test walks screen
 * to screen by following intents. pick() and choose() return the results that the photo picker and
 * the wheel pickers would deliver. house() and ids() then read back what was saved for R101 as
 * JSON. Clicks idle the main looper so posted work has run before each assertion, and sPictures
 * keeps picked file names unique across the whole run.
 */
package com.melmenia.homestay.assistant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melmenia.homestay.AppTest;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.view.MultipleChoiceGridView;
import com.melmenia.homestay.backend.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Editing a house from its hub: photos, info, beds, floor plan, description, certificate, facilities. */
public class HouseEditTest extends AppTest {

    /**
     * Counts every picture created by pick() in this process and is never reset. Each new PNG
     * therefore gets a fresh name (pick1.png, pick2.png, …), and a later pick never overwrites a
     * file an earlier screen still points at.
     */
    private static int sPictures;

    /** The hub of R101, opened by tapping its row in the houses-on-sale list. */
    private static HouseInformationActivity hub() {
        logIn("1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_find);
        // The list fills asynchronously, so the title must be present before it is searched for.
        waitUntil("the house list", () -> find(main.getWindow().getDecorView(), "三里屯阳光两居室近地铁") != null);
        View row = find(main.getWindow().getDecorView(), "三里屯阳光两居室近地铁");
        // findViewsWithText returns the text view itself, so climb its parents to the row with id
        // R.id.root and click that row. This assumes the title sits inside such an ancestor.
        while (row.getId() != R.id.root) {
            row = (View) row.getParent();
        }
        row.performClick();
        HouseInformationActivity hub = next(HouseInformationActivity.class);
        // A checked checkbox is taken as the sign that the hub has loaded the house.
        waitUntil("the hub", () -> ((CheckBox) hub.findViewById(R.id.cb_checkbox)).isChecked());
        return hub;
    }

    /** The hub's row opens its screen. */
    private static <T extends Activity> T open(int row, Class<T> screen) {
        return open(hub(), row, screen);
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return next(screen);
    }

    private static <T extends Activity> T next(Class<T> screen) {
        // The application-wide queue hands out each started intent once, so reading it here
        // consumes it. If the tap started a different screen, the assertion fails. If it started
        // nothing, the intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() moves the activity through create, start and resume with the same intent, so its
        // extras reach it as on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // TextView matching is case-insensitive and also accepts text that merely contains the
        // string. The first match in traversal order wins.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Confirms the latest 确定/取消 question. */
    private static void confirm() {
        // Only the most recent AlertDialog is answered, so call this right after the tap that
        // raised it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A copy of R101 as the stand-in holds it now. */
    private static JsonObject house() {
        synchronized (backend()) {
            // The copy is taken while holding the backend's lock. deepCopy keeps later server
            // changes out of the object a test is inspecting.
            return backend().getHouse("R101").deepCopy();
        }
    }

    /** The values of one field over a list of R101's. */
    private static List<String> ids(String list, String key) {
        List<String> ids = new ArrayList<>();
        // Each element must be an object that holds key. For example, ids("imgList", "imgId")
        // gives "[IM1011, IM1012, IM1014]" after the deletions below.
        for (JsonElement e : house().getAsJsonArray(list)) {
            ids.add(e.getAsJsonObject().get(key).getAsString());
        }
        return ids;
    }

    /** Taps the button that opens the picture picker and picks that many new PNG files. */
    private static void pick(Activity screen, int button, int count) throws IOException {
        click(screen, button);
        // Taking the picker request both consumes it and gives receiveResult the request code the
        // screen waits for.
        Intent request = shadowOf(screen).getNextStartedActivity();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = new File(screen.getCacheDir(), "pick" + (++sPictures) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A 4×4 bitmap compressed as PNG makes a real, decodable image file at minimal
                // cost.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The first URI creates the ClipData and later ones become extra items, which is the
            // shape of a multi-select result. With count 0 no clip is set at all.
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers RESULT_OK to the screen's onActivityResult under the original request code.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** Runs the wheel picker the screen started: taps the item with that text, confirms, returns. */
    @SuppressWarnings("unchecked")
    private static void choose(Activity from, String item) throws Exception {
        Intent request = shadowOf(from).getNextStartedActivity();
        // The picker's class is taken from the intent's component, so one helper serves every
        // wheel screen.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(request.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(cls, request).setup().get();
        View text = find(picker.getWindow().getDecorView(), item);
        View wheel = (View) text.getParent();
        // getTop is relative to the wheel, so y is the item's vertical centre in the wheel's own
        // coordinates. x = 10 is just a point inside it.
        float y = text.getTop() + text.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a tap rather than a scroll, which
        // selects the item under y.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        click(picker, R.id.confirm);
        // Forwards the picker's recorded result code and intent to the caller, as if the picker
        // had finished and returned.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the delete mark of the grid's picture at that place and confirms. */
    private static void deletePicture(ViewGroup grid, int place) {
        // Each grid cell has its own delete mark, so place picks the cell.
        click(grid.getChildAt(place).findViewById(R.id.pic_delete));
        confirm();
    }

    @Test
    public void housePhotosDeleteTheTappedOneAndNeedFive() throws Exception {
        HouseInformationActivity hub = hub();
        click(hub, R.id.updoald_photo);   // 修改图片 hands on the pictures as the banner does
        // Only the picture count is checked here. The same screen is then reached a second time
        // through the banner.
        assertEquals(4, ((ViewGroup) next(UploadPictureActivity.class).findViewById(R.id.gridelayout)).getChildCount());
        ViewGroup banner = hub.findViewById(R.id.iv_information);
        waitUntil("the banner", () -> banner.getChildCount() > 0);
        click(banner.getChildAt(0));
        UploadPictureActivity photos = next(UploadPictureActivity.class);
        ViewGroup grid = photos.findViewById(R.id.gridelayout);
        assertEquals(4, grid.getChildCount());
        // Edit mode is switched on before any delete mark is tapped.
        click(photos, R.id.edit);
        deletePicture(grid, 3);
        // Wait for the grid to shrink before the next deletion, so that place 1 refers to the
        // updated grid.
        waitUntil("the last photo deleted", () -> grid.getChildCount() == 3);
        deletePicture(grid, 1);
        waitUntil("the third photo deleted", () -> grid.getChildCount() == 2);
        assertEquals("[IM1011, IM1012, IM1014]", ids("imgList", "imgId").toString());

        click(photos, R.id.tv_title_skip);
        pick(photos, R.id.add_pic, 1);
        click(photos, R.id.tv_title_skip);
        // Three kept photos plus one pick make four, below the five required, so the save is
        // refused with a toast.
        assertEquals("房源图片至少上传5张", latestToast());
        pick(photos, R.id.add_pic, 1);
        click(photos, R.id.tv_title_skip);
        // The second pick brings the total to five, so the save goes through and the screen
        // finishes.
        waitUntil("the upload", photos::isFinishing);
        assertEquals(5, ids("imgList", "imgUrl").size());
        // The newly uploaded picture is last in the list, and its URL carries the "up-" prefix.
        assertTrue(ids("imgList", "imgUrl").get(4).startsWith("up-"));
    }

    @Test
    public void presentPhotosDeleteTheTappedOneUpToNine() throws Exception {
        ConfigHousePictureActivity photos = open(R.id.rl_current_pic, ConfigHousePictureActivity.class);
        ViewGroup grid = photos.findViewById(R.id.gridelayout);
        pick(photos, R.id.add_pic, 2);
        assertEquals(4, grid.getChildCount());
        click(photos, R.id.edit);
        deletePicture(grid, 3);
        deletePicture(grid, 1);
        waitUntil("the second photo deleted", () -> grid.getChildCount() == 2);
        // After the two deletions, the server keeps a single present picture.
        assertEquals("[PS1011]", ids("presentPictures", "roomPresentSituationId").toString());

        click(photos, R.id.tv_title_skip);
        pick(photos, R.id.add_pic, 7);
        // The seven extra picks reach the limit of nine. Another tap on add is refused with a
        // toast instead of opening the picker.
        click(photos, R.id.add_pic);
        assertEquals("最多上传9张照片", latestToast());
        click(photos, R.id.tv_title_skip);
        waitUntil("the upload", photos::isFinishing);
        assertEquals(9, ids("presentPictures", "roomPresentSituationId").size());
    }

    @Test
    public void basicInfoSavesAreaLayoutAndCounts() throws Exception {
        HouseInfoActivity info = open(R.id.rl_information, HouseInfoActivity.class);
        // 85㎡ is the loaded area, so waiting for it ensures the edit below starts from loaded
        // data.
        waitUntil("the info", () -> text(info, R.id.tv_area).equals("85㎡"));
        click(info, R.id.area);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_area)).setText("90");
        click(dialog.findViewById(R.id.bt_confirm));
        waitUntil("the area", () -> text(info, R.id.tv_area).equals("90㎡"));

        click(info, R.id.house_style);
        choose(info, "3室");
        // Only the room count changes to 3. The hall, bath, kitchen and balcony counts stay at 1.
        waitUntil("the layout", () -> text(info, R.id.tv_house_style).equals("3室1厅1卫1厨1阳台"));
        int[] rows = {R.id.people_count, R.id.max_count, R.id.house_same_count};
        int[] labels = {R.id.tv_people_count, R.id.tv_max_count, R.id.tv_house_same_count};
        String[] items = {"3人", "2人", "2套"};
        for (int i = 0; i < rows.length; i++) {
            // i changes inside the loop, so a final copy is needed for the lambda to capture.
            final int label = i;
            click(info, rows[i]);
            choose(info, items[i]);
            waitUntil(items[i], () -> text(info, labels[label]).equals(items[label]));
        }
        // The whole roomInfo object is compared as text, so field order and types matter. Numbers
        // are unquoted, and roomStructureImg is left untouched.
        assertEquals("{\"roomInfoId\":\"RI101\",\"area\":90,\"chamberNumber\":3,\"hallNumber\":1,\"bathroomNumber\":1,"
                + "\"kitchenNumber\":1,\"balconyNumber\":1,\"eligiblePopulation\":3,\"maxPopulation\":2,\"similarRoomNumber\":2,"
                + "\"roomStructureImg\":\"plan-R101.png\"}", house().get("roomInfo").toString());
    }

    /** Each bed row shown, as its type and count. */
    private static String beds(ViewGroup list) {
        // Idling first lets adapter updates land before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        // A hidden list reads as empty, so a refresh that hides it shows as "[]".
        for (int i = 0; i < list.getChildCount() && list.getVisibility() == View.VISIBLE; i++) {
            TextView style = list.getChildAt(i).findViewById(R.id.style);
            // Children without a style view, such as the list's first child, are skipped.
            if (style != null) {
                // The empty string makes the concatenation a string. For example, "双人床" and "1张"
                // give "双人床1张".
                rows.add(style.getText() + "" + ((TextView) list.getChildAt(i).findViewById(R.id.count)).getText());
            }
        }
        return rows.toString();
    }

    @Test
    public void bedsEditReloadDeleteAndAdd() throws Exception {
        BedInfoActivity screen = open(open(R.id.rl_information, HouseInfoActivity.class), R.id.rl_chuangxing, BedInfoActivity.class);
        ViewGroup list = screen.findViewById(R.id.mine_order_xrv);
        waitUntil("the first page", () -> beds(list).equals("[双人床1张, 单人床2张, 沙发床1张]"));
        // Child 0 has no bed row, so child 1 is the first bed. Editing its count to 2 turns
        // "双人床1张" into "双人床2张".
        click(list.getChildAt(1).findViewById(R.id.root));
        BededitActivity edit = next(BededitActivity.class);
        type(edit, R.id.count, "2");
        click(edit, R.id.tv_title_wancheng);
        waitUntil("the bed saved", edit::isFinishing);

        // pulled down from the top: the first page again, with the edit
        pullDown(list);
        waitUntil("the first page again", () -> beds(list).equals("[双人床2张, 单人床2张, 沙发床1张]"));

        click(list.getChildAt(1).findViewById(R.id.delete));
        confirm();
        // A page holds three rows, so removing the first bed pulls the fourth, "儿童床1张", onto the
        // first page.
        waitUntil("the first page after the delete", () -> beds(list).equals("[单人床2张, 沙发床1张, 儿童床1张]"));

        BededitActivity add = open(screen, R.id.tv_title_add, BededitActivity.class);
        click(add, R.id.tv_title_wancheng);
        assertEquals("请选择床型", latestToast());
        click(add, R.id.bed_style);
        choose(add, "沙发床");
        type(add, R.id.length, "2");
        type(add, R.id.width, "1.5");
        type(add, R.id.count, "1");
        click(add, R.id.tv_title_wancheng);
        waitUntil("the bed added", add::isFinishing);
        // The added bed is the fourth on the server. Its generated id is removed so that only the
        // typed values are compared: length and width stored as strings, count as a number.
        JsonObject bed = house().getAsJsonArray("beds").get(3).getAsJsonObject();
        bed.remove("roomBedId");
        assertEquals("{\"roomBedType\":\"沙发床\",\"length\":\"2\",\"width\":\"1.5\",\"number\":1}", bed.toString());

        // The network drops: a refresh that fails ends its spinner.
        StubServer.getInstance().stop();
        // The count is taken before the refresh, so any new toast marks the failed reload.
        int toasts = ShadowToast.shownToastCount();
        pullDown(list);
        waitUntil("the refresh refused", () -> ShadowToast.shownToastCount() > toasts);
        // A refresh that fails must still end its spinner.
        assertFalse(refreshing(list));
    }

    /** Until the house has loaded, here when its load failed, the hub's and the description's rows do nothing. */
    @Test
    public void rowsWaitForTheHouse() {
        HouseInformationActivity hub = hub();
        StubServer.getInstance().stop();   // the network drops
        // A second hub is built from the same intent after the server stops, so its own load
        // fails.
        HouseInformationActivity unloaded = Robolectric.buildActivity(HouseInformationActivity.class, hub.getIntent()).setup().get();
        HousDescribeActivity describe = open(hub, R.id.rl_miaoshu, HousDescribeActivity.class);
        waitUntil("the loads refused", () -> true);
        for (int row : new int[]{R.id.bt_tijiao, R.id.iv_qr, R.id.rl_leixing, R.id.updoald_photo, R.id.bt_delete}) {
            click(unloaded, row);
        }
        click(describe, R.id.rl_biaoti);
        // Any intent started by these taps would be queued here, since the earlier one was
        // consumed by next().
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No dialog appeared either, for example no delete confirmation.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The facilities grid: its result is the ticked places, whichever way it was filled. */
    @Test
    public void choiceGridResultFollowsTheTicks() {
        MultipleChoiceGridView grid = new MultipleChoiceGridView(RuntimeEnvironment.getApplication());
        List<String> names = Arrays.asList("无线网络", "空调", "热水淋浴");
        grid.setData(names, new ArrayList<String>());   // no place ticked beforehand
        // getView shows the names in the order given.
        assertEquals("无线网络", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv)).getText().toString());
        // Places are passed as strings. The next setData without choices clears this tick again.
        grid.setData(names, new ArrayList<>(Arrays.asList("2")));
        grid.setData(names);   // filled afresh: nothing ticked
        assertEquals("[]", grid.getChoiceDatas().toString());
        grid.setMaxChoice(1);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv));
        // Places are 1-based, so ticking the first cell yields "1".
        assertEquals("[1]", grid.getChoiceDatas().toString());
        // Even with the limit of one reached, tapping a ticked cell still unticks it.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv));   // unticked at the limit
        assertEquals("[]", grid.getChoiceDatas().toString());
    }

    @Test
    public void floorPlanUploadsOnlyAKeptPick() throws Exception {
        JeiGouUploadActivity plan = open(open(R.id.rl_information, HouseInfoActivity.class), R.id.rl_jiegoutu, JeiGouUploadActivity.class);
        click(plan, R.id.tv_title_skip);
        click(plan, R.id.pic0_delete);
        pick(plan, R.id.photo_empty, 1);
        // Deleting the fresh pick leaves the slot empty, so the following save is refused.
        click(plan, R.id.pic0_delete);
        click(plan, R.id.tv_title_skip);
        assertEquals("请上传结构图！", latestToast());
        pick(plan, R.id.photo_empty, 1);
        click(plan, R.id.tv_title_skip);
        waitUntil("the upload", plan::isFinishing);
        assertEquals("上传成功", latestToast());
        assertTrue(house().getAsJsonObject("roomInfo").get("roomStructureImg").getAsString().startsWith("up-"));
    }

    @Test
    public void descriptionSavesItsFourParts() throws Exception {
        HousDescribeActivity describe = open(R.id.rl_miaoshu, HousDescribeActivity.class);
        // The periphery row showing its edited marker is used as the sign that the description has
        // loaded.
        waitUntil("the description", () -> text(describe, R.id.tv_zhoubian).equals("已编辑"));
        HouseTitleEditActivity title = open(describe, R.id.rl_biaoti, HouseTitleEditActivity.class);
        type(title, R.id.et_content, "三里屯");
        click(title, R.id.tv_title_skip);
        // "三里屯" has three characters, below the five-character minimum.
        assertEquals("房源标题需为5-22个字", latestToast());
        int[] rows = {R.id.rl_jianjie, R.id.rl_jiaotong, R.id.rl_zhoubian};
        Class<?>[] editors = {HouseDescriptionActivity.class, TransportationEditActivity.class, HouseNearbyEditActivity.class};
        // Pass -1 reuses the title editor that is already open. Passes 0 to 2 open the other three
        // editors. Each text, such as "新的文字-1，安静舒适" at 11 characters, fits the title's 5 to 22
        // range.
        for (int i = -1; i < rows.length; i++) {
            Activity editor = i < 0 ? title : open(describe, rows[i], editors[i].asSubclass(Activity.class));
            type(editor, R.id.et_content, "新的文字" + i + "，安静舒适");
            click(editor, R.id.tv_title_skip);
            waitUntil("part " + i + " saved", editor::isFinishing);
        }
        JsonObject saved = house().getAsJsonObject("roomDescribe");
        // Each editor writes its own field of roomDescribe, and the id stays RD101.
        assertEquals("{\"roomDescribeId\":\"RD101\",\"roomDescribeTitle\":\"新的文字-1，安静舒适\",\"roomDescribeIntroduce\":\"新的文字0，安静舒适\","
                + "\"roomDescribeTraffic\":\"新的文字1，安静舒适\",\"roomDescribePeriphery\":\"新的文字2，安静舒适\"}", saved.toString());
    }

    @Test
    public void certificateNumberAndPicture() throws Exception {
        PropertyRightActivity own = open(R.id.rl_chanquan, PropertyRightActivity.class);
        waitUntil("the certificate", () -> text(own, R.id.propertyright_number).equals("京房权证朝字第0801234号"));
        click(own, R.id.rl_chanquanhao);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialoget_chanquanhao)).setText("京房权证朝字第0809999号");
        click(dialog.findViewById(R.id.bt_confirm));
        waitUntil("the number", () -> text(own, R.id.propertyright_number).equals("京房权证朝字第0809999号"));
        assertEquals("设置产权号成功", latestToast());
        // The new number is checked on the server as well as on screen.
        assertEquals("京房权证朝字第0809999号", house().get("roomOwnNo").getAsString());

        ChanquanUploadActivity upload = open(own, R.id.rl_shangchuan, ChanquanUploadActivity.class);
        click(upload, R.id.tv_title_skip);
        // Deleting the shown picture, then a fresh pick, leaves nothing to upload, so the save is
        // refused below.
        click(upload, R.id.pic0_delete);
        pick(upload, R.id.photo_empty, 1);
        click(upload, R.id.pic0_delete);
        click(upload, R.id.tv_title_skip);
        assertEquals("请上传产权证的图片！", latestToast());
        pick(upload, R.id.photo_empty, 1);
        click(upload, R.id.tv_title_skip);
        waitUntil("the upload", upload::isFinishing);
        assertTrue(house().get("roomOwnImg").getAsString().startsWith("up-"));
    }

    @Test
    public void facilitiesNeedOneAndSaveByGridPlace() throws Exception {
        HousfurnitureActivity facilities = open(R.id.rl_sheshi, HousfurnitureActivity.class);
        View grid = facilities.findViewById(R.id.gridview);
        waitUntil("the facilities", () -> find(grid, "吹风机") != null);
        for (String name : new String[]{"无线网络", "空调", "热水淋浴", "洗衣机", "冰箱", "电视", "厨房"}) {
            // Tapping these seven unticks them, as the refused save that follows shows nothing is
            // left ticked.
            click(find(grid, name));
        }
        click(facilities, R.id.tv_title_skip);
        assertEquals("请至少选择一项配套设施", latestToast());
        click(find(grid, "电视"));
        click(find(grid, "停车位"));
        click(facilities, R.id.tv_back);
        // Leaving with unsaved ticks asks for confirmation, and confirming saves.
        confirm();
        waitUntil("the facilities saved", facilities::isFinishing);
        // Ticks are saved as 1-based places. 电视 is sixth in the list above, and 停车位 sits at place
        // 9, giving "6,9".
        assertEquals("6,9", house().get("roomFacilitiesIds").getAsString());
    }
}
