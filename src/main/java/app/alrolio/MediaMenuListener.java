/*
 * Reacts to the popup menu shown for one saved audio file, identified by its path. Delete and
 * rename hand off to dialogs on the fragment. Share turns the path into a content uri through a
 * FileProvider and opens a system chooser with a send intent. The media type is fixed to MP3 for
 * every action.
 */
package app.alrolio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import app.util.MediaType;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

import java.io.File;

import androidx.appcompat.widget.PopupMenu;
import kotlin.jvm.internal.Intrinsics;

public final class MediaMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AlroLioFragment fragment;
    public final String path;

    public MediaMenuListener(final AlroLioFragment fragment, final String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // The delete dialog receives MP3, and the share branch checks it, so the intent's MIME
        // type audio/mpeg matches it.
        final MediaType mp3 = MediaType.MP3;
        Intrinsics.checkNotNullExpressionValue(menuItem, "it");
        switch (menuItem.getItemId()) {
            case R.id.item_delete: {
                AlroLioFragment.showItemDialog(this.fragment, this.path, mp3);
                break;
            }
            case R.id.item_share: {
                final Context context = App.Companion.getContext();
                final String path = this.path;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(path, "path");
                Intrinsics.checkNotNullParameter(mp3, "typeMedia");
                // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
                // outside the roots configured for this authority, so the path must point inside
                // them.
                final Uri uri = FileProvider.getUriForFile(context, "com.telmevel.androidvideoeditor.provider", new File(path));
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // The uri goes in EXTRA_STREAM so the receiving app reads the file through the
                // provider; the subject and text are fixed strings.
                final Intent intent = new Intent().setType("audio/mpeg").putExtra("android.intent.extra.SUBJECT", "Media").putExtra("android.intent.extra.STREAM", uri).putExtra("android.intent.extra.TEXT", "Enjoy it").setAction("android.intent.action.SEND");
                // grant read access to the shared file
                intent.addFlags(1);
                // Wrapping the intent in a chooser makes the system ask for a target app each time
                // instead of using a saved default.
                context.startActivity(Intent.createChooser(intent, "Sharing").addFlags(268435456));
                break;
            }
            case R.id.item_rename: {
                AlroLioFragment.showRenameDialog(this.fragment, this.path);
                break;
            }
        }
        // Returns true for every item, including ids not matched above, so the click always counts
        // as handled.
        return true;
    }
}
