/*
 * Robolectric tests for WriteActivity, the review writer. Setup logs in member 1001, fetches the
 * member's reviewable orders through DataManager and waits for the callback. Each test then opens
 * the writer with that list as the "order_list" extra. Helpers pick an order through
 * OrderListDialog, set the three ratings, type into fields and write a small PNG into the cache
 * dir to hand back as a picked photo. The tests check the review form the test server records,
 * which thumbnail slots are filled, and the custom toast shown for each missing field in turn.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.selmedor.estimate.TestScreens.click;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.OrderDataModel;
import com.selmedor.estimate.data.model.OrderListModel;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.view.dialog.OrderListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

/**
 * Extends AppTestSupport for logIn, waitFor, settle and the server whose getPostedReviews holds
 * each submitted review form as a map of field to value.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteActivityTest extends AppTestSupport {
    /** A 16x16 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGPQtuohCTGMahjVMHw1AAC/oPEBL+8+zQAAAABJRU5ErkJggg==");
    Application app;
    /**
     * Stays null until the order callback fires; a test resets it to null before fetching again.
     */
    ArrayList<OrderDataModel> orders;

    @Before
    public void memberWithOrders() throws Exception {
        app = RuntimeEnvironment.getApplication();
        logIn("1001");
        // the orders the reviews tab hands the writer
        new DataManager(app).requestOrderListForReview(null, new ResultCallback<OrderListModel>() {
            @Override
            public void onSuccess(OrderListModel model) {
                orders = model.getResult();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        waitFor(() -> orders != null);
    }

    WriteActivity openWriter() {
        // The list passed is the one the setup fetched, so an index used in a test matches the
        // order at that index here.
        return Robolectric.buildActivity(WriteActivity.class,
                new Intent(app, WriteActivity.class).putExtra("order_list", orders)).setup().get();
    }

    /** Picks the order at index in the order dialog, as a person taps its row. */
    static void pickOrder(WriteActivity activity, int index) {
        // Tapping the selector opens OrderListDialog.
        click(activity.findViewById(R.id.item_selector));
        OrderListDialog dialog = (OrderListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.order_list_view);
        // The dialog's list has no size under Robolectric until it is measured and laid out, and
        // getChildAt(index) returns null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        click(list.getChildAt(index));
        // Picking a row closes the dialog.
        assertFalse(dialog.isShowing());
    }

    static void rate(WriteActivity activity, float quality, float delivery, float price) {
        ((RatingBar) activity.findViewById(R.id.quality)).setRating(quality);
        ((RatingBar) activity.findViewById(R.id.delivery)).setRating(delivery);
        ((RatingBar) activity.findViewById(R.id.price)).setRating(price);
    }

    static void type(WriteActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    File image(String name) throws Exception {
        // Writes into the cache dir; calling it again with the same name overwrites the file.
        File file = new File(app.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(PNG);
        out.close();
        return file;
    }

    static String toastText(WriteActivity activity) {
        // Only checks that the custom toast is visible and returns its current text, so after
        // several refusals it reads the latest message.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.customToast).getVisibility());
        return ((TextView) activity.findViewById(R.id.customToastMsg)).getText().toString();
    }

    @Test
    public void reviewWithTwoPhotosReachesTheServer() throws Exception {
        WriteActivity activity = openWriter();
        pickOrder(activity, 2);
        assertEquals(orders.get(2).getOrderGoodsName(), ((TextView) activity.findViewById(R.id.item)).getText().toString());
        rate(activity, 5, 4, 3);
        type(activity, R.id.title, "  조용하고 빠릅니다  ");
        type(activity, R.id.content, "조립 후 한 달 사용했습니다.");

        // the picker: the system hands back the two picked images
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.gallery));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // 100 is the request code the writer uses for the gallery picker.
        assertEquals(100, picker.requestCode);
        Intent picked = new Intent();
        // A multi-pick result comes back as ClipData, one item per picked image.
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(image("case.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("inside.png"))));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thumbnail1_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thumbnail2_layout).getVisibility());
        // The unused third slot is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.thumbnail3_layout).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_write_complete);
        // The completion menu asks for confirmation before posting.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        waitFor(() -> server.getPostedReviews().size() == 1);
        Map<String, String> review = server.getPostedReviews().get(0);
        assertEquals("2024020300017", review.get("orderNumberSeq"));
        assertEquals("조용하고 빠릅니다", review.get("title"));
        assertEquals("조립 후 한 달 사용했습니다.", review.get("description"));
        // Ratings are posted as whole numbers in text form.
        assertEquals("5", review.get("qualityScore"));
        assertEquals("4", review.get("deliveryScore"));
        assertEquals("3", review.get("priceScore"));
        // The files field carries the count of attached photos.
        assertEquals("2", review.get("files"));
        assertEquals("1001", review.get("memberSeq"));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // the reviewed order is no longer offered
        orders = null;
        memberWithOrders();
        assertEquals(2, orders.size());
        for (OrderDataModel order : orders) assertEquals("2024011500001", order.getOrderNumberSeq());
    }

    @Test
    public void galleryPermissionGrantOffersOnlyTheFreeSlots() throws Exception {
        WriteActivity activity = openWriter();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.gallery));
        // A single pick arrives through setData rather than ClipData and fills one slot.
        Intent one = new Intent().setData(Uri.fromFile(image("case.png")));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, one);

        // the permission answer opens the picker for the two free slots only
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Three images are offered but only two slots are free, so the final count is 1 + 2 = 3
        // and the third image is dropped.
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(image("inside.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("back.png"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("side.png"))));
        Intent three = new Intent();
        three.setClipData(clip);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, three);
        assertEquals(3, activity.thumbnailPaths.size());
    }

    @Test
    public void incompleteReviewIsRefusedRuleByRule() throws Exception {
        WriteActivity activity = openWriter();
        // Rules are checked in this order: order item, then ratings, then title, then content;
        // each step fixes one rule and trips the next.
        shadowOf(activity).clickMenuItem(R.id.action_write_complete);
        assertEquals(app.getString(R.string.error_order_item), toastText(activity));

        pickOrder(activity, 0);
        shadowOf(activity).clickMenuItem(R.id.action_write_complete);
        assertEquals(app.getString(R.string.error_rating), toastText(activity));

        rate(activity, 4, 4, 4);
        // A title of only spaces counts as missing.
        type(activity, R.id.title, "   ");
        type(activity, R.id.content, "좋아요");
        shadowOf(activity).clickMenuItem(R.id.action_write_complete);
        assertEquals(app.getString(R.string.error_title), toastText(activity));

        type(activity, R.id.title, "만족");
        type(activity, R.id.content, "");
        shadowOf(activity).clickMenuItem(R.id.action_write_complete);
        assertEquals(app.getString(R.string.error_content), toastText(activity));

        // No refusal gets as far as the confirmation dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Waiting lets any post that was started reach the server before asserting that none
        // arrived.
        settle(200);
        assertTrue(server.getPostedReviews().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
