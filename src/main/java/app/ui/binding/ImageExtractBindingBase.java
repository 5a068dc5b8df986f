/*
 * Holds the five typed view references of the image-extract layout as final fields. The
 * constructor forwards the binding component, the root and the local field count to
 * ViewDataBinding and stores the views in the order given, so a subclass must pass its mapped
 * views in exactly this parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

public abstract class ImageExtractBindingBase extends ViewDataBinding {
    public final Button btnSave;
    public final ImageClickAnimView imgClosePre;
    public final RecyclerView rvImageExtract;
    public final RelativeLayout toolBarImage;
    public final TextView txtCountImage;
    public ImageExtractBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button btnSave
        , ImageClickAnimView imgClosePre
        , RecyclerView rvImageExtract
        , RelativeLayout toolBarImage
        , TextView txtCountImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.imgClosePre = imgClosePre;
        this.rvImageExtract = rvImageExtract;
        this.toolBarImage = toolBarImage;
        this.txtCountImage = txtCountImage;
    }
}
