package com.selmedor.estimate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.CompanyListActivity;
import com.selmedor.estimate.activity.CompatibilityCheckActivity;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.PBAndOSProductActivity;
import com.selmedor.estimate.activity.SmartEstimateActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.data.model.ProductIconModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.dialog.AssemblyLinkDialog;
import com.selmedor.estimate.view.dialog.SnsShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest extends CartTestSupport {

    /** Job 10: the cart grouped by category; ticking items sums price x count of the ticked ones. */
    @Test
    public void totalOfCheckedItems() throws Exception {
        // 10001 CPU 98,000 x2, 10031 memory 45,000, 10002 CPU 159,000
        storeDefaultCart(products("10001,10031,10002", 2, 1, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        // CPU header, 10001, 10002, then the memory header and 10031; all ticked
        assertEquals("CPU", ((TextView) row(cart, 0).findViewById(R.id.cart_category_name)).getText().toString());
        assertEquals("10002", ((CartItem) cart.cartItems.get(2)).getProductSeq());
        assertTrue(cart.cartItems.get(3) instanceof GroupItem);
        assertEquals("400,000", cart.mTotalPriceView.getText().toString());

        click(row(cart, 2), R.id.cart_product_checkbox);
        click(row(cart, 4), R.id.cart_product_checkbox);
        assertEquals("196,000", cart.mTotalPriceView.getText().toString());
        click(row(cart, 4), R.id.cart_product_checkbox);
        assertEquals("241,000", cart.mTotalPriceView.getText().toString());
    }

    /** Job 10: + and - change the row's count, the total and the stored count; - stops at 1. */
    @Test
    public void countPlusAndMinus() throws Exception {
        storeDefaultCart(products("10001,10031", 2, 1));
        CartFragment cart = openCart(startMain(null));

        click(row(cart, 1), R.id.product_count_plus);
        assertEquals("3", ((TextView) row(cart, 1).findViewById(R.id.product_count)).getText().toString());
        assertEquals("339,000", cart.mTotalPriceView.getText().toString());
        assertEquals(3, storedCount("10001"));

        // down to 1, where - stops
        click(row(cart, 1), R.id.product_count_minus);
        click(row(cart, 1), R.id.product_count_minus);
        click(row(cart, 1), R.id.product_count_minus);
        assertEquals("1", ((TextView) row(cart, 1).findViewById(R.id.product_count)).getText().toString());
        assertEquals("143,000", cart.mTotalPriceView.getText().toString());
        assertEquals(1, storedCount("10001"));
    }

    /** Job 10: a row's delete removes it (and its empty group); the snackbar's undo brings back the same item. */
    @Test
    public void deleteAndUndo() throws Exception {
        storeDefaultCart(products("10001,10031", 1, 3));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        click(row(cart, 3), R.id.btn_item_del);
        assertEquals(2, cart.cartItems.size());
        assertEquals(1, CartDatabaseHelper.getInstance(app).getCartTotalItemCount());

        undo(main);
        assertEquals(4, cart.cartItems.size());
        CartItem back = (CartItem) cart.cartItems.get(3);
        assertEquals("10031", back.getProductSeq());
        assertEquals(3, back.getCartCount());
        assertEquals(3, storedCount("10031"));
    }

    /** Job 10: the delete button removes the ticked items; undo on the snackbar restores them. */
    @Test
    public void deleteCheckedAndUndo() throws Exception {
        storeDefaultCart(products("10001,10031,10002", 1, 2, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        click(row(cart, 2), R.id.cart_product_checkbox);
        cart.mSecondBtn.performClick();
        settle(100);
        assertEquals(2, cart.cartItems.size());
        assertEquals("10002", ((CartItem) cart.cartItems.get(1)).getProductSeq());
        assertEquals(1, CartDatabaseHelper.getInstance(app).getCartTotalItemCount());

        undo(main);
        assertEquals(5, cart.cartItems.size());
        assertEquals(2, storedCount("10031"));
        assertEquals(3, CartDatabaseHelper.getInstance(app).getCartTotalItemCount());
    }

    /** Job 10: refresh (on resume, pull-to-refresh) takes the server's new price into the shown and the stored cart. */
    @Test
    public void refreshTakesNewPrices() throws Exception {
        List<CartItem> stale = products("10001,10031", 1, 1);
        stale.get(0).setPrice("90000");
        storeDefaultCart(stale);
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        cart.onRefresh();
        waitFor(() -> "98000".equals(((CartItem) cart.cartItems.get(1)).getPrice()));
        assertEquals("143,000", cart.mTotalPriceView.getText().toString());
        for (CartItem stored : CartDatabaseHelper.getInstance(app).getAllCartItem()) {
            if (stored.getProductSeq().equals("10001")) {
                assertEquals("98000", stored.getPrice());
            }
        }
    }

    /** Job 11: ticked items saved to a new wish folder (logged in), then that folder chosen in the toolbar drop-down. */
    @Test
    public void saveToNewFolderAndSwitchToIt() throws Exception {
        logIn("1001");
        storeDefaultCart(products("10001,10031", 2, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        clickLater(cart.mFirstBtn);
        waitFor(() -> cart.dialog != null && cart.dialog.isShowing());
        ((EditText) cart.dialog.findViewById(R.id.group_name)).setText("새 견적");
        cart.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the folder list reloaded after the save: the default cart and three folders
        waitFor(() -> cart.cartMenuItems.size() == 4);

        chooseInDropDown(cart, "새 견적");
        waitFor(() -> "새 견적".equals(cart.mCenterTitleView.getText().toString()));
        settle(300);

        assertEquals(4, cart.cartItems.size());
        assertEquals("10001", ((CartItem) cart.cartItems.get(1)).getProductSeq());
        assertEquals(2, ((CartItem) cart.cartItems.get(1)).getCartCount());
        assertEquals("10031", ((CartItem) cart.cartItems.get(3)).getProductSeq());
    }

    /** Job 11: from a folder back to the default cart in the drop-down: the default cart's items and counts again. */
    @Test
    public void switchFromFolderBackToDefaultCart() throws Exception {
        logIn("1001");
        storeDefaultCart(products("10001,10031", 2, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);
        waitFor(() -> cart.cartMenuItems.size() == 3);

        chooseInDropDown(cart, "게이밍 PC");
        waitFor(() -> "게이밍 PC".equals(cart.mCenterTitleView.getText().toString()) && cart.cartItems.size() == 6);
        chooseInDropDown(cart, app.getString(R.string.cart_menu_name));
        waitFor(() -> PrefsStore.getCartType(app) == 0 && cart.cartItems.size() == 4);
        settle(300);

        assertEquals(2, ((CartItem) cart.cartItems.get(1)).getCartCount());
        assertEquals("241,000", cart.mTotalPriceView.getText().toString());
        assertEquals(2, storedCount("10001"));
    }

    /** Job 11: renaming a folder in the drop-down other than the cart shown leaves the shown cart's stored name. */
    @Test
    public void renamingAnotherFolderKeepsTheShownCartName() throws Exception {
        logIn("1001");
        storeDefaultCart(products("10001", 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);
        waitFor(() -> cart.cartMenuItems.size() == 3);
        String shown = PrefsStore.getCartName(app);

        clickLater(cart.getView().findViewById(R.id.toolbar_center_layout));
        RecyclerView menu = cart.mCartMenuListView;
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 3000);
        View folderRow = menu.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) folderRow.findViewById(R.id.et_cart_menu_item_modify)).setText("새 이름");
        click(folderRow, R.id.btn_cart_menu_item_modify);
        waitFor(() -> "새 이름".equals(cart.cartMenuItems.get(1).getCartName()) || "새 이름".equals(cart.cartMenuItems.get(2).getCartName()));
        settle(100);

        assertEquals(shown, PrefsStore.getCartName(app));
    }

    /** Buy, then accept the offer to add assembly/OS items: the picker's intent. */
    private Intent openAssemblyPicker(MainActivity main, CartFragment cart) throws Exception {
        click(cart.getView(), R.id.buy_button);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PBAndOSProductActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Job 12: buying without assembly/OS asks to add them; the picked assembly item lands in the cart. */
    @Test
    public void assemblyItemPickedIntoCart() throws Exception {
        storeDefaultCart(products("10001,10031", 1, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        Intent started = openAssemblyPicker(main, cart);
        PBAndOSProductActivity picker = Robolectric.buildActivity(PBAndOSProductActivity.class, started).setup().get();
        RecyclerView pickerList = picker.findViewById(R.id.pb_listview);
        waitFor(() -> pickerList.getAdapter().getItemCount() > 1);
        tap(pickerList, 1);
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(100);

        CartItem added = (CartItem) cart.cartItems.get(cart.cartItems.size() - 1);
        assertEquals("10059", added.getProductSeq());
        assertEquals(3, CartDatabaseHelper.getInstance(app).getCartTotalItemCount());
    }

    /** Rule of job 12: an OS product the cart already holds is refused in the picker (no second row). */
    @Test
    public void osProductAlreadyInCartRefused() throws Exception {
        storeDefaultCart(products("10031,10057", 1, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        PBAndOSProductActivity picker = Robolectric.buildActivity(PBAndOSProductActivity.class,
                openAssemblyPicker(main, cart)).setup().get();
        RecyclerView pickerList = picker.findViewById(R.id.pb_listview);
        // PB header, two PB items, OS header, Windows 11 Home (10057), Windows 11 Pro
        waitFor(() -> pickerList.getAdapter().getItemCount() == 6);
        tap(pickerList, 4);

        assertFalse(picker.isFinishing());
        assertEquals(app.getString(R.string.alert_pb_already_add_product), snackbarText(picker));
    }

    /** Job 13: the ticked parts' compatibility opens CompatibilityCheckActivity with a fail and a success row. */
    @Test
    public void compatibilityCheckShowsResults() throws Exception {
        // CPU socket 1 with a socket-3 board (fail); that board and DDR4 memory (success)
        storeDefaultCart(products("10001,10028,10031", 1, 1, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        click(cart.getView(), R.id.compatibility_check);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CompatibilityCheckActivity.class.getName(), started.getComponent().getClassName());

        CompatibilityCheckActivity result = Robolectric.buildActivity(CompatibilityCheckActivity.class, started).setup().get();
        RecyclerView list = result.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(1));
        assertEquals(1, list.getAdapter().getItemViewType(2));
    }

    /** Job 14: CPU and board without assembly: the server's needPBProduct answer opens AssemblyLinkDialog. */
    @Test
    public void buyNeedingAssemblyOpensAssemblyDialog() throws Exception {
        storeDefaultCart(products("10001,10025", 1, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        click(cart.getView(), R.id.buy_button);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AssemblyLinkDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Job 14: a cart the server lets buy opens CompanyListActivity with the ticked seqs and counts. */
    @Test
    public void buyOpensSellerList() throws Exception {
        storeDefaultCart(products("10031,10035", 2, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        click(cart.getView(), R.id.buy_button);
        // the one-time "add assembly/OS?" question: cancel goes on to the sellers
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(50);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("10031", "10035"), started.getStringArrayListExtra("product_seq_list"));
        assertEquals(Arrays.asList("2", "1"), started.getStringArrayListExtra("product_count_list"));
    }

    /** Job 15: share makes the cart URL (EstimateUtils.makeCartUrl), shortened by the server in SnsShareDialog. */
    @Test
    public void shareMakesCartUrl() throws Exception {
        storeDefaultCart(products("10001,10031", 2, 1));
        MainActivity main = startMain(null);
        openCart(main);

        shadowOf(main).clickMenuItem(R.id.action_share);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SnsShareDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.url).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(() -> clipboard.hasPrimaryClip());
        String shortUrl = clipboard.getPrimaryClip().getItemAt(0).getText().toString();

        HttpURLConnection c = (HttpURLConnection) new URL(shortUrl).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals("http://m.shop.example/mobile/?controller=boardComponent&methods=estimate"
                + "&productSeqList=10001,10031&quantityList=2,1", c.getHeaderField("Location"));
    }

    /** Job 15: capture (storage allowed) opens the shop's capture page for the cart's products and counts. */
    @Test
    public void captureOpensCapturePage() throws Exception {
        storeDefaultCart(products("10001,10031", 2, 1));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain(null);
        openCart(main);

        shadowOf(main).clickMenuItem(R.id.action_capture);
        // the capture guide (a platform AlertDialog)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(IntentNavigator.KEY_URL).endsWith("&productSeqList=10001,10031&quantityList=2,1&capture=2"));
    }

    /** Job 15: a shared-cart link (estimate://shareCart, "share_cart") opens the cart with its products and counts. */
    @Test
    public void sharedCartLinkLoadsItsItems() throws Exception {
        storeDefaultCart(products("10045", 1));
        Bundle extras = new Bundle();
        extras.putString(CartFragment.KEY_SHARE_CART, "estimate://shareCart?productSeqs=10001,10031&counts=2,3");
        MainActivity main = startMain(extras);
        CartFragment cart = (CartFragment) main.getTabFragment(MainActivity.TAB_CART);
        waitFor(() -> CartDatabaseHelper.getInstance(app).getCartTotalItemCount() == 2 && cart.cartItems.size() == 4);

        assertEquals(MainActivity.TAB_CART, main.getTabSelectedPosition());
        assertEquals(2, ((CartItem) cart.cartItems.get(1)).getCartCount());
        assertEquals(3, ((CartItem) cart.cartItems.get(3)).getCartCount());
        assertEquals("331,000", cart.mTotalPriceView.getText().toString());
    }

    /** Job 15: a shared cart whose icon answer lists no products is still stored as the cart. */
    @Test
    public void sharedCartStoredWhenItsIconAnswerIsEmpty() throws Exception {
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);
        List<CartItem> shared = products("10001,10031", 2, 3);

        new CartIconSuccessCallback(new CartShareCallback(cart, "10001,10031", new HashMap()), shared)
                .onSuccess(new Gson().fromJson("{\"result\":[]}", ProductIconModel.class));
        settle(100);

        assertEquals(2, CartDatabaseHelper.getInstance(app).getCartTotalItemCount());
    }

    /** Job 15: a shared-cart link arriving while the cart tab is open (singleTask: onNewIntent) still loads. */
    @Test
    public void sharedCartLinkReachesOpenCartTab() throws Exception {
        storeDefaultCart(products("10045", 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        IntentNavigator.startActionViewUrlIntent(main, "estimate://shareCart?productSeqs=10001,10031&counts=2,3");
        Intent link = shadowOf(main).getNextStartedActivity();
        mainController.newIntent(link);
        waitFor(() -> CartDatabaseHelper.getInstance(app).getCartTotalItemCount() == 2);
        settle(100);
        CartFragment shown = (CartFragment) main.getTabFragment(MainActivity.TAB_CART);
        assertEquals(4, shown.cartItems.size());
        assertEquals("10031", ((CartItem) shown.cartItems.get(3)).getProductSeq());
    }

    /** Job 16: a smart estimate (recommended-estimate button) copied into the cart replaces what the cart held. */
    @Test
    public void smartEstimateCopiedIntoCart() throws Exception {
        storeDefaultCart(products("10001", 1));
        MainActivity main = startMain(null);

        click(main.getWindow().getDecorView(), R.id.recommend_estimate_button);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        SmartEstimateActivity smart = Robolectric.buildActivity(SmartEstimateActivity.class, started).setup().get();
        LinearLayout banners = smart.findViewById(R.id.root_banner_layout);
        waitFor(() -> banners.getChildCount() == 3);
        banners.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(smart::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(smart).getResultCode());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(smart).getResultIntent());

        CartFragment cart = openCart(main);
        // "가성비 게이밍 PC": seven parts in seven categories
        assertEquals(14, cart.cartItems.size());
        assertEquals("10008", ((CartItem) cart.cartItems.get(1)).getProductSeq());
        assertEquals(7, CartDatabaseHelper.getInstance(app).getCartTotalItemCount());
    }
}
