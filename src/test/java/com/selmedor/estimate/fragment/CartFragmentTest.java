package com.selmedor.estimate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.cart.CartDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("10002", cart.cartItems.get(2) instanceof CartItem ? ((CartItem) cart.cartItems.get(2)).getProductSeq() : null);
        assertTrue(cart.cartItems.get(3) instanceof GroupItem);
        assertEquals("400,000", cart.mTotalPriceView.getText().toString());

        click(row(cart, 2), R.id.cart_product_checkbox);
        click(row(cart, 4), R.id.cart_product_checkbox);
        assertEquals("196,000", cart.mTotalPriceView.getText().toString());
        click(row(cart, 4), R.id.cart_product_checkbox);
        assertEquals("241,000", cart.mTotalPriceView.getText().toString());
    }

    /** Job 10: + and - change the row's count, the total and the stored count. */
    @Test
    public void countPlusAndMinus() throws Exception {
        storeDefaultCart(products("10001,10031", 2, 1));
        CartFragment cart = openCart(startMain(null));

        click(row(cart, 1), R.id.product_count_plus);
        assertEquals("3", ((TextView) row(cart, 1).findViewById(R.id.product_count)).getText().toString());
        assertEquals("339,000", cart.mTotalPriceView.getText().toString());
        assertEquals(3, storedCount("10001"));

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

    /** Job 11: ticked items saved to a new wish folder (logged in), then that folder chosen in the toolbar drop-down. */
    @Test
    public void saveToNewFolderAndSwitchToIt() throws Exception {
        login("1001");
        storeDefaultCart(products("10001,10031", 2, 1));
        MainActivity main = startMain(null);
        CartFragment cart = openCart(main);

        clickLater(cart.mFirstBtn);
        waitFor(() -> cart.dialog != null && cart.dialog.isShowing());
        ((EditText) cart.dialog.findViewById(R.id.group_name)).setText("새 견적");
        cart.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the folder list reloaded after the save: the default cart and three folders
        waitFor(() -> cart.cartMenuItems.size() == 4);

        clickLater(cart.getView().findViewById(R.id.toolbar_center_layout));
        RecyclerView menu = cart.mCartMenuListView;
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 3000);
        View folderRow = null;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View itemView = menu.findViewHolderForAdapterPosition(i).itemView;
            if ("새 견적".equals(((TextView) itemView.findViewById(R.id.cart_menu_item_name)).getText().toString())) {
                folderRow = itemView;
            }
        }
        click(folderRow, R.id.layout_cart_menu_item_default);
        waitFor(() -> "새 견적".equals(cart.mCenterTitleView.getText().toString()));
        settle(300);

        assertEquals(4, cart.cartItems.size());
        assertEquals("10001", ((CartItem) cart.cartItems.get(1)).getProductSeq());
        assertEquals(2, ((CartItem) cart.cartItems.get(1)).getCartCount());
        assertEquals("10031", ((CartItem) cart.cartItems.get(3)).getProductSeq());
    }
}
