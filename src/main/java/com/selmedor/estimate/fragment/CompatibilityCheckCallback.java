/*
 * Turns the server's assembly compatibility result into a message dialog or a compatibility
 * screen. With no detail map it shows the server message, or a default failure text when that
 * message is empty. With a detail map, each key of the form "first-second" becomes one
 * CompatibilityItem, and the list is passed to CompatibilityCheckActivity. Any exception along the
 * way is logged and shown as the default failure dialog if the fragment is still attached.
 */
package com.selmedor.estimate.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.CompatibilityCheckActivity;
import com.selmedor.estimate.adapter.items.CompatibilityItem;
import com.selmedor.estimate.data.model.CompatibilityItemModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 조립 호환성 체크 요청 callback
 */
class CompatibilityCheckCallback implements ResultCallback<CompatibilityItemModel> {

    private final CartFragment fragment;

    CompatibilityCheckCallback(CartFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(CompatibilityItemModel data) {
        try {
            Logger.debug( "response=" + data );
            if ( data.getDetail() == null ) {
                String message;
                if ( !TextUtils.isEmpty(data.getMessage()) ) {
                    message = data.getMessage();
                }
                else {
                    message = fragment.getString( R.string.alert_fail_compatibility_check );
                }
                DialogHelper.showDialog( fragment.getContext(), message, null );
            }
            else {
                ArrayList<CompatibilityItem> list = new ArrayList<>();
                // A LinkedHashMap iterates in the order it was filled, so the items keep that
                // order on the compatibility screen.
                LinkedHashMap<String, HashMap<String, String>> detail = data.getDetail();

                Iterator<String> iterator = detail.keySet().iterator();
                String key;
                while ( iterator.hasNext() ) {
                    key = iterator.next();
                    // For example, key "123-456" splits into "123" and "456", and the lookups
                    // below read "123Name", "123Message", "456Name" and "456Message". A key with
                    // no hyphen, or with more than one, such as "1-2-3", is skipped.
                    String[] seqs = key.split( "-" );
                    if ( seqs.length == 2 ) {
                        HashMap<String, String> detailItem = detail.get( key );
                        // Fields absent from an entry come back as null from the HashMap and are
                        // stored that way in the item.
                        String result = detailItem.get( "result" );
                        String firstProductName = detailItem.get( seqs[0] + "Name" );
                        String firstProductMessage = detailItem.get( seqs[0] + "Message" );
                        String secondProductName = detailItem.get( seqs[1] + "Name" );
                        String secondProductMessage = detailItem.get( seqs[1] + "Message" );
                        Logger.debug(
                                "first=%s, %s, second=%s, %s",
                                firstProductName, firstProductMessage, secondProductName, secondProductMessage
                        );
                        list.add( new CompatibilityItem(result,
                                firstProductName, firstProductMessage,
                                secondProductName, secondProductMessage) );
                    }
                }

                Intent intent = new Intent( fragment.getContext(), CompatibilityCheckActivity.class );
                intent.putParcelableArrayListExtra( "data", list );
                fragment.startActivity( intent );
                fragment.getActivity().overridePendingTransition(
                        R.anim.start_enter_right, R.anim.start_exit_left
                );
            }
        } catch ( Exception e ) {
            Logger.error( "Compatibility Check List error: " + e );
            // getString needs an attached fragment, so the fallback dialog is skipped once the
            // fragment is detached.
            if ( fragment.isAdded() ) {
                DialogHelper.showDialog( fragment.getContext(),
                        fragment.getString( R.string.alert_fail_compatibility_check ), null );
            }
        }
    }


    @Override
    public void onFailure(Throwable error) {
        // A network failure is only logged; no dialog is shown.
        Logger.error( error.getMessage() );
    }
}
