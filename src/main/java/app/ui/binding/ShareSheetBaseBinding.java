/*
 * Holds the share sheet layout's close button, two LinearLayouts and item list as final fields. It
 * also holds the presenter variable, which ShareSheetBindingImpl sets in setVariable and reads
 * when handling clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resolve.AppItemStub;

import com.telmevel.androidvideoeditor.utils.ImageClickAnimView;

public abstract class ShareSheetBaseBinding extends ViewDataBinding {

    public final ImageClickAnimView closeButton;
    public final LinearLayout saveCompleteLayout;
    public final LinearLayout toolbarLayout;
    public final RecyclerView shareItemsList;
    /**
     * Not final, because setVariable can replace it at any time, and click handling reads whatever
     * value it holds when the click arrives.
     */
    public AppItemStub presenter;

    public ShareSheetBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageClickAnimView closeButton, LinearLayout saveCompleteLayout, LinearLayout toolbarLayout, RecyclerView shareItemsList) {
        super(bindingComponent, view, localFieldCount);
        this.closeButton = closeButton;
        this.saveCompleteLayout = saveCompleteLayout;
        this.toolbarLayout = toolbarLayout;
        this.shareItemsList = shareItemsList;
    }
}
