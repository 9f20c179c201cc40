/*
 * Loads the wish-folder list off the UI thread and then builds the "save to folder" dialog on the
 * cart fragment. runAsync fetches the list and turns each caught exception into a null result.
 * postExecute then either shows the empty-cart layout or fills a spinner with one "name (count)"
 * entry per folder behind a prompt entry. It also wires the name field and buttons to helper
 * listeners and stores the created dialog in the fragment so those listeners can reach it. The
 * fragment's folderCount and selectedIndex are shared state read and written here.
 */
package com.selmedor.estimate.fragment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CartFolderSaveLoader extends BackgroundCallRunnable<WishFolderListModel> {
    final CartFragment fragment;

    CartFolderSaveLoader(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void postExecute(WishFolderListModel model) {
        // If the fragment was detached while the background work ran, nothing is touched.
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.dismissLoadingDialog();

        // A null model means runAsync caught a failure; the cart is shown as empty and its items
        // are cleared.
        if (model == null) {
            this.fragment.mCartProductLayout.setVisibility(View.GONE);
            this.fragment.mNoCartProductLayout.setVisibility(View.VISIBLE);
            this.fragment.cartItems.clear();
            return;
        }

        this.fragment.mCartProductLayout.setVisibility(View.VISIBLE);
        this.fragment.mNoCartProductLayout.setVisibility(View.GONE);

        List<WishFolderModel> result = model.getResult();
        List<String> lists = new ArrayList<>();
        if (result != null && result.size() > 0) {
            for (WishFolderModel folderModel : result) {
                // Each entry is the group name followed by its product count in parentheses; e.g.
                // a folder "Home" holding 4 products becomes "Home (4)".
                lists.add(folderModel.getEstimateGroupName() + " (" + folderModel.getProductCount() + ")");
            }
        }

        View view = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.view_wish_product_save, null);
        view.setOnClickListener(new HideImeClickListener(this));

        Spinner groupNameSpinner = (Spinner) ButterKnife.findById(view, R.id.group_name_spinner);
        final EditText groupName = (EditText) ButterKnife.findById(view, R.id.group_name);
        groupName.setOnFocusChangeListener(new FolderLimitFocusListener(this, groupName));
        // The name is capped at 30 characters and also passes through the app's filter from
        // CommonUtils.
        groupName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), CommonUtils.getInputFilter(this.fragment.getContext())});
        groupName.addTextChangedListener(new GroupNameTextWatcher(this, groupNameSpinner));
        groupName.setOnClickListener(new FolderLimitClickListener(this, groupName));

        // folderCount counts real folders only, taken before the prompt entry goes in at position
        // 0, so spinner position n shows folder n-1.
        this.fragment.folderCount = lists.size();
        lists.add(0, this.fragment.getString(R.string.old_folder_select));
        ArrayAdapter adapter = new ArrayAdapter(this.fragment.getContext(), R.layout.spinner_dropdown_folder_item, lists);

        // Measuring with unspecified specs gives the dialog view's natural width; the dropdown is
        // made 100 pixels narrower than that.
        view.measure(0, 0);
        groupNameSpinner.setDropDownWidth(view.getMeasuredWidth() - 100);
        groupNameSpinner.setAdapter(adapter);
        // A pending selectedIndex (-1 means none) is applied once and then reset, so later dialogs
        // open at the prompt.
        if (this.fragment.selectedIndex != -1) {
            groupNameSpinner.setSelection(this.fragment.selectedIndex);
            this.fragment.selectedIndex = -1;
        }
        groupNameSpinner.setOnItemSelectedListener(new CartFolderSpinnerListener(this, groupName));

        // The spinner shows only when at least one real folder exists besides the prompt.
        if (lists.size() > 1) {
            groupNameSpinner.setVisibility(View.VISIBLE);
        } else {
            groupNameSpinner.setVisibility(View.GONE);
        }

        // Because the dialog is not cancelable, it closes only through its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this.fragment.getContext(), R.style.Estimate_Dialog_Text))
                .setTitle(R.string.wish_product_save)
                .setView(view)
                .setNegativeButton(R.string.cancel, new HideImeDismissListener(this, groupName))
                .setPositiveButton(R.string.ok, new WishFolderSaveListener(this, groupName, groupNameSpinner))
                .setCancelable(false);

        // The dialog is stored in the fragment before show, so the show listener can reach its
        // positive button through it.
        this.fragment.dialog = builder.create();
        this.fragment.dialog.setOnShowListener(new FolderNameDialogShowListener(this, groupName));
        this.fragment.dialog.show();
    }

    @Override
    public WishFolderListModel runAsync() {
        ArrayList<String> arrayList = new ArrayList<>();
        WishFolderListModel listModel = null;

        try {
            listModel = this.fragment.productDataLoader.loadWishFolderList(this.fragment.getContext(), true);
        } catch (InvalidResponseException e1) {
            Logger.error(e1.getMessage());
        } catch (IOException e2) {
            Logger.error(e2.getMessage());
        } catch (CartException e3) {
            Logger.error(e3.getMessage());
        } catch (ArrayIndexOutOfBoundsException e4) {
            e4.printStackTrace();
        }

        return listModel;
    }
}
