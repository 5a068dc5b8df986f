/*
 * Lists the .jpg frames found in the directory passed as the "image_path" argument in a
 * three-column grid, with a count label, a close button and a save button. Save opens a
 * PremiumDialog that is built once and reused. Confirming it dismisses the dialog, moves each
 * listed image into the "Folder_Image" child folder and pops the fragment off the back stack; the
 * negative button only dismisses. onCreateView must set binding before onViewCreated reads it.
 * imagePaths, filled in onViewCreated, is the same list the adapter shows and copyImages moves.
 */
package app.ui.extract;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PremiumDialog;
import app.editor.media.PreviewAdapter;
import app.ui.binding.ImageExtractBindingBase;
import app.ui.fragment.base.DeferredActionFragment;
import app.util.FileUtilsKt;

import com.telmevel.androidvideoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.io.FilesKt;

public final class ImageExtractFragment extends DeferredActionFragment implements View.OnClickListener {

    /**
     * Created on the first save click and kept, so later clicks show the same dialog.
     */
    public PremiumDialog dialog;
    /**
     * Handed to the adapter as its items list, so the grid shows exactly these entries.
     */
    public final ArrayList<ImageItem> imagePaths = new ArrayList<>();
    /**
     * Empty until onViewCreated sets it to the image folder path; it is used only in the dialog
     * title.
     */
    public String saveDirectory = "";
    public ImageExtractBindingBase binding;
    public PreviewAdapter adapter;

    /**
     * Creates the image folder if absent, then copies each listed image into it, replacing any
     * file with the same name, and deletes the source, which amounts to a move.
     */
    public static final void copyImages(ImageExtractFragment fragment) {
        File file = new File(FileUtilsKt.createChildFolder("Folder_Image"));
        if (!file.exists()) {
            file.mkdirs();
        }
       for (ImageItem imageItem : fragment.imagePaths) {
            File inputFile = new File(imageItem.path);
            File outputFile = new File(file, inputFile.getName());
            // copy into the image folder, overwriting an existing file
            FilesKt.copyTo(inputFile, outputFile, true, 8192);
            // Deletion runs only after copyTo returns; if copying throws, the loop stops and that
            // source file stays in place.
            inputFile.delete();
        }
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(requireContext(), R.color.backgroundDark);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        // The argument names a directory, and its entries ending in ".jpg" (case-sensitive) become
        // the image list.
        File file = new File(bundle != null ? bundle.getString("image_path") : null);
        // Clearing first keeps a recreated view from listing the same files twice.
        imagePaths.clear();
        ArrayList<ImageItem> target = imagePaths;
        ArrayList<ImageItem> found = new ArrayList<>();
        if (file.exists()) {
            for (File it : file.listFiles()) {
                String name = it.getName();
                if (name.endsWith(".jpg")) {
                    found.add(new ImageItem(it.getAbsolutePath()));
                }
            }
        }

        target.addAll(found);
        TextView txtCountImage = binding.txtCountImage;
        String text = getString(R.string.image_extract_amount);
        // Fills the single placeholder of the amount string with the image count; for example, 12
        // files put 12 in that slot.
        String format = String.format(text, Arrays.copyOf(new Object[]{imagePaths.size()}, 1));
        txtCountImage.setText(format);
        RecyclerView rvImageExtract = binding.rvImageExtract;
        rvImageExtract.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PreviewAdapter(getContext());
        RecyclerView rvImageExtract2 = binding.rvImageExtract;
        rvImageExtract2.setAdapter(adapter);
        if (adapter != null) {
            // The adapter receives the fragment's own list rather than a copy, then redraws every
            // cell.
            adapter.items = imagePaths;
            adapter.notifyDataSetChanged();
        }
        binding.imgClosePre.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        // Same folder that copyImages writes to; it is shown to the user in the dialog title.
        saveDirectory = FileUtilsKt.createChildFolder("Folder_Image");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_image, container, false);
        binding = (ImageExtractBindingBase) inflate;
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, since one listener serves both the close icon and the save
        // button.
        int vId = v.getId();
        ImageView imgClosePre = binding.imgClosePre;
        if (vId == imgClosePre.getId()) {
            getParentFragmentManager().popBackStack();
        } else {
            Button btnSave = binding.btnSave;
            if (vId == btnSave.getId()) {
                if (dialog == null) {

                    // Order matters: dismiss first, then move the files, then leave the screen.
                    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ImageExtractFragment.copyImages(ImageExtractFragment.this);
                            ImageExtractFragment.this.getParentFragmentManager().popBackStack();
                        }
                    };
                    Context context = requireContext();
                    DismissListener negativeListener = DismissListener.INSTANCE;
                    String title = "All photos extracted from video will be saved at " + saveDirectory;
                    PremiumDialog premiumDialog = new PremiumDialog(context, title);
                    premiumDialog.positiveListener = positiveListener;
                    premiumDialog.negativeListener = negativeListener;
                    dialog = premiumDialog;
                }
                if (dialog != null) {
                    dialog.show();
                }
            }
        }

    }
}
