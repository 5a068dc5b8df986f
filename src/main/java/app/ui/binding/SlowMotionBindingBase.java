/*
 * Declares the typed views of a picker layout with three RecyclerViews and two TabViews, plus a
 * VideoPickerViewModel slot set through the abstract setViewModel. The constructor stores every
 * view under one set of names and then stores eight of them again under a second set. Code using
 * either set of names therefore touches the same objects, so a change to a constructor argument
 * affects both names at once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.VideoPickerViewModel;

import com.telmevel.androidvideoeditor.videoslowmotion.ui.widget.TabView;

public abstract class SlowMotionBindingBase extends ViewDataBinding {
    /**
     * Not final and not assigned here, so it stays null until it is set.
     */
    public VideoPickerViewModel viewModel;

    public final LinearLayout tabContainer;
    public final View divider;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutCenter;
    public final LinearLayout layoutRight;
    public final RecyclerView recyclerFirst;
    public final RecyclerView recyclerSecond;
    public final RecyclerView recyclerThird;
    public final ScrollView scrollContent;
    public final TabView tabFirst;
    public final TabView tabSecond;
    // The same views under their layout ids, as the picker reads them; firstTab is the "All" tab
    public final LinearLayout llBottomSheet;
    public final LinearLayout ctlTab;
    public final LinearLayout llTabItems;
    public final RecyclerView rcvFirstListVideo2;
    public final RecyclerView rcvSecondListVideo;
    public final RecyclerView rcvThirdListVideo;
    public final TabView firstTab;
    public final TabView secondTab;
    /**
     * The arguments are positional, and several share a type (three LinearLayouts, three
     * RecyclerViews, two TabViews), so a swapped pair still compiles but binds the wrong views.
     */
    public SlowMotionBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout tabContainer
        , View divider
        , LinearLayout layoutLeft
        , LinearLayout layoutCenter
        , LinearLayout layoutRight
        , RecyclerView recyclerFirst
        , RecyclerView recyclerSecond
        , RecyclerView recyclerThird
        , ScrollView scrollContent
        , TabView tabFirst
        , TabView tabSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabContainer = tabContainer;
        this.divider = divider;
        this.layoutLeft = layoutLeft;
        this.layoutCenter = layoutCenter;
        this.layoutRight = layoutRight;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.scrollContent = scrollContent;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        // llBottomSheet is the layoutLeft view and llTabItems is the layoutRight view.
        // layoutCenter, divider and scrollContent get no second name.
        this.llBottomSheet = layoutLeft;
        this.ctlTab = tabContainer;
        this.llTabItems = layoutRight;
        this.rcvFirstListVideo2 = recyclerFirst;
        this.rcvSecondListVideo = recyclerSecond;
        this.rcvThirdListVideo = recyclerThird;
        // The tab names cross over: firstTab holds the view passed as tabSecond, and secondTab
        // holds the one passed as tabFirst. Swapping these arguments in a subclass therefore
        // changes which tab firstTab refers to.
        this.firstTab = tabSecond;
        this.secondTab = tabFirst;
    }

    public abstract void setViewModel(VideoPickerViewModel ViewModel);
}
