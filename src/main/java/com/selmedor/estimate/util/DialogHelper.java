/*
 * Builds app-themed AlertDialogs and restyled Material Snackbars from static helpers, so a caller
 * passes a Context or anchor View plus listeners and gets a shown dialog or snackbar in one call.
 * Each dialog is wrapped in the Estimate_Dialog_Text theme and shown first. Only then is its
 * message TextView looked up and resized to 16dp, because the lookup goes through the live dialog.
 * Each snackbar method stores its new instance in the shared static currentSnackbar before styling
 * it, so dismissSnackbar can later remove whichever one was created last. Snackbars are made with
 * LENGTH_SHORT and then given an explicit duration in milliseconds.
 */
package com.selmedor.estimate.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.selmedor.estimate.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DialogHelper {

    /**
     * Holds the snackbar most recently created by any method here. A new call overwrites it
     * without dismissing the previous one, and dismissSnackbar clears it only after removing its
     * view from a parent.
     */
    static Snackbar	currentSnackbar;

    /**
     * Durations in milliseconds, passed to Snackbar.setDuration to replace the LENGTH_SHORT given
     * at creation. The overloads that take no duration use the 2000 ms default.
     */
    public static final int TIME_SNACKBAR_DEFAULT_DURATION = 2000;
    public static final int TIME_SNACKBAR_ACTION_DURATION = 3000;
    public static final int TIME_SNACKBAR_DELETE_DURATION = 4000;

    /**
     * Single-button notice titled with the app name. setCancelable(false) means back or an outside
     * tap won't close it, so the OK button is the only way out.
     */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener okListener) {

        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Estimate_Dialog_Text)).setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, okListener).create();

        // show() must come before findViewById, because the message view is found through the
        // dialog's window content, which is installed when the dialog is created and shown. The
        // 16dp size then overrides the theme's message text size.
        dialog.show();
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * Two-button variant: agree invokes confirmListener and refuse invokes cancelListener, and the
     * dialog cannot be cancelled any other way.
     */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {

        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Estimate_Dialog_Text)).setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, confirmListener)
                .setNegativeButton(R.string.refuse, cancelListener).create();

        dialog.show();
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * Reports the result of a push-consent choice with the current time embedded in the message.
     * The OK click goes to a PositiveButtonClickListener built around callback.
     */
    public static void showPushConfirmDialog(Context context, boolean isAgree, ConfirmCallback callback) {

        // 현재 시각을 포맷에 맞게 설정
        SimpleDateFormat format = new SimpleDateFormat("yyyy년 MM월 dd일 HH시 mm분", Locale.KOREA);
        // The Korean-locale pattern above formats this into year, month, day, 24-hour hour and
        // minute fields, and String.format inserts the result into the chosen message template.
        Date date = new Date(System.currentTimeMillis());
        String message;
        String title;

        // isAgree selects both the agree or refuse message template and the matching title string.
        if (isAgree) {
            message = String.format(context.getString(R.string.push_agree_message), format.format(date));
            title = context.getString(R.string.push_agree_success);
        } else {
            message = String.format(context.getString(R.string.push_refuse_message), format.format(date));
            title = context.getString(R.string.push_refuse_success);
        }

        // The chosen title text, the bora_light colour and false are passed with the message to
        // changeTextStyle. The returned CharSequence becomes the dialog body, while the dialog's
        // own title is push_dialog_title.
        CharSequence ss = CommonUtils.changeTextStyle(message, title, ContextCompat.getColor(context, R.color.bora_light), false);

        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Estimate_Dialog_Text)).setTitle(R.string.push_dialog_title)
                .setMessage(ss)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new PositiveButtonClickListener(callback)).create();

        dialog.show();
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * Asks for push consent. The agree and refuse buttons each get their own listener object,
     * built from the same context and callback. The dialog is not cancellable, so one of those two
     * listeners handles every close.
     */
    public static void showPushSettingDialog(Context context, ConfirmCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Estimate_Dialog_Text)).setTitle(R.string.push_dialog_title)
                .setMessage(context.getString(R.string.push_dialog_message))
                .setCancelable(false)
                .setPositiveButton(R.string.push_dialog_agree, new PushAgreeClickListener(context, callback))
                .setNegativeButton(R.string.push_dialog_refuse, new PushDeclineClickListener(context, callback)).create();

        dialog.show();
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * Unlike the other dialogs, this one returns the shown AlertDialog so the caller can hold it
     * and dismiss it later. The cancel label sits on the positive button wired to cancelListener,
     * and the confirm label on the negative button wired to confirmListener.
     */
    public static AlertDialog showNetworkErrorDialog(Context context, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Estimate_Dialog_Text));
        builder.setTitle(context.getString(R.string.app_name));

        builder.setCancelable(false);
        builder.setMessage(context.getString(R.string.message_network_error));
        builder.setPositiveButton(R.string.cancel, cancelListener);
        builder.setNegativeButton(R.string.confirm, confirmListener);
        builder.create();

        // builder.show() creates and shows a dialog from the builder in one step. That shown
        // instance is the one resized and returned.
        AlertDialog dialog = builder.show();
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        return dialog;
    }

    /**
     * Asks whether to remove a thumbnail: agree runs removeThumbnail, and refuse has a null
     * listener, so that button only dismisses. This dialog does not call setCancelable(false), so
     * back or an outside tap also closes it without running removeThumbnail.
     */
    public static void showDialog(Context context, DialogInterface.OnClickListener removeThumbnail) {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Estimate_Dialog_Text)).setTitle(R.string.app_name)
                .setMessage(R.string.remove_thumbnail)
                .setPositiveButton(R.string.agree, removeThumbnail)
                .setNegativeButton(R.string.refuse, null).create();

        dialog.show();
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * Same as the single-button notice, but with a caller-supplied title string instead of the app
     * name.
     */
    public static void showDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {

        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Estimate_Dialog_Text)).setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, okListener).create();

        dialog.show();
        TextView messageTextView = dialog.findViewById(android.R.id.message);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * 액션 버튼이 있는 스낵바 노출
     */
    public static void showSnackbar(View view, String message, String actionText, View.OnClickListener listener) {
        // Delegates with the 2000 ms default duration.
        showSnackbar(view, message, actionText, listener, TIME_SNACKBAR_DEFAULT_DURATION);
    }

    /**
     * 액션 버튼이 있는 스낵바 노출
     */
    public static void showSnackbar(View view, String message, String actionText, View.OnClickListener listener, int duration) {

        // Stored in currentSnackbar first so dismissSnackbar can reach it. LENGTH_SHORT holds only
        // until setDuration below replaces it.
        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View subView = currentSnackbar.getView();
        // snackbar_text and snackbar_action are the Material library's ids for the message and
        // action views. Both get white 16dp text here.
        TextView txt = subView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE); // 글자색상
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16); //글자크기
        TextView actionTxt = subView.findViewById(R.id.snackbar_action);
        actionTxt.setTextColor(Color.WHITE); // 글자 색상
        actionTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16); //글자 크기
        // setDuration swaps in the given milliseconds. setAction both labels the button and wires
        // listener, and Snackbar dismisses itself after the action is clicked.
        currentSnackbar.setDuration(duration);
        currentSnackbar.setAction(actionText, listener);
        currentSnackbar.show();
    }

    /*
     * 현재 스낵바를 삭제
     */
    public static void dismissSnackbar() {

        //현재 떠있는 스낵바가 있다면 지운다
        if (currentSnackbar != null && currentSnackbar.getView() != null) {
            // Removes the view straight from its parent instead of calling Snackbar.dismiss, so it
            // disappears at once, bypassing Snackbar's own dismiss handling. If the view has no
            // parent, currentSnackbar is kept as it is.
            ViewGroup viewGroup = (ViewGroup) currentSnackbar.getView().getParent();
            if (viewGroup != null) {
                viewGroup.removeView(currentSnackbar.getView());
                // Cleared only after a successful removal, so a second call does nothing.
                currentSnackbar = null;
            }
        }
    }

    /**
     * 하단 정렬형태로 스낵바를 출력한다.
     */
    public static void showlimitSnackbar(int topOrBottom, View view, String message, String actionText, Context context) {
        // Delegates with the 2000 ms default duration.
        showlimitSnackbar(topOrBottom, view, message, actionText, context, TIME_SNACKBAR_DEFAULT_DURATION);
    }

    /**
     * 하단 정렬형태로 스낵바를 출력한다.
     *
     * @param topOrBottom  0이면 하단 여백 70dp, 그 외에는 272dp
     */
    public static void showlimitSnackbar(int topOrBottom, View view, String message, String actionText, Context context, int duration) {
        // The snackbar view gets a bordered background and is pinned to the bottom with side and
        // bottom margins. The message text gets a right-arrow icon and a click listener.
        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View subView = currentSnackbar.getView();
        subView.setBackgroundResource(R.drawable.capture_snackbar_border);  //테두리 배경을 설정한다.
        // The cast requires the snackbar view to carry FrameLayout.LayoutParams; any other params
        // type throws ClassCastException here. The gravity and margins set below take effect only
        // through setLayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subView.getLayoutParams();
        params.gravity = Gravity.BOTTOM;

        int pixel = 0;
        // A topOrBottom of 0 gives a 70dp offset and any other value gives 272dp. Either is
        // converted to pixels with the anchor view's display density and truncated by the int
        // cast. The extra 60 and the 60 side margins are raw pixels, not dp. At density 2.0, 70dp
        // is 140 pixels, so bottomMargin is 200; 272dp is 544 pixels, so bottomMargin is 604.
        if (topOrBottom == 0) {
            pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, view.getContext().getResources().getDisplayMetrics());
        } else {
            pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 272, view.getContext().getResources().getDisplayMetrics());
        }
        params.bottomMargin = pixel + 60;
        params.rightMargin = 60;
        params.leftMargin = 60;
        subView.setLayoutParams(params);

        TextView txt = subView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        txt.setPadding(0, 0, 10, 0);
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_right_arrow, 0);

        currentSnackbar.setDuration(duration);
        // The listener goes on the message TextView, not on an action button, so tapping the text
        // is what triggers it.
        txt.setOnClickListener(new LimitSnackbarDismissListener());
        currentSnackbar.show();
    }

    /**
     * 하단 정렬형태로 스낵바를 출력한다.
     *
     * @param topOrBottom  0이면 하단 여백 50dp, 그 외에는 105dp
     */
    public static void showNoSaveSnackbar(int topOrBottom, View view, String message) {
        // Delegates with the 2000 ms default duration.
        showNoSaveSnackbar(topOrBottom, view, message, TIME_SNACKBAR_DEFAULT_DURATION);
    }

    /**
     * 하단 정렬형태로 스낵바를 출력한다.
     *
     * @param topOrBottom  0이면 하단 여백 50dp, 그 외에는 105dp
     */
    public static void showNoSaveSnackbar(int topOrBottom, View view, String message, int duration) {

        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View subView = currentSnackbar.getView();
        subView.setBackgroundResource(R.drawable.capture_snackbar_border);  //테두리 배경을 설정한다.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subView.getLayoutParams();
        params.gravity = Gravity.BOTTOM;

        int pixel = 0;
        // Same layout as showlimitSnackbar with smaller offsets: 50dp when topOrBottom is 0,
        // otherwise 105dp. At density 1.5, 105dp is 157.5, truncated to 157, so bottomMargin is
        // 217 pixels.
        if (topOrBottom == 0) {
            pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, view.getContext().getResources().getDisplayMetrics());
        } else {
            pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105, view.getContext().getResources().getDisplayMetrics());
        }
        params.bottomMargin = pixel + 60;
        params.rightMargin = 60;
        params.leftMargin = 60;
        subView.setLayoutParams(params);

        TextView txt = subView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        txt.setPadding(0, 0, 10, 0);
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_right_arrow, 0);

        currentSnackbar.setDuration(duration);
        // Tapping the message text triggers this listener; otherwise the snackbar hides once the
        // duration runs out.
        txt.setOnClickListener(new NoSaveSnackbarDismissListener());
        currentSnackbar.show();
    }

    /**
     * 세로 가운데 정렬형태로 스낵바를 출력한다.
     */
    public static void showCenterVerticalSnackbar(View view, String message, Context context) {

        // Vertically centred variant with a fixed 2000 ms duration and no bottom margin, only
        // 60-pixel side margins.
        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View subView = currentSnackbar.getView();
        subView.setBackgroundResource(R.drawable.capture_snackbar_border);  //테두리 배경을 설정한다.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subView.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = 60;
        params.leftMargin = 60;

        subView.setLayoutParams(params);

        TextView txt = subView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        txt.setPadding(7, 0, 6, 0);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Adds 2 pixels between lines while keeping the normal line-height multiplier of 1.
        txt.setLineSpacing(2, 1);
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_right_arrow, 0);

        currentSnackbar.setDuration(TIME_SNACKBAR_DEFAULT_DURATION);
        txt.setOnClickListener(new CenterVerticalSnackbarDismissListener());
        currentSnackbar.show();
    }

    /**
     * 하단 정렬형태로 스낵바를 출력한다.
     */
    public static void showCloseSnackbar(View view, String message, Context context) {
        // Delegates with the 2000 ms default duration.
        showCloseSnackbar(view, message, TIME_SNACKBAR_DEFAULT_DURATION, context);
    }

    /**
     * 하단 정렬형태로 스낵바를 출력한다.
     */
    public static void showCloseSnackbar(View view, String message, int duration, Context context) {

        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View subView = currentSnackbar.getView();
        subView.setBackgroundResource(R.drawable.capture_snackbar_border);  //테두리 배경을 설정한다.

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subView.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        // Unlike the topOrBottom variants, the density comes from the passed context rather than
        // the anchor view, and the offset is a fixed 40dp. At density 3.0 that is 120 pixels and a
        // bottomMargin of 180. The computed pixel value is also written to the debug log.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        Logger.d("DialogUtil ::: px : " + pixel);
        params.bottomMargin = pixel + 60;
        params.rightMargin = 60;
        params.leftMargin = 60;

        subView.setLayoutParams(params);
        TextView txt = subView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        // Padding values are raw pixels; the 16-pixel top padding moves the text down inside the
        // bordered background.
        txt.setPadding(16, 16, 16, 0);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_right_arrow, 0);

        currentSnackbar.setDuration(duration);
        txt.setOnClickListener(new CloseSnackbarDismissListener());
        currentSnackbar.show();
    }

    /**
     * 세로 가운데 정렬형태로 스낵바를 출력한다.
     */
    public static void showSaveCloseSnackbar(View view, String message, Context context) {
        // Delegates with the 2000 ms default duration.
        showSaveCloseSnackbar(view, message, TIME_SNACKBAR_DEFAULT_DURATION, context);
    }

    /**
     * 세로 가운데 정렬형태로 스낵바를 출력한다.
     */
    public static void showSaveCloseSnackbar(View view, String message, int duration, Context context) {

        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View subView = currentSnackbar.getView();
        subView.setBackgroundResource(R.drawable.capture_snackbar_border);  //테두리 배경을 설정한다.

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subView.getLayoutParams();
        // Centred vertically, so no bottom margin is set, only the 60-pixel side margins.
        params.gravity = Gravity.CENTER_VERTICAL;
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105, context.getResources().getDisplayMetrics());
        Logger.d("DialogUtil ::: px : " + pixel);
        params.rightMargin = 60;
        params.leftMargin = 60;

        subView.setLayoutParams(params);

        TextView txt = subView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        txt.setPadding(16, 16, 16, 0);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_right_arrow, 0);

        currentSnackbar.setDuration(duration);
        txt.setOnClickListener(new SaveCloseSnackbarDismissListener());
        currentSnackbar.show();
    }

    /**
     * 페이드인 효과와 함께 세로 가운데 정렬형태로 스낵바를 출력한다.
     */
    public static void showSaveFinishSnackbar(View view, String message, int duration, Context context) {

        // Centred like showSaveCloseSnackbar but has no default-duration overload, so callers
        // always pass the duration. The snackbar view also starts the fade_in animation resource.
        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View subView = currentSnackbar.getView();
        subView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        subView.setBackgroundResource(R.drawable.capture_snackbar_border);  //테두리 배경을 설정한다.

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subView.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = 60;
        params.leftMargin = 60;

        subView.setLayoutParams(params);

        TextView txt = subView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        txt.setPadding(16, 16, 16, 0);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_right_arrow, 0);

        currentSnackbar.setDuration(duration);
        txt.setOnClickListener(new SaveFinishSnackbarDismissListener());
        currentSnackbar.show();
    }

    /**
     * 하단 정렬형태로 액션 버튼이 있는 스낵바를 출력한다.
     *
     * @param topOrBottom  0이면 하단 여백 50dp, 그 외에는 105dp
     */
    public static void showDeleteCheckYnSnackbar(int topOrBottom, View view, String message, String actionText, View.OnClickListener listener, int duration) {

        // Bottom-pinned variant with a real action button. Offsets follow the same 50dp or 105dp
        // rule as showNoSaveSnackbar.
        currentSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View subView = currentSnackbar.getView();
        subView.setBackgroundResource(R.drawable.capture_snackbar_border);  //테두리 배경을 설정한다.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subView.getLayoutParams();
        params.gravity = Gravity.BOTTOM;

        int pixel = 0;
        if (topOrBottom == 0) {
            pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, view.getContext().getResources().getDisplayMetrics());
        } else {
            pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105, view.getContext().getResources().getDisplayMetrics());
        }
        params.bottomMargin = pixel + 60;
        params.rightMargin = 60;
        params.leftMargin = 60;
        subView.setLayoutParams(params);

        TextView txt = subView.findViewById(R.id.snackbar_text);
        txt.setTextColor(Color.WHITE);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        txt.setPadding(15, 0, 0, 0);

        TextView actionTxt = subView.findViewById(R.id.snackbar_action);
        actionTxt.setTextColor(Color.WHITE);
        actionTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        actionTxt.setPadding(0, 0, 10, 0);
        // The action text carries the ic_x_circle icon at its end. Because the listener is set
        // through setAction, the Snackbar dismisses itself after that click.
        actionTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_x_circle, 0);

        currentSnackbar.setDuration(duration);

        currentSnackbar.setAction(actionText, listener);
        currentSnackbar.show();
    }

    /**
     * Callback handed to the push dialogs' button listeners.
     */
    public interface ConfirmCallback {
        void onPositiveButtonClicked();
    }
}
