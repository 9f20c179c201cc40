package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.PBAndOSProductActivity;

/**
 * AS/출장설치 안내 dialog 확인 버튼 click listener
 */
class CartScrollDialogListener implements DialogInterface.OnClickListener {

    private final CartCheckCallback owner;


    /**
     * Constructor
     *
     * @param owner 상품 선택 유효성 체크 callback
     */
    CartScrollDialogListener(CartCheckCallback owner) {
        this.owner = owner;
    }


    /**
     * 장바구니 목록 높이만큼 화면을 스크롤한다.
     * 출장설치비가 적용되지 않은 경우 하단 layout 높이만큼 더 스크롤한다.
     * 그리고 조립/OS 상품 선택 화면을 연다 (결과는 CartFragment.onActivityResult의 REQUEST_PB_PRODUCT).
     *
     * @param dialog dialog
     * @param which  클릭된 버튼
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Scrolls past the whole cart list. When the on-site installation fee flag is off, it also
        // adds the height of the bottom layout.
        int scrollDistance = owner.fragment.mCartListView.getHeight();
        if ( !owner.osFlag ) {
            scrollDistance = scrollDistance + owner.fragment.mPbLayout.getHeight();
        }

        // Example: a 1200px list with a 300px bottom layout and osFlag false scrolls 1500px.
        owner.fragment.cartListScroll.smoothScrollBy( 0, scrollDistance );

        // The dialog asks to add assembly/OS products; the chosen one comes back as REQUEST_PB_PRODUCT.
        owner.fragment.startActivityForResult( new Intent( owner.fragment.getActivity(), PBAndOSProductActivity.class ), CartFragment.REQUEST_PB_PRODUCT );
        owner.fragment.getActivity().overridePendingTransition( R.anim.start_enter_right, R.anim.start_exit_left );
    }
}
