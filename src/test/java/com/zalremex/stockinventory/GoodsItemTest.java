/*
 * Covers the item editor reached from the goods list: editing and copying item fields, issuing and
 * transferring stock from the editor, and attaching gallery and camera pictures. Tests build Tools
 * / Hand with GoodsTest helpers and compare the screens against rows read from ItemMaster and
 * ItemImages through DocumentsTest.query. The static helpers tap, shown, laidOut, ok and
 * chooseSource are reused elsewhere; for example, GoodsExportTest uses laidOut. setUp turns on the
 * minimum-quantity preference that the edit and copy tests fill.
 */
package com.zalremex.stockinventory;

import static com.zalremex.stockinventory.DocumentsTest.query;
import static com.zalremex.stockinventory.DocumentsTest.text;
import static com.zalremex.stockinventory.GoodsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalremex.stockinventory.Activity.AddGroupItemActivity;
import com.zalremex.stockinventory.Activity.FullImageViewActivity;
import com.zalremex.stockinventory.Activity.GoodsActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.Activity.StoresManageActivity;
import com.zalremex.stockinventory.Activity.TransactionsActivity;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Item editor: edit, copy, issue and transfer, images. */
@RunWith(RobolectricTestRunner.class)
public class GoodsItemTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppPref.setIsTermOfService(true);
        // The edit and copy tests type into the minimum-quantity field and expect it to be saved.
        AppPref.setMiniQuantityEnable(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        GoodsTest.CONTROLLERS.clear();
        AppReset.reset();
    }

    /** Goods list opened inside Tools / Hand. */
    GoodsActivity inHand() {
        GoodsActivity goods = openGoods(main);
        addGroup(goods, "Tools");
        openGroup(goods, "Tools");
        addGroup(goods, "Hand");
        // The returned screen is left showing Hand, where new items are created.
        openGroup(goods, "Hand");
        return goods;
    }

    static void ok() {
        // ok presses OK on the newest dialog and lets its work run.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap on the middle of view, delivered through its window as a touch. */
    static void tap(View view) {
        // Idling first ensures the view has been laid out and has a position.
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre is computed in window coordinates. For example, a view at (100, 200)
        // that is 40×20 gives a touch at (120, 210).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        // DOWN then UP at the same time and point are dispatched from the root view, so the tap
        // goes through normal touch routing instead of performClick.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    static List<String> shown(View view, List<String> into) {
        // Visible TextViews contribute their text. Hidden views are skipped, and a hidden group
        // skips its whole subtree.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            // Children are visited in order, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    static RecyclerView laidOut(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then gives 1000×4000 so that rows
        // are created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * The column order matches the "|"-joined strings the tests expect, such as
     * name|group|barcode|description|purchase|sale|minimum.
     */
    static final String FIELDS = "SELECT ItemName, GroupId, ItemBarcode, ItemDescription, ItemPurchasePrise, ItemSalesPrise, ItemMiniQuantity FROM ItemMaster WHERE ItemName = ?";

    @Test
    public void editChangesNamePricesAndMinimumQuantity() {
        GoodsActivity goods = inHand();
        AddGroupItemActivity add = newItem(goods, "Hammer", "111", "steel");
        type(add, R.id.InputEditItemPurchase_price, "4");
        save(goods, add);

        AddGroupItemActivity edit = openItem(goods, "Hammer");
        // A saved item's purchase price is locked until the pencil is pressed and the dialog is
        // confirmed.
        assertFalse(edit.findViewById(R.id.InputEditItemPurchase_price).isEnabled());
        edit.findViewById(R.id.imgPurchasePriceEdit).performClick();
        ok();
        type(edit, R.id.InputEditItemName, "Claw hammer");
        type(edit, R.id.InputEditItemPurchase_price, "4.5");
        type(edit, R.id.InputEditItemSale_price, "7.25");
        type(edit, R.id.InputEditItemMiniQuantity, "1500");
        save(goods, edit);
        // The renamed item shows 0.00, because nothing was received.
        assertEquals(List.of("Claw hammer 0.00"), rows(goods));
        // The prices are stored as typed (4.5 and 7.25), and the minimum quantity is stored as
        // 1500.
        String saved = "Claw hammer|" + stored("Claw hammer")[1] + "|111|steel|4.5|7.25|1500";
        assertEquals(List.of(saved), query(FIELDS, "Claw hammer"));

        // Opened again, the minimum quantity shows without grouping and saves back unchanged.
        AddGroupItemActivity again = openItem(goods, "Claw hammer");
        // The field shows "1500.00" without a thousands separator, so saving again must leave the
        // stored row identical.
        assertEquals("1500.00", text(again, R.id.InputEditItemMiniQuantity));
        save(goods, again);
        assertEquals(List.of(saved), query(FIELDS, "Claw hammer"));
    }

    @Test
    public void copyModeMakesASecondItemWithTheCopiedFields() {
        GoodsActivity goods = inHand();
        AddGroupItemActivity add = newItem(goods, "Hammer", "111", "steel");
        type(add, R.id.InputEditItemPurchase_price, "4");
        type(add, R.id.InputEditItemSale_price, "6");
        type(add, R.id.InputEditItemMiniQuantity, "3");
        save(goods, add);
        // The original holds 5 units, while the copy should start at 0.
        receive(goods, "Hammer", "5", "4");

        goods.findViewById(R.id.fabItemCopy).performClick();
        // The checkbox receives a real touch through tap instead of performClick.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.chDoNotShow)); // "Do not show again"
        ok();
        // Ticking the box before OK turns the copy alert off for the future.
        assertFalse(AppPref.isVisibleCopyItemAlertDialog());
        AddGroupItemActivity copy = openItem(goods, "Hammer");
        // In copy mode, opening Hammer prefills the editor with its fields.
        assertEquals("Hammer", text(copy, R.id.InputEditItemName));
        type(copy, R.id.InputEditItemName, "Hammer 2");
        type(copy, R.id.InputEditItemBarcode, "222");
        save(goods, copy);

        assertEquals(List.of("Hammer 5.00", "Hammer 2 0.00"), rows(goods));
        String group = stored("Hammer")[1];
        // The copy keeps the group, description, prices and minimum quantity, with its new name
        // and barcode.
        assertEquals(List.of("Hammer 2|" + group + "|222|steel|4|6|3"), query(FIELDS, "Hammer 2"));
        // The copy is a new item with its own id.
        assertFalse(stored("Hammer")[0].equals(stored("Hammer 2")[0]));
    }

    @Test
    public void issueAndTransferFromTheEditor() {
        main.findViewById(R.id.mcvStoresManage).performClick();
        StoresManageActivity manage = started(main, StoresManageActivity.class);
        shadowOf(main).getNextStartedActivity();
        manage.findViewById(R.id.fab_store).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("North");
        // The North store is created through the stores screen's dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
        manage.finish();

        GoodsActivity goods = inHand();
        save(goods, newItem(goods, "Bolt", "111", ""));
        // Bolt starts with 5 units in the current store, received at a price of 2.
        receive(goods, "Bolt", "5", "2");

        AddGroupItemActivity item = openItem(goods, "Bolt");
        item.findViewById(R.id.imgIssue).performClick();
        TransactionsActivity issue = started(item, TransactionsActivity.class);
        type(issue, R.id.InputEditQuantity, "2");
        shadowOf(issue).clickMenuItem(R.id.menu_save);
        deliver(item, issue);
        // Issuing 2 leaves 5 − 2 = 3.00 in the editor.
        assertEquals("3.00", text(item, R.id.EditItemQuantity));
        item.onBackPressed();
        deliver(goods, item);
        assertEquals(List.of("Bolt 3.00"), rows(goods));

        item = openItem(goods, "Bolt");
        item.findViewById(R.id.imgTransfer).performClick();
        ShadowLooper.idleMainLooper();
        // The store chooser is a fragment found by the "BottomSheet" tag.
        View sheet = item.getSupportFragmentManager().findFragmentByTag("BottomSheet").getView();
        RecyclerView stores = laidOut(sheet.findViewById(R.id.rvSelectStore));
        // Only North is offered as a destination.
        assertEquals(1, stores.getChildCount());
        assertTrue(shown(stores.getChildAt(0), new ArrayList<>()).contains("North"));
        stores.getChildAt(0).performClick();
        sheet.findViewById(R.id.ivDone).performClick();
        ShadowLooper.idleMainLooper();
        TransactionsActivity transfer = started(item, TransactionsActivity.class);
        // The transfer screen opens with North prefilled as the destination.
        assertEquals("North", text(transfer, R.id.InputEditDestinationStore));
        type(transfer, R.id.InputEditQuantity, "1");
        shadowOf(transfer).clickMenuItem(R.id.menu_save);
        deliver(item, transfer);

        // Per store: Main Store 5 - 2 - 1, North 1; the field shows the current store's stock.
        // North's id is a random UUID, so the two rows come in either order.
        List<String> perStore = shown(laidOut(item.findViewById(R.id.rvAllStoresQuantity)), new ArrayList<>());
        assertEquals(Set.of("Main Store 2.00", "North 1.00"),
                Set.of(perStore.get(0) + " " + perStore.get(1), perStore.get(2) + " " + perStore.get(3)));
        // The total across stores is 2 + 1 = 3.00.
        assertEquals("3.00", text(item, R.id.totalQuantity));
        // The editor's quantity field shows only the current store's 2.
        assertEquals("2.00", text(item, R.id.EditItemQuantity));
        item.onBackPressed();
        deliver(goods, item);
        assertEquals(List.of("Bolt 2.00"), rows(goods));
    }

    static void chooseSource(int which) {
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The source is picked by position in the list dialog; this test uses 0 for camera and 1
        // for gallery.
        chooser.getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    static void writePicture(OutputStream out) throws Exception {
        try (OutputStream stream = out) {
            // An 8×8 PNG is written, and the try-with-resources closes the given stream.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    @Test
    public void galleryAndCameraPicturesAreStoredAndShownFullScreen() throws Throwable {
        // The camera permission is granted up front so the capture Intent can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GoodsActivity goods = inHand();
        AddGroupItemActivity add = newItem(goods, "Saw", "333", "");

        // Gallery: the picker hands back the Uri of a picture.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePicture(new FileOutputStream(picked));
        add.findViewById(R.id.fab_gallery).performClick();
        chooseSource(1);
        Intent gallery = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The gallery result carries a file Uri pointing at the picture in the cache.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Camera: the capture app writes the picture to the Uri it was given.
        add.findViewById(R.id.fab_gallery).performClick();
        chooseSource(0);
        Intent camera = shadowOf(add).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture Intent carries its target Uri in EXTRA_OUTPUT.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zalremex.stockinventory.provider", output.getAuthority());
        // The provider's "temp" root is filesDir/temp.
        writePicture(new FileOutputStream(new File(add.getFilesDir(), output.getPath())));
        // The camera result carries no data; the picture is already at the given Uri.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        save(goods, add);

        // One image row is expected for each source.
        List<String> images = query("SELECT imageName FROM ItemImages WHERE itemId = ?", stored("Saw")[0]);
        assertEquals(2, images.size());
        for (String name : images) {
            // Each image must exist and be non-empty in the Images folder, and no copy may remain
            // in Temp.
            assertTrue(name, new File(AppConstants.getFolder(Constant.IMAGES), name).length() > 0);
            assertFalse(new File(AppConstants.getFolder(Constant.TEMP), name).exists());
        }

        AddGroupItemActivity item = openItem(goods, "Saw");
        // Touching the editor's image opens the full-screen pager.
        item.findViewById(R.id.mcvImage).performClick();
        FullImageViewActivity full = started(item, FullImageViewActivity.class);
        ViewPager pager = full.findViewById(R.id.viewPager);
        // The pager shows one page per stored image.
        assertEquals(2, pager.getAdapter().getCount());
        ImageView page = pager.getChildAt(0).findViewById(R.id.pagerimg);
        // The page's image loads asynchronously, so the test polls for its drawable.
        Settle.until(() -> page.getDrawable() != null);
    }
}
