/*
 * Robolectric tests that drive the wish-folder screen as a user would. Each test logs in member
 * 1001, opens the my tab on MainActivity and taps the named folder row in the WishFolderFragment
 * list. It then captures the intent that tap started and builds WishFolderProductActivity from it.
 * Helpers find rows by their displayed product name, tick checkboxes, press buttons in the header
 * row at position 0 and confirm the latest AlertDialog, idling the main looper after each click.
 * Results are checked against the total price text, the intents started, the folder stats the test
 * server returns over HTTP, and results handed back to MainActivity through receiveResult.
 */
package com.selmedor.estimate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.fragment.MyFragment;
import com.selmedor.estimate.fragment.WishFolderFragment;
import com.selmedor.estimate.view.dialog.AssemblyLinkDialog;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 21: one wish folder's contents, opened from the my-page folder list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WishFolderProductTest extends AppTestSupport {
    /**
     * Product names as shown() reads them from a row; names(...) is compared to these in this
     * order, so the order the folder lists its items matters.
     */
    static final String CPU = "인텔 코어 i5-14400F (랩터레이크 리프레시)";
    static final String BOARD = "MSI MAG B760M 박격포 WIFI";
    static final String RAM = "삼성전자 DDR5-5600 (16GB)";

    /**
     * Used for the clipboard service and for granting permissions.
     */
    private Application app;
    /**
     * Set by openFolder; later tests deliver the folder screen's result back to this activity.
     */
    private MainActivity main;
    /**
     * The intent openFolder captured; openFolderScreen builds from it, and receiveResult needs it
     * so MainActivity can match the result to its request.
     */
    private Intent folderIntent;
    /**
     * Kept after opening so a test can read the folder row's product count again after returning
     * from the folder screen.
     */
    private RecyclerView folderList;

    /**
     * Runs before each test; the member seq must match the memberSeq=1001 that serverFolders
     * queries.
     */
    @Before
    public void memberLoggedIn() {
        app = RuntimeEnvironment.getApplication();
        logIn("1001");
    }

    /** The main screen's my page, the tap on the folder row, and the folder screen it starts. */
    private WishFolderProductActivity openFolder(String name) throws Exception {
        main = TestScreens.startMain();
        main.selectTab(MainActivity.TAB_MY);
        // Lets the tab switch and its fragment transactions finish, otherwise the lookups below
        // find no fragment.
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        WishFolderFragment folders = null;
        // Keeps the last added WishFolderFragment among MyFragment's children; if none is added,
        // folders stays null and the next line throws a NullPointerException.
        for (Fragment f : my.getChildFragmentManager().getFragments()) {
            if (f instanceof WishFolderFragment && f.isAdded()) folders = (WishFolderFragment) f;
        }
        folderList = folders.getView().findViewById(R.id.wish_folder_listview);
        // The folder list fills asynchronously, so rowNamed returns null until the row is bound.
        waitFor(() -> rowNamed(folderList, name) != null);
        rowNamed(folderList, name).findViewById(R.id.item_layout).performClick();
        // getNextStartedActivity also removes the intent from the queue, so only the intent this
        // tap started is read here.
        folderIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(WishFolderProductActivity.class.getName(), folderIntent.getComponent().getClassName());
        return openFolderScreen();
    }

    private WishFolderProductActivity openFolderScreen() throws Exception {
        // setup() takes the activity through create, start and resume.
        final WishFolderProductActivity activity = Robolectric.buildActivity(WishFolderProductActivity.class, folderIntent).setup().get();
        // Ends on either outcome, so an empty folder (only the no-data view shown) also returns.
        waitFor(() -> names(activity).size() > 0 || activity.mNoDataView.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Only rows attached as RecyclerView children are searched, so rows below the laid-out height
     * are not found; rows without a cart_product_name view, such as headers, are skipped.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.cart_product_name);
            if (t != null && shown(t).equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    private static List<String> names(WishFolderProductActivity activity) {
        List<String> names = new ArrayList<String>();
        // A hidden content layout reads as an empty list rather than as the rows it still holds.
        if (activity.mWishProductContentLayout.getVisibility() != View.VISIBLE) return names;
        for (int i = 0; i < activity.mWishListView.getChildCount(); i++) {
            TextView t = activity.mWishListView.getChildAt(i).findViewById(R.id.cart_product_name);
            if (t != null) names.add(shown(t));
        }
        return names;
    }

    /** A row's product name as read (a row puts a blank for a missing brand). */
    private static String shown(TextView name) {
        // Runs of spaces become one, e.g. "A  B" reads as "A B"; a leading blank stays a single
        // space.
        return name.getText().toString().replaceAll(" +", " ");
    }

    private static List<String> checked(WishFolderProductActivity activity) {
        List<String> names = new ArrayList<String>();
        // Each name is looked up again with rowNamed, so if two rows had the same name, both would
        // resolve to the first row's checkbox.
        for (String name : names(activity)) {
            if (((CheckBox) rowNamed(activity.mWishListView, name).findViewById(R.id.cart_product_checkbox)).isChecked()) names.add(name);
        }
        return names;
    }

    private static void toggle(WishFolderProductActivity activity, String name) {
        rowNamed(activity.mWishListView, name).findViewById(R.id.cart_product_checkbox).performClick();
        // Idling lets the checkbox listener update the total before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void header(WishFolderProductActivity activity, int id) {
        // Child 0 is the header row holding all_check and the right buttons, so this works only
        // while position 0 is attached.
        activity.mWishListView.getChildAt(0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String total(WishFolderProductActivity activity) {
        // Returns the text as displayed, with thousands separators, so asserts compare strings
        // such as "572,000".
        return activity.mTotalPriceView.getText().toString();
    }

    @Test
    public void folderItemsAreAllCheckedWithARunningTotal() throws Exception {
        WishFolderProductActivity activity = openFolder("게이밍 PC");
        assertEquals(Arrays.asList(CPU, BOARD, RAM), names(activity));
        // Every row starts ticked when the folder opens.
        assertEquals(names(activity), checked(activity));
        // 219,000 + 229,000 + 2 x 62,000
        assertEquals("572,000", total(activity));

        toggle(activity, RAM);
        // 572,000 minus 2 x 62,000 for the unticked RAM leaves 448,000.
        assertEquals("448,000", total(activity));
        header(activity, R.id.all_check);
        assertEquals(names(activity), checked(activity));
        assertEquals("572,000", total(activity));
        header(activity, R.id.all_check);
        assertEquals(0, checked(activity).size());
        assertEquals("0", total(activity));
    }

    @Test
    public void checkedItemsAreCopiedToTheCartTab() throws Exception {
        WishFolderProductActivity activity = openFolder("게이밍 PC");
        // Unticking RAM leaves only the CPU and the board to copy, hence the badge of 2.
        toggle(activity, RAM);
        // right_first_button is the copy action; it asks for confirmation first.
        header(activity, R.id.right_first_button);
        confirm();
        assertTrue(activity.isFinishing());
        // Robolectric does not route the result itself, so the finished screen's result code and
        // intent are passed to MainActivity by hand.
        shadowOf(main).receiveResult(folderIntent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_CART, main.getTabSelectedPosition());
        TabLayout tabs = main.findViewById(R.id.tabs);
        TextView badge = tabs.getTabAt(MainActivity.TAB_CART).getCustomView().findViewById(R.id.tab_badge);
        assertEquals("2", badge.getText().toString());
    }

    /** The member's folders as the server keeps them: name -> [sort, product count]. */
    private Map<String, List<Integer>> serverFolders() throws Exception {
        // Reads the member's folder stats from the test server's findEstimateAllGroupStat
        // endpoint, independent of the app's own state.
        URL url = new URL(server.baseUrl() + "virtualestimate/?controller=estimateapiProduct&methods=findEstimateAllGroupStat&memberSeq=1001");
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject();
        // LinkedHashMap keeps the server's order; a repeated folder name would overwrite the
        // earlier entry.
        Map<String, List<Integer>> folders = new LinkedHashMap<String, List<Integer>>();
        for (JsonElement e : answer.getAsJsonArray("result")) {
            JsonObject f = e.getAsJsonObject();
            folders.put(f.get("estimateGroupName").getAsString(),
                    Arrays.asList(f.get("sort").getAsInt(), f.get("productCount").getAsInt()));
        }
        return folders;
    }

    private static void deleteOnly(WishFolderProductActivity activity, String name) {
        // all_check toggles, so one press leaves either every row ticked or none. From all ticked,
        // one press clears them and the next line does nothing. From a partial tick, the first
        // press ticks all and the second clears, so only name ends up ticked.
        header(activity, R.id.all_check);
        if (!checked(activity).isEmpty()) header(activity, R.id.all_check);
        toggle(activity, name);
        // right_second_button is the delete action, confirmed in the dialog.
        header(activity, R.id.right_second_button);
        confirm();
    }

    @Test
    public void checkedItemsAreDeletedUnlessUndone() throws Exception {
        WishFolderProductActivity activity = openFolder("게이밍 PC");
        // all of them: the folder shows empty
        header(activity, R.id.right_second_button);
        confirm();
        waitFor(() -> activity.mNoDataView.getVisibility() == View.VISIBLE);
        // The emptied folder keeps its place (sort 1) with 0 products.
        assertEquals(Arrays.asList(1, 0), serverFolders().get("게이밍 PC"));

        // The snackbar is attached to the window, so its undo action is found from the decor view.
        View undo = activity.getWindow().getDecorView().findViewById(R.id.snackbar_action);
        undo.performClick();
        waitFor(() -> names(activity).size() == 3);
        assertEquals(names(activity), checked(activity));
        assertEquals("572,000", total(activity));
        // restored under the folder's own name and place
        assertEquals(Arrays.asList(1, 3), serverFolders().get("게이밍 PC"));
        assertEquals(Arrays.asList(2, 0), serverFolders().get("사무용"));

        // deleted for good, then back on the folder list, which reloads
        deleteOnly(activity, RAM);
        waitFor(() -> names(activity).size() == 2);
        // Back press sets the screen's result; delivering it to MainActivity makes the folder list
        // reload.
        activity.onBackPressed();
        shadowOf(main).receiveResult(folderIntent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The count view's text carries a leading space, hence " 2"; contentEquals compares the
        // CharSequence without converting it to a String.
        waitFor(() -> " 2".contentEquals(((TextView) rowNamed(folderList, "게이밍 PC").findViewById(R.id.product_count)).getText()));
        assertEquals(MainActivity.TAB_MY, main.getTabSelectedPosition());
    }

    @Test
    public void sharedUrlLeadsToTheFolder() throws Exception {
        WishFolderProductActivity activity = openFolder("게이밍 PC");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        SnsShareDialog dialog = (SnsShareDialog) ShadowDialog.getLatestDialog();
        // Tapping the url view copies the server-shortened link to the clipboard asynchronously,
        // hence the wait.
        dialog.findViewById(R.id.url).performClick();
        final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(() -> clipboard.hasPrimaryClip());
        String shortUrl = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        HttpURLConnection c = (HttpURLConnection) new URL(shortUrl).openConnection();
        // Redirects are not followed, so the short link's Location header can be read directly.
        c.setInstanceFollowRedirects(false);
        assertEquals("http://m.shop.example/mobile/?controller=boardComponent&methods=estimate&memberSeq=1001&estimateGroupSeq=501",
                c.getHeaderField("Location"));
    }

    @Test
    public void buyingGoesToTheSellersOnceTheServerAllowsIt() throws Exception {
        WishFolderProductActivity activity = openFolder("게이밍 PC");
        // CPU and mainboard without an assembly service: the server asks for one
        activity.findViewById(R.id.wish_folder_buy_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AssemblyLinkDialog);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        toggle(activity, CPU);
        // Gives the untick time to settle before buying again.
        settle(100);
        activity.findViewById(R.id.wish_folder_buy_layout).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sellers = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyListActivity.class.getName(), sellers.getComponent().getClassName());
        // 10026 and 10032 are the board and RAM, and 2 is the RAM count behind the 62,000 x 2 in
        // the total.
        assertEquals(Arrays.asList("10026", "10032"), sellers.getStringArrayListExtra("product_seq_list"));
        assertEquals(Arrays.asList("1", "2"), sellers.getStringArrayListExtra("product_count_list"));
    }

    @Test
    public void captureOpensTheCapturePageWithTheFolderItems() throws Exception {
        WishFolderProductActivity activity = openFolder("게이밍 PC");
        // Granting the permission up front lets capture skip the permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.action_capture);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), capture.getComponent().getClassName());
        // The URL lists every product in folder order (CPU, board, RAM) with its count.
        assertTrue(capture.getStringExtra("url").endsWith("methods=capture&marketPlaceSeq=16"
                + "&productSeqList=10008,10026,10032&quantityList=1,1,2&capture=2"));
    }
}
