package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;

/**
 * 로그인하기 dialog button click listener
 */
class LoginDialogListener implements DialogInterface.OnClickListener {

    private final CartFragment fragment;


    /**
     * Constructor
     *
     * @param fragment 장바구니 화면 fragment
     */
    LoginDialogListener(CartFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * 로그인 화면을 띄운다.
     *
     * @param dialog 로그인 여부 질의 dialog
     * @param which 클릭된 버튼
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 100 marks the login result when it comes back to this fragment.
        fragment.startActivityForResult( new Intent(
                fragment.getContext(), LoginActivity.class ), 100
        );
        // Applies the scale-in enter and hold exit transition to the login screen.
        fragment.getActivity().overridePendingTransition(
                R.anim.enter_scale, R.anim.hold
        );
    }
}
