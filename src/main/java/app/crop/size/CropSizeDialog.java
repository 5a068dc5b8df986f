/*
 * Dialog for entering a crop width and height. The fields start with the values given to the
 * constructor, and accept and cancel each get a CropSizeClickListener, with indexes 0 and 1. That
 * listener reads the fields back and reports to the dialog's CropSizeListener.
 */
package app.crop.size;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telmevel.androidvideoeditor.R;

import app.base.ViewIds;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogCallback;

public final class CropSizeDialog extends BaseDialog {
    public final int width;
    public final int height;

    @Override
    public int getLayoutId() {
        return R.layout.crop_dialog_size_crop;
    }

    @Override
    public void bindViews() {
        EditText edtWidth = findViewById(ViewIds.edtWidth);

        // The numbers are written as plain decimal text so that the accept handler can parse them
        // back with Integer.parseInt.
        edtWidth.setText(String.valueOf(width));

        EditText edtHeight = findViewById(ViewIds.edtHeight);

        edtHeight.setText(String.valueOf(height));

        TextView txtAccept = findViewById(ViewIds.txtAccept);
        TextView txtCancel = findViewById(ViewIds.txtCancel);


        txtAccept.setOnClickListener(new CropSizeClickListener(0, this));
        txtCancel.setOnClickListener(new CropSizeClickListener(1, this));

    }

    @Override
    public void afterBind() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // let the size fields take focus and bring up the keyboard
        Window wind;
        if ((wind = getWindow()) != null) {
            wind.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    public CropSizeDialog(Context context, int width, int height) {
        super(context, R.style.CustomDialog);
        this.width = width;
        this.height = height;
    }

    /**
     * onSizeChosen gets the two parsed integers, and onCancel2 runs when cancel is pressed;
     * neither is called when accept finds a field that is not numeric.
     */
    public interface CropSizeListener extends DialogCallback{
        void onSizeChosen(int width, int height);
        void onCancel2();
    }
}
