/*
 * Applies compare-box broadcasts to the product list screen. Only intents with the
 * SEND_COMPARE_DATA action are handled. The integer "action" extra picks the step: 1 updates an
 * item's checked state, 2 removes an item, 3 clears the compare state, 4 shows the compare layout
 * and 5 hides it.
 */
package com.selmedor.estimate.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.Logger;

/**
 * Receiving a compare product list broadcast receiver
 */
class CompareDataReceiver extends BroadcastReceiver {

    private final ProductListFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 상품목록 화면 fragment
     */
    CompareDataReceiver(ProductListFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * 비교함 broadcast 요청을 처리한다.
     *
     * @param context broadcast context
     * @param intent  전달된 intent
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if ( "com.selmedor.estimate.SEND_COMPARE_DATA".equals(action) ) {
            // A missing extra reads as 0, which matches no branch, so that broadcast is ignored.
            // Any value outside 1 to 5 is ignored the same way.
            int request = intent.getIntExtra( "action", 0 );
            // A missing product extra comes back as null and is passed on as it is.
            CartItem item = intent.getParcelableExtra( "product" );

            Logger.debug("broadcast: action=%d, item=%s", request, item);
            if ( request == 1 ) {
                boolean checked = intent.getBooleanExtra( "checked", false );
                fragment.updateCompareItem(item, checked);
            }
            else if ( request == 2 ) {
                fragment.removeCompareItem( item );
            }
            else if ( request == 3 ) {
                fragment.clearCompareState();
            }
            else if ( request == 4 ) {
                // The up/down button is unchecked when the layout is shown and checked when it is
                // hidden.
                fragment.mCompareUpDownBtn.setChecked( false );
                fragment.mCompareLayout.setVisibility( View.VISIBLE );
            }
            else if ( request == 5 ) {
                fragment.mCompareUpDownBtn.setChecked( true );
                fragment.mCompareLayout.setVisibility( View.GONE );
            }
        }
    }
}
