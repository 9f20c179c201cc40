package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

/**
 * AS/출장설치 안내 dialog 취소 버튼 click listener
 */
class CartDialogClickListener implements DialogInterface.OnClickListener {

    private final CartCheckCallback owner;


    /**
     * Constructor
     *
     * @param owner 상품 선택 유효성 체크 callback
     */
    CartDialogClickListener(CartCheckCallback owner) {
        this.owner = owner;
    }


    /**
     * 취소 버튼 클릭시, 선택한 상품으로 업체 목록을 연다.
     *
     * @param dialog dialog
     * @param which  클릭된 버튼
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.openCompanyList( owner.productList, owner.productIdList );
    }
}
