/*
 * Handles the header buttons of the wish folder list in WishFolderFragment. All of them work on
 * the fragment's checkItemManager, where checked folders are stored under their estimate group
 * sequence. The select-all checkbox fills or empties that manager. The first button opens a rename
 * dialog and needs exactly one checked folder. The second button asks for confirmation, after
 * which DeleteConfirmListener starts the group delete. Each button sends its analytics event only
 * after its selection check passes.
 */
package com.selmedor.estimate.fragment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.CartAdapter;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;

import java.util.List;

class WishFolderClickListener implements CartAdapter.OnHeaderClickListener {
    final WishFolderFragment fragment;
    WishFolderClickListener(WishFolderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAllCheckButtonClick(View view) {
        AppCompatCheckBox checkbox = (AppCompatCheckBox) view;
        // Checking adds every folder under its group sequence; unchecking, or a null item list,
        // empties the selection, and the list is redrawn in every case.
        if (checkbox.isChecked()) {
            if (fragment.items != null) {
                // The raw cast relies on every entry of items being a WishFolderModel; any other
                // type fails with a ClassCastException inside the loop.
                for (WishFolderModel item : (List<WishFolderModel>) (List) fragment.items) {
                    fragment.checkItemManager.put(item.getEstimateGroupSeq(), item);
                }
            } else {
                fragment.checkItemManager.clear();
            }
        } else {
            fragment.checkItemManager.clear();
        }

        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFirstButtonClick() {
        // Renaming needs exactly one checked folder: with 0, or with 2 or more, the user gets a
        // snackbar and no dialog opens.
        if (fragment.checkItemManager.size() == 0) {
            DialogHelper.showCloseSnackbar(fragment.mRootLayout, fragment.getString(R.string.alert_need_check_to_modify_group), fragment.getContext());
            return;
        } else if (fragment.checkItemManager.size() > 1) {
            DialogHelper.showCloseSnackbar(fragment.mRootLayout, fragment.getString(R.string.alert_need_check_one_to_modify_group), fragment.getContext());
            return;
        }

        AnalyticsTracker.sendEventTracker(fragment.getActivity().getApplication(),
                R.string.new_category_my,
                R.string.action_estimate_box,
                R.string.label_modify);

        final View diaView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_edittext, null);
        final EditText editText = ButterKnife.findById(diaView, R.id.group_name);
        editText.setHint(R.string.save_hint);
        editText.setText("");
        // Input is capped at 30 characters and also passes through the filter from CommonUtils;
        // both filters are in place before the current name is filled in.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), CommonUtils.getInputFilter(fragment.getContext())});
        // get(0) relies on the size check above, which leaves exactly one checked item.
        String preInput = fragment.checkItemManager.getAllItem().get(0).getEstimateGroupName();
        editText.setText(preInput);
        Logger.d("preInput=%s", preInput);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(fragment.getContext(), R.style.Estimate_Dialog_Text));
        // GroupNameConfirmListener receives the dialog view and the folder's previous name; cancel
        // goes through ImeHideDismissListener with the same view.
        builder.setTitle(fragment.getString(R.string.group_modify)).setView(diaView)
                .setPositiveButton(fragment.getString(R.string.ok), new GroupNameConfirmListener(this, diaView, preInput))
                .setNegativeButton(fragment.getString(R.string.cancel), new ImeHideDismissListener(this, diaView))
                .create().show();
    }

    @Override
    public void onSecondButtonClick() {
        // counter is set to 0 on every press, even when nothing is checked and the method returns
        // early.
        fragment.counter = 0;
        if (fragment.checkItemManager.size() == 0) {
            DialogHelper.showCloseSnackbar(fragment.mRootLayout, fragment.getString(R.string.alert_need_check_to_delete_group), fragment.getContext());
            return;
        }

        AnalyticsTracker.sendEventTracker(fragment.getActivity().getApplication(),
                R.string.new_category_my,
                R.string.action_estimate_box,
                R.string.label_delete);

        // OK reaches DeleteConfirmListener, which checks the selection once more before requesting
        // the delete.
        new AlertDialog.Builder(new ContextThemeWrapper(fragment.getContext(), R.style.Estimate_Dialog_Text))
                .setTitle(fragment.getString(R.string.message_delete_question))
                .setPositiveButton(fragment.getString(R.string.ok), new DeleteConfirmListener(this))
                .setNegativeButton(fragment.getString(R.string.cancel), new DialogDismissListener(this))
                .create().show();
    }
}
