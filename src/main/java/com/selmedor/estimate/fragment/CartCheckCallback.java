/*
 * Handles the server's check of the selected cart products. When it passes, the company list opens
 * at once if both AS and on-site installation apply or the AS/OS notice was shown before.
 * Otherwise the notice is shown, and its buttons reach this object's fields through
 * CartDialogClickListener and CartScrollDialogListener. When it fails, names from the response are
 * appended to the fragment's selectedSeqs, and the whole list is joined with '|' into an assembly
 * link dialog.
 */
package com.selmedor.estimate.fragment;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.BooleanResponseModel;
import com.selmedor.estimate.data.model.ProductModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.dialog.AssemblyLinkDialog;

import java.util.ArrayList;

/**
 * 번들 견적에 따른 상품 체크 callback
 */
class CartCheckCallback implements ResultCallback<BooleanResponseModel> {

    /** 장바구니 화면 fragment */
    final CartFragment fragment;

    /** AS 적용 여부 */
    final boolean asFlag;

    /** 출장설치비 적용 여부 */
    final boolean osFlag;

    /** 선택한 상품 정보 목록 */
    final ArrayList productList;

    /** 선택한 번들 상품 seq 목록 */
    final ArrayList productIdList;


    /**
     * Constructor
     *
     * @param fragment 장바구니 화면 fragment
     * @param asFlag AS 적용 여부
     * @param osFlag 출장설치비 적용 여부
     * @param productList 선택한 상품 정보 목록
     * @param productIdList 선택한 번들 상품 seq 목록
     */
    CartCheckCallback(
            CartFragment fragment,
            boolean asFlag,
            boolean osFlag,
            ArrayList productList,
            ArrayList productIdList
    ) {
        this.fragment = fragment;
        this.asFlag = asFlag;
        this.osFlag = osFlag;
        this.productList = productList;
        this.productIdList = productIdList;
    }


    @Override
    public void onSuccess(BooleanResponseModel data) {
        // A true result means the selection passed the check.
        if ( data.getResult() ) {
            if ( asFlag && osFlag ) {
                fragment.openCompanyList( productList, productIdList );
            }
            else {
                if ( PrefsStore.isAsAndOsMessage(fragment.getActivity()) ) {
                    fragment.openCompanyList(productList, productIdList);
                }
                else {
                    // The flag is stored before the dialog is built, so later passing checks skip
                    // the notice and open the company list directly.
                    PrefsStore.setAsAndOsMessage(fragment.getActivity(), true);

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            new ContextThemeWrapper(fragment.getContext(), R.style.Estimate_Dialog_Text)
                    );
                    builder.setTitle(R.string.pay)
                            .setMessage(R.string.construction_as_os_add)
                            .setNegativeButton(R.string.cancel, new CartDialogClickListener(this))
                            .setPositiveButton(R.string.ok, new CartScrollDialogListener(this))
                            .create().show();
                }
            }

        }
        else {
            if ( data.getData() != null ) {
                BooleanResponseModel.ProductList model =  data.getData();

                try {
                    // An exception while reading the list is swallowed, which keeps any names
                    // already added.
                    if ( model.getList().size() > 0 ) {
                        for ( int index = 0; index < model.getList().size(); index ++ ) {
                            // Names are appended without clearing first, so entries already in
                            // selectedSeqs stay and are joined too.
                            fragment.selectedSeqs.add( model.getList().get( index ).getName() );
                        }
                    }
                } catch ( Exception e ) {
                    e.toString();
                }
            }

            if ( !TextUtils.isEmpty(data.getDesc()) ) {
                data.getDesc();
            }

            // The dialog appears only when at least one seq is collected.
            if ( fragment.selectedSeqs.size() > 0 ) {
                String csvSeqs = "";

                // A separator follows every element except the last. For example, ["a","b","c"]
                // gives "a|b|c", and ["a"] gives "a".
                for ( int index = 0; index < fragment.selectedSeqs.size(); index ++ ) {
                    csvSeqs += fragment.selectedSeqs.get( index );

                    if ( fragment.selectedSeqs.size() != 1 && fragment.selectedSeqs.size() - 1 != index ) {
                        csvSeqs += "|";
                    }
                }

                AssemblyLinkDialog acd = new AssemblyLinkDialog( fragment.getContext(), csvSeqs );
                acd.show();
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
