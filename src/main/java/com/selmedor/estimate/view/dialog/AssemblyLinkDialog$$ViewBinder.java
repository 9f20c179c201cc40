/*
 * Wires an AssemblyLinkDialog to its layout. bind finds each of the five row layouts and five name
 * texts by id in source, casts them into the dialog's fields and attaches a click listener to the
 * close area. unbind nulls the ten fields so the dialog stops referring to the views; the close
 * listener set in bind stays on its view.
 */
package com.selmedor.estimate.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class AssemblyLinkDialog$$ViewBinder<T extends com.selmedor.estimate.view.dialog.AssemblyLinkDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // description names the field in that error; castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.assembly_pc_name_layout_1, "field 'ablyPcLayout1'");
        target.ablyPcLayout1 = finder.castView(view, R.id.assembly_pc_name_layout_1, "field 'ablyPcLayout1'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_layout_2, "field 'ablyPcLayout2'");
        target.ablyPcLayout2 = finder.castView(view, R.id.assembly_pc_name_layout_2, "field 'ablyPcLayout2'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_layout_3, "field 'ablyPcLayout3'");
        target.ablyPcLayout3 = finder.castView(view, R.id.assembly_pc_name_layout_3, "field 'ablyPcLayout3'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_layout_4, "field 'ablyPcLayout4'");
        target.ablyPcLayout4 = finder.castView(view, R.id.assembly_pc_name_layout_4, "field 'ablyPcLayout4'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_layout_5, "field 'ablyPcLayout5'");
        target.ablyPcLayout5 = finder.castView(view, R.id.assembly_pc_name_layout_5, "field 'ablyPcLayout5'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_1, "field 'ablyPcNmTxt1'");
        target.ablyPcNmTxt1 = finder.castView(view, R.id.assembly_pc_name_1, "field 'ablyPcNmTxt1'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_2, "field 'ablyPcNmTxt2'");
        target.ablyPcNmTxt2 = finder.castView(view, R.id.assembly_pc_name_2, "field 'ablyPcNmTxt2'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_3, "field 'ablyPcNmTxt3'");
        target.ablyPcNmTxt3 = finder.castView(view, R.id.assembly_pc_name_3, "field 'ablyPcNmTxt3'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_4, "field 'ablyPcNmTxt4'");
        target.ablyPcNmTxt4 = finder.castView(view, R.id.assembly_pc_name_4, "field 'ablyPcNmTxt4'");
        view = finder.findRequiredView(source, R.id.assembly_pc_name_5, "field 'ablyPcNmTxt5'");
        target.ablyPcNmTxt5 = finder.castView(view, R.id.assembly_pc_name_5, "field 'ablyPcNmTxt5'");
        // The close area has no field; its view is only used to set AssemblyLinkClickListener,
        // which receives both this binder and the dialog.
        view = finder.findRequiredView(source, R.id.dialog_close_touch, "method 'onClick'");
        view.setOnClickListener(new AssemblyLinkClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields by the dialog throws NullPointerException.
        target.ablyPcLayout1 = null;
        target.ablyPcLayout2 = null;
        target.ablyPcLayout3 = null;
        target.ablyPcLayout4 = null;
        target.ablyPcLayout5 = null;
        target.ablyPcNmTxt1 = null;
        target.ablyPcNmTxt2 = null;
        target.ablyPcNmTxt3 = null;
        target.ablyPcNmTxt4 = null;
        target.ablyPcNmTxt5 = null;
    }
}
