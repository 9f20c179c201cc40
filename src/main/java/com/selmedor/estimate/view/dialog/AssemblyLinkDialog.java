/*
 * Dialog that lists up to five names taken from a pipe-separated string. The constructor inflates
 * the layout, binds the row views, splits the string, then fills and reveals one row per name in
 * order. Tapping the close area dismisses the dialog.
 */
package com.selmedor.estimate.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;

public class AssemblyLinkDialog extends AppCompatDialog{
    @Bind(R.id.assembly_pc_name_layout_1) LinearLayout ablyPcLayout1;
    @Bind(R.id.assembly_pc_name_layout_2) LinearLayout ablyPcLayout2;
    @Bind(R.id.assembly_pc_name_layout_3) LinearLayout ablyPcLayout3;
    @Bind(R.id.assembly_pc_name_layout_4) LinearLayout ablyPcLayout4;
    @Bind(R.id.assembly_pc_name_layout_5) LinearLayout ablyPcLayout5;
    @Bind(R.id.assembly_pc_name_1) TextView ablyPcNmTxt1;
    @Bind(R.id.assembly_pc_name_2) TextView ablyPcNmTxt2;
    @Bind(R.id.assembly_pc_name_3) TextView ablyPcNmTxt3;
    @Bind(R.id.assembly_pc_name_4) TextView ablyPcNmTxt4;
    @Bind(R.id.assembly_pc_name_5) TextView ablyPcNmTxt5;
    private Context context;

    public AssemblyLinkDialog(Context context, String assemblyCd) {
        super(context, R.style.DialogTransparent);
        setContentView(R.layout.dialog_assembly_link);
        // Binding must follow setContentView, because the row views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        this.context = context;

        // split takes a regular expression, so the pipe is escaped to match literally. "A|B" gives
        // two names, and trailing empty pieces are dropped. A string with no pipe gives one name,
        // so an empty string fills row 1 with empty text, and a null string throws
        // NullPointerException here.
        String[] pcNameStr = assemblyCd.split("\\|");

        // Rows are shown for 1 to 5 names. More than five shows the first five, and rows beyond the
        // count keep their layout visibility.
        if(pcNameStr.length == 1){
            ablyPcNmTxt1.setText(pcNameStr[0]);
            ablyPcLayout1.setVisibility(View.VISIBLE);
        } else if(pcNameStr.length == 2){
            ablyPcNmTxt1.setText(pcNameStr[0]);
            ablyPcLayout1.setVisibility(View.VISIBLE);

            ablyPcNmTxt2.setText(pcNameStr[1]);
            ablyPcLayout2.setVisibility(View.VISIBLE);
        } else if(pcNameStr.length == 3){
            ablyPcNmTxt1.setText(pcNameStr[0]);
            ablyPcLayout1.setVisibility(View.VISIBLE);

            ablyPcNmTxt2.setText(pcNameStr[1]);
            ablyPcLayout2.setVisibility(View.VISIBLE);

            ablyPcNmTxt3.setText(pcNameStr[2]);
            ablyPcLayout3.setVisibility(View.VISIBLE);
        } else if(pcNameStr.length == 4){
            ablyPcNmTxt1.setText(pcNameStr[0]);
            ablyPcLayout1.setVisibility(View.VISIBLE);

            ablyPcNmTxt2.setText(pcNameStr[1]);
            ablyPcLayout2.setVisibility(View.VISIBLE);

            ablyPcNmTxt3.setText(pcNameStr[2]);
            ablyPcLayout3.setVisibility(View.VISIBLE);

            ablyPcNmTxt4.setText(pcNameStr[3]);
            ablyPcLayout4.setVisibility(View.VISIBLE);
        } else if(pcNameStr.length >= 5){
            ablyPcNmTxt1.setText(pcNameStr[0]);
            ablyPcLayout1.setVisibility(View.VISIBLE);

            ablyPcNmTxt2.setText(pcNameStr[1]);
            ablyPcLayout2.setVisibility(View.VISIBLE);

            ablyPcNmTxt3.setText(pcNameStr[2]);
            ablyPcLayout3.setVisibility(View.VISIBLE);

            ablyPcNmTxt4.setText(pcNameStr[3]);
            ablyPcLayout4.setVisibility(View.VISIBLE);

            ablyPcNmTxt5.setText(pcNameStr[4]);
            ablyPcLayout5.setVisibility(View.VISIBLE);
        }
    }

    @OnClick( R.id.dialog_close_touch )
    public void onClick(View v) {
        // Any other id leaves the dialog open.
        switch (v.getId()) {
            case R.id.dialog_close_touch:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
