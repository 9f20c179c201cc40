package com.selmedor.estimate.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.data.model.ShareCartProductListModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.ResultCallback;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the main screen on a cart the tests fill, and opens its cart tab.
 */
abstract class CartTestSupport extends AppTestSupport {
    Application app;

    @Before
    public void resetCart() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CartFragment.isVisible = false;
        CartFragment.mToolbarCenterButtonCheck = false;
    }

    /** Products as the server describes them (the share-cart product info), with the given counts. */
    List<CartItem> products(String seqs, int... counts) throws Exception {
        final List<CartItem> result = new ArrayList<>();
        final boolean[] done = {false};
        new DataManager(app).loadProductInfo(null, seqs, new ResultCallback<ShareCartProductListModel>() {
            @Override
            public void onSuccess(ShareCartProductListModel data) {
                result.addAll(data);
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable e) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        for (int i = 0; i < result.size(); i++) {
            result.get(i).setCartCount(i < counts.length ? counts[i] : 1);
        }
        return result;
    }

    /** A default cart (the cart database) holding these products, as a returning user has it. */
    void storeDefaultCart(List<CartItem> items) {
        for (CartItem item : items) {
            CartDatabaseHelper.getInstance(app).insertCart(item);
        }
    }

    ActivityController<MainActivity> mainController;

    MainActivity startMain(Bundle extras) throws Exception {
        Intent intent = TestScreens.mainIntent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        mainController = Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity main = mainController.setup().get();
        settle(200);
        return main;
    }

    /** Opens the cart tab as a tap on it does. */
    CartFragment openCart(MainActivity main) throws Exception {
        main.selectTab(MainActivity.TAB_CART);
        settle(300);
        return (CartFragment) main.getTabFragment(MainActivity.TAB_CART);
    }

    /** The row view of the cart list at this position of cartItems (headers included). */
    View row(CartFragment cart, int position) {
        RecyclerView list = cart.mCartListView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The count the cart database holds for a product. */
    int storedCount(String productSeq) {
        for (CartItem item : CartDatabaseHelper.getInstance(app).getAllCartItem()) {
            if (item.getProductSeq().equals(productSeq)) {
                return item.getCartCount();
            }
        }
        return -1;
    }

    /** Taps the action (cancel) of the snackbar on screen. */
    void undo(Activity activity) throws Exception {
        settle(100);
        View action = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        settle(100);
    }

    /** Clicks a button that ignores taps within a second of the last one (the clock starts near 0). */
    void clickLater(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on the row at this adapter position (down, up, then the double-tap wait). */
    void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        View child = list.findViewHolderForAdapterPosition(position).itemView;
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the toolbar's cart drop-down and picks the row with this name. */
    void chooseInDropDown(CartFragment cart, String name) {
        clickLater(cart.getView().findViewById(R.id.toolbar_center_layout));
        RecyclerView menu = cart.mCartMenuListView;
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 3000);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.cart_menu_item_name)).getText().toString())) {
                click(row, R.id.layout_cart_menu_item_default);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The message of the snackbar on screen, null without one. */
    String snackbarText(Activity activity) throws Exception {
        settle(100);
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
