package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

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
    }
}
