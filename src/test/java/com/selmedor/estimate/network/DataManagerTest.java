/*
 * Checks how DataManager handles a failed call. With the stub server stopped, loadOSProductList
 * reports the error to onFailure and the hosting BaseActivity shows a network-error alert dialog.
 * Once the server runs again on the same port, pressing the dialog's negative button repeats the
 * call, and the result reaches onSuccess of the same callback.
 */
package com.selmedor.estimate.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.selmedor.estimate.AppTestSupport;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.BaseActivity;
import com.selmedor.estimate.data.model.OSProductListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * DataManager's network-error rule that every screen's calls rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest extends AppTestSupport {

    /** Server down: the screen's network-error dialog; its retry, once the server is back, delivers. */
    @Test
    public void networkErrorDialogThenRetry() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        int port = server.getPort();
        server.stop();
        // Collects both callbacks in order: got[0] holds the failure and got[1] the retried
        // success.
        final List<Object> got = new ArrayList<>();
        new DataManager(activity).loadOSProductList(activity, new ResultCallback<OSProductListModel>() {
            @Override
            public void onFailure(Throwable error) {
                got.add(error);
            }

            @Override
            public void onSuccess(OSProductListModel data) {
                got.add(data);
            }
        });
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_network_error), shadowOf(dialog).getMessage().toString());
        assertTrue(got.get(0) instanceof Throwable);

        server = StubServer.start(port);
        // Here the negative button is the retry, and pressing it dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> got.size() == 2);
        assertFalse(dialog.isShowing());
        assertEquals(2, ((OSProductListModel) got.get(1)).getResult().size());
        // The latest dialog is still the first one, so the successful retry opened no second
        // dialog.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
