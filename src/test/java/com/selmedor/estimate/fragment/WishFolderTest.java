/*
 * Robolectric tests for the wish folder page under the main screen's my-page tab: the login
 * prompt, loading a member's two folders, renaming, delayed deletion with undo, and retry after a
 * failed load. openWishFolders() selects the tab and returns the added WishFolderFragment from
 * MyFragment's child fragments. folders(), row() and header() read only the folder RecyclerView's
 * laid-out children, so a folder off screen would not be seen. The tall screen set in the
 * qualifiers gives room for every row.
 */
package com.selmedor.estimate.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.TestScreens;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/**
 * Job 20: the wish folders on the main screen's my-page tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WishFolderTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen's my-page tab, opened as a person taps it, and its wish folder page. */
    private WishFolderFragment openWishFolders(MainActivity main) {
        main.selectTab(MainActivity.TAB_MY);
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        // The wish folder page must be the first page of MyFragment's pager.
        assertEquals(0, my.mViewPager.getCurrentItem());
        // Child fragments that are not added are skipped.
        for (Fragment f : my.getChildFragmentManager().getFragments()) {
            if (f instanceof WishFolderFragment && f.isAdded()) return (WishFolderFragment) f;
        }
        throw new AssertionError("no wish folder page");
    }

    /** Folder names as the rows show them. */
    private static List<String> folders(WishFolderFragment fragment) {
        List<String> names = new ArrayList<String>();
        // An invisible content layout counts as no folders. Waiting on the size therefore waits
        // for the content to show, not just for rows to bind.
        if (fragment.mContentLayout.getVisibility() != View.VISIBLE) return names;
        RecyclerView list = fragment.mWishFolderListView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a cart_product_name view are skipped.
            TextView name = list.getChildAt(i).findViewById(R.id.cart_product_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static View row(WishFolderFragment fragment, String name) {
        RecyclerView list = fragment.mWishFolderListView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.cart_product_name);
            // contentEquals compares against the CharSequence without first turning it into a
            // String.
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static View header(WishFolderFragment fragment, int id) {
        // Assumes child 0 is the header row that holds all_check and the two action buttons.
        return fragment.mWishFolderListView.getChildAt(0).findViewById(id);
    }

    @Test
    public void foldersShowForAMemberAfterTheLoginPrompt() throws Exception {
        MainActivity main = TestScreens.startMain();
        final WishFolderFragment fragment = openWishFolders(main);
        // Without a member, the no-login view is shown.
        assertEquals(View.VISIBLE, fragment.mNoLoginView.getVisibility());

        fragment.mNoLoginView.findViewById(R.id.login_btn).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // logIn runs before the OK result is delivered, so the reload that the result triggers
        // finds a member.
        logIn("1001");
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> folders(fragment).size() == 2);
        assertEquals(Arrays.asList("게이밍 PC", "사무용"), folders(fragment));
        // Once the folders show, the no-login view is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, fragment.mNoLoginView.getVisibility());
    }

    private WishFolderFragment memberFolders() throws Exception {
        logIn("1001");
        final WishFolderFragment fragment = openWishFolders(TestScreens.startMain());
        waitFor(() -> folders(fragment).size() == 2);
        return fragment;
    }

    private static AlertDialog latestDialog() {
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickDialogButton(int which) {
        latestDialog().getButton(which).performClick();
        // Idling runs the work the button posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renamesTheCheckedFolder() throws Exception {
        final WishFolderFragment fragment = memberFolders();
        // renaming takes exactly one checked folder
        header(fragment, R.id.all_check).performClick();
        // all_check selected both folders, so rename is refused: no AlertDialog opens, and a
        // snackbar asks for exactly one.
        header(fragment, R.id.right_first_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(app.getString(R.string.alert_need_check_one_to_modify_group), snackbarText(fragment));
        // With both checked, tapping this box unchecks it and leaves only the other folder
        // checked. That is why the dialog shows that folder's name.
        row(fragment, "게이밍 PC").findViewById(R.id.cart_product_checkbox).performClick();
        header(fragment, R.id.right_first_button).performClick();
        EditText name = latestDialog().findViewById(R.id.group_name);
        assertEquals("사무용", name.getText().toString());
        name.setText("사무용 PC");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The rename is saved and the list reloaded, and the folder keeps its place in the order.
        waitFor(() -> folders(fragment).contains("사무용 PC"));
        assertEquals(Arrays.asList("게이밍 PC", "사무용 PC"), folders(fragment));
    }

    private static void deleteChecked(WishFolderFragment fragment, String name) throws Exception {
        row(fragment, name).findViewById(R.id.cart_product_checkbox).performClick();
        // The second header button deletes. The confirm dialog's positive button starts the
        // delayed delete, and the helper returns once the snackbar's undo shows.
        header(fragment, R.id.right_second_button).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> undo(fragment) != null);
    }

    private static String snackbarText(WishFolderFragment fragment) {
        // Idles first so a snackbar that was just posted is attached before the lookup. Returns
        // null when none is showing.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = fragment.getActivity().getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The undo action of the delete snackbar, once it shows. */
    private static View undo(WishFolderFragment fragment) {
        View action = fragment.getActivity().getWindow().getDecorView().findViewById(R.id.snackbar_action);
        // An action view that exists but is not shown counts as absent.
        return action != null && action.isShown() ? action : null;
    }

    @Test
    public void deletesCheckedFoldersAfterFourSecondsUnlessUndone() throws Exception {
        final WishFolderFragment fragment = memberFolders();
        deleteChecked(fragment, "게이밍 PC");
        // Undo is pressed before the four seconds run out. After the delay and a settle, both
        // folders remain.
        undo(fragment).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle(1000);
        assertEquals(Arrays.asList("게이밍 PC", "사무용"), folders(fragment));

        deleteChecked(fragment, "게이밍 PC");
        // Without undo, the four-second delay passes and the delete goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> folders(fragment).size() == 1);
        assertEquals(Arrays.asList("사무용"), folders(fragment));
        // the server kept the deletion: a fresh my page lists only the other folder
        final WishFolderFragment again = openWishFolders(TestScreens.startMain());
        waitFor(() -> folders(again).size() == 1);
        assertEquals(Arrays.asList("사무용"), folders(again));
    }

    @Test
    public void aFailedLoadOffersRetry() throws Exception {
        logIn("1001");
        // The server is stopped before the activity is built, so the very first folder load fails.
        // The port is kept for the restart.
        Intent main = TestScreens.mainIntent();
        int port = server.getPort();
        server.stop();
        final WishFolderFragment fragment = openWishFolders(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        waitFor(() -> fragment.mNetworkErrorLayout.getVisibility() == View.VISIBLE);

        server = StubServer.start(port);
        fragment.mNetworkErrorLayout.findViewById(R.id.retry).performClick();
        waitFor(() -> folders(fragment).size() == 2);
        // After a successful retry the error layout is INVISIBLE.
        assertEquals(View.INVISIBLE, fragment.mNetworkErrorLayout.getVisibility());
    }
}
