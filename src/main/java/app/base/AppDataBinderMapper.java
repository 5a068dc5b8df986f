/*
 * Tells the data binding runtime which generated binding class to build for an inflated layout. A
 * static table turns each supported layout resource id into a small local id. getDataBinder
 * switches on that local id and builds the matching binding only when the root view's tag is
 * exactly the expected layout tag. getLayoutId goes the other way, from such a tag back to a
 * resource id. Layouts outside the table give null or 0, and collectDependencies names one further
 * mapper, from the library's base adapters, alongside this one.
 */
package app.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.telmevel.androidvideoeditor.R;

import app.ui.binding.HomeBindingImpl;
import app.ui.binding.MusicListBinding;
import app.ui.binding.MediaListBinding;
import app.ui.binding.VideoPlayerBindingImpl;
import app.ui.binding.ImageExtractBinding;
import app.ui.binding.VideoPreviewBindingImpl;
import app.ui.binding.ShareSheetBindingImpl;
import app.ui.binding.ToolbarSaveBindingImpl;
import app.ui.binding.VideoPreviewBindingImpl2;
import app.ui.binding.VideoSelectBindingImpl;
import app.ui.binding.VideoEditBinding2;
import app.ui.binding.AudioTrimBinding;
import app.ui.binding.SelectVideoBinding;
import app.ui.binding.EditVideoBindingImpl;
import app.ui.binding.OfflineMusicBinding;
import app.ui.binding.PlayerPreviewBinding;
import app.ui.binding.VideoCropBindingImpl;
import app.ui.binding.VideoEditBinding;
import app.ui.binding.VideoEditorBindingImpl;
import app.ui.binding.MusicListBindingImpl;
import app.ui.binding.AlbumVideoBindingImpl;
import app.ui.binding.CropCustomBindingImpl;
import app.ui.binding.VideoSelectItemBinding;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.AudioMiniPlayerBinding;
import app.ui.binding.OpacityItemBinding;
import app.ui.binding.ItemOpacityBindingImpl;
import app.ui.binding.CircleItemBinding;
import app.ui.binding.ClickableCircleItemBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.VideoPreviewItemBinding;
import app.ui.binding.MediaTabBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
     * in getDataBinder and getLayoutId means the layout is not one of these; keep new ids distinct
     * and above 0.
     */
    private static final int LAYOUT_FRAGMENTHOME = 1;
    private static final int LAYOUT_FRAGMENTMUSIC = 2;
    private static final int LAYOUT_FRAGMENTMYSTUDIO2 = 3;
    private static final int LAYOUT_FRAGMENTMYSTUDIOPREVIEWVIDEO = 4;
    private static final int LAYOUT_FRAGMENTPREVIEWIMAGE = 5;
    private static final int LAYOUT_FRAGMENTPREVIEWVIDEO = 6;
    private static final int LAYOUT_FRAGMENTRESULT = 7;
    private static final int LAYOUT_FRAGMENTRESULTCROP = 8;
    private static final int LAYOUT_FRAGMENTRESULTREVERSE = 9;
    private static final int LAYOUT_FRAGMENTSELECTVIDEOTYPEONE = 10;
    private static final int LAYOUT_FRAGMENTSMEDITVIDEO = 11;
    private static final int LAYOUT_FRAGMENTSUCCESS = 12;
    private static final int LAYOUT_FRAGMENTVCDRAGDROPVIDEO = 13;
    private static final int LAYOUT_FRAGMENTVCEDITVIDEO = 14;
    private static final int LAYOUT_FRAGMENTVCMUSIC = 15;
    private static final int LAYOUT_FRAGMENTVCPREVIEW = 16;
    private static final int LAYOUT_FRAGMENTVIDEOCROP = 17;
    private static final int LAYOUT_FRAGMENTVIDEOMP3 = 18;
    private static final int LAYOUT_FRAGMENTVIDEOREVERSE = 19;
    private static final int LAYOUT_INCLUDEMUSICFUNC = 20;
    private static final int LAYOUT_ITEMALBUMVIDEO = 21;
    private static final int LAYOUT_ITEMCROP = 22;
    private static final int LAYOUT_ITEMDETAILVIDEO = 23;
    private static final int LAYOUT_ITEMFOLDERVIDEO = 24;
    private static final int LAYOUT_ITEMMYMP3 = 25;
    private static final int LAYOUT_ITEMMYVIDEO = 26;
    private static final int LAYOUT_ITEMMYVIDEOMAIN = 27;
    private static final int LAYOUT_ITEMRESULTCROPSHARE = 28;
    private static final int LAYOUT_ITEMSHARE = 29;
    private static final int LAYOUT_ITEMVIDEO = 30;
    private static final int LAYOUT_ITEMVIDEOALL = 31;
    /**
     * Highest local id; it equals the number of table entries, which the initial capacity of the
     * lookup below matches.
     */
    private static final int LAYOUT_LAYOUTBOTTOMSELECTVIDEOTYPEONE = 32;
    /**
     * Keyed by R.layout resource id with the local ids above as values; the capacity of 32 is only
     * a sizing hint, since SparseIntArray grows as needed.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);
    static {
        // Each layout resource maps to exactly one local id; a layout missing here makes
        // getDataBinder return null and getLayoutId return 0 for it, even if the switch has a case
        // for its constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_studio2, LAYOUT_FRAGMENTMYSTUDIO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_studio_preview_video, LAYOUT_FRAGMENTMYSTUDIOPREVIEWVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_image, LAYOUT_FRAGMENTPREVIEWIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_video, LAYOUT_FRAGMENTPREVIEWVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_crop, LAYOUT_FRAGMENTRESULTCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_reverse, LAYOUT_FRAGMENTRESULTREVERSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_video_type_one, LAYOUT_FRAGMENTSELECTVIDEOTYPEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sm_edit_video, LAYOUT_FRAGMENTSMEDITVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success, LAYOUT_FRAGMENTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vc_drag_drop_video, LAYOUT_FRAGMENTVCDRAGDROPVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vc_edit_video, LAYOUT_FRAGMENTVCEDITVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vc_music, LAYOUT_FRAGMENTVCMUSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vc_preview, LAYOUT_FRAGMENTVCPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_crop, LAYOUT_FRAGMENTVIDEOCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_mp3, LAYOUT_FRAGMENTVIDEOMP3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_reverse, LAYOUT_FRAGMENTVIDEOREVERSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_music_func, LAYOUT_INCLUDEMUSICFUNC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_video, LAYOUT_ITEMALBUMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop, LAYOUT_ITEMCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_video, LAYOUT_ITEMDETAILVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_video, LAYOUT_ITEMFOLDERVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_mp3, LAYOUT_ITEMMYMP3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_video, LAYOUT_ITEMMYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_video_main, LAYOUT_ITEMMYVIDEOMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_crop_share, LAYOUT_ITEMRESULTCROPSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_all, LAYOUT_ITEMVIDEOALL);
        // Adding a layout needs an entry here, a new constant above and a matching switch case, or
        // it is never bound.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_select_video_type_one, LAYOUT_LAYOUTBOTTOMSELECTVIDEOTYPEONE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Listing the library's base adapters mapper as a dependency lets the runtime consult it
        // as well as this one.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: a view inflated from R.layout.item_crop looks up local id 22, reaches
        // the LAYOUT_ITEMCROP case and, with tag "layout/item_crop_0", yields a
        // CropCustomBindingImpl; an id not in the table looks up 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an unknown layout returns null even when
            // its view has no tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view carries no tag is treated as an error, not as a
                // miss.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag string of the form "layout/<name>_0" and throws
            // IllegalArgumentException, quoting the received tag, for any other value, so a view
            // with a different tag never gets this layout's binding class.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    // Reached when a known layout's root carries some other tag; the message names
                    // the layout and echoes the tag, which helps find the inflating code.
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMUSIC: {
                    if("layout/fragment_music_0".equals(tag)) {
                        // Binding class names do not follow layout names: fragment_music builds
                        // MusicListBinding here, while include_music_func below builds
                        // MusicListBindingImpl, a different class.
                        return new MusicListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYSTUDIO2: {
                    if("layout/fragment_my_studio2_0".equals(tag)) {
                        return new MediaListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_studio2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYSTUDIOPREVIEWVIDEO: {
                    if("layout/fragment_my_studio_preview_video_0".equals(tag)) {
                        return new VideoPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_studio_preview_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPREVIEWIMAGE: {
                    if("layout/fragment_preview_image_0".equals(tag)) {
                        return new ImageExtractBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preview_image is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPREVIEWVIDEO: {
                    if("layout/fragment_preview_video_0".equals(tag)) {
                        // fragment_preview_video and fragment_result_reverse build two different
                        // classes, VideoPreviewBindingImpl here and VideoPreviewBindingImpl2
                        // below; keep them apart when editing either layout.
                        return new VideoPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preview_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRESULT: {
                    if("layout/fragment_result_0".equals(tag)) {
                        return new ShareSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRESULTCROP: {
                    if("layout/fragment_result_crop_0".equals(tag)) {
                        // fragment_result_crop builds ToolbarSaveBindingImpl, and fragment_result
                        // above builds ShareSheetBindingImpl; this switch is the only place that
                        // ties these layouts to those classes.
                        return new ToolbarSaveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_result_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRESULTREVERSE: {
                    if("layout/fragment_result_reverse_0".equals(tag)) {
                        return new VideoPreviewBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_result_reverse is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTVIDEOTYPEONE: {
                    if("layout/fragment_select_video_type_one_0".equals(tag)) {
                        return new VideoSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_video_type_one is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMEDITVIDEO: {
                    if("layout/fragment_sm_edit_video_0".equals(tag)) {
                        // fragment_sm_edit_video builds VideoEditBinding2, while
                        // fragment_video_mp3 below builds VideoEditBinding; the names are close
                        // but the classes differ.
                        return new VideoEditBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sm_edit_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUCCESS: {
                    if("layout/fragment_success_0".equals(tag)) {
                        return new AudioTrimBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVCDRAGDROPVIDEO: {
                    if("layout/fragment_vc_drag_drop_video_0".equals(tag)) {
                        return new SelectVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vc_drag_drop_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVCEDITVIDEO: {
                    if("layout/fragment_vc_edit_video_0".equals(tag)) {
                        return new EditVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vc_edit_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVCMUSIC: {
                    if("layout/fragment_vc_music_0".equals(tag)) {
                        return new OfflineMusicBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vc_music is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVCPREVIEW: {
                    if("layout/fragment_vc_preview_0".equals(tag)) {
                        return new PlayerPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vc_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOCROP: {
                    if("layout/fragment_video_crop_0".equals(tag)) {
                        return new VideoCropBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOMP3: {
                    if("layout/fragment_video_mp3_0".equals(tag)) {
                        return new VideoEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_mp3 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOREVERSE: {
                    if("layout/fragment_video_reverse_0".equals(tag)) {
                        return new VideoEditorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_reverse is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEMUSICFUNC: {
                    if("layout/include_music_func_0".equals(tag)) {
                        // Counterpart to the fragment_music case: this include layout gets
                        // MusicListBindingImpl, not MusicListBinding.
                        return new MusicListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_music_func is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUMVIDEO: {
                    if("layout/item_album_video_0".equals(tag)) {
                        return new AlbumVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCROP: {
                    if("layout/item_crop_0".equals(tag)) {
                        return new CropCustomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDETAILVIDEO: {
                    if("layout/item_detail_video_0".equals(tag)) {
                        return new VideoSelectItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_detail_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFOLDERVIDEO: {
                    if("layout/item_folder_video_0".equals(tag)) {
                        return new VideoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_folder_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMYMP3: {
                    if("layout/item_my_mp3_0".equals(tag)) {
                        return new AudioMiniPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_mp3 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMYVIDEO: {
                    if("layout/item_my_video_0".equals(tag)) {
                        // item_my_video builds OpacityItemBinding and item_my_video_main below
                        // builds ItemOpacityBindingImpl; the two similar names belong to different
                        // layouts.
                        return new OpacityItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMYVIDEOMAIN: {
                    if("layout/item_my_video_main_0".equals(tag)) {
                        return new ItemOpacityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_video_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRESULTCROPSHARE: {
                    if("layout/item_result_crop_share_0".equals(tag)) {
                        return new CircleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_result_crop_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHARE: {
                    if("layout/item_share_0".equals(tag)) {
                        return new ClickableCircleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEO: {
                    if("layout/item_video_0".equals(tag)) {
                        // item_video builds VideoPreviewItemBinding and item_video_all below
                        // builds ImageItemBinding, so the class names alone do not tell which
                        // layout they bind.
                        return new VideoPreviewItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEOALL: {
                    if("layout/item_video_all_0".equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_all is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOTTOMSELECTVIDEOTYPEONE: {
                    if("layout/layout_bottom_select_video_type_one_0".equals(tag)) {
                        // Last case, local id 32; every constant in the table has exactly one case
                        // in this switch.
                        return new MediaTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_select_video_type_one is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from the table; null here is a miss, distinct
        // from the exceptions thrown for a known layout with a bad or missing tag.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for layouts in the table; a missing
            // tag there throws just as in the single-view method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A root tag "layout/<name>_0" names one of the layouts above; anything else is 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // Rejects null and malformed tags before the reflective lookup; passing both checks
            // means the tag is at least 9 characters long, so the substring bounds below are
            // valid.
            return 0;
        }
        try {
            // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix and reads
            // the static R.layout field of that name, hence getInt(null); for example
            // "layout/item_crop_0" yields field item_crop and its resource id.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A resource that exists in R.layout but not in the table still returns 0, so only
            // layouts this mapper can bind are reported.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A name with no matching or no accessible field ends here and is reported as 0 rather
            // than thrown.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bindings compare raw variable ids; no BR names exist to report.
        return null;
    }
}
