/*
 * Builds lists of VideoItem entries for the videos in the Editor_Video folder, and formats file
 * sizes for display. On API 29 and up, getVideos scans the folder on disk newest file first; below
 * that, it queries MediaStore for videos sorted by modification date and keeps those under the
 * same folder. In both branches a range of -1 collects every match, and any other value stops at
 * three. formatFileSize supplies each item's size text, and rethrow lets getVideos pass any
 * throwable out unchanged.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.telmevel.androidvideoeditor.App;

import app.media.VideoItem;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaFileLoader {

    /**
     * The single shared instance, which MediaScanListener passes to NavUtils.runDelayed.
     */
    public static final MediaFileLoader INSTANCE = new MediaFileLoader();

    public enum MediaType {
        VIDEO, IMAGE, AUDIO
    }

    /**
     * range is only ever tested against -1: -1 returns every matching video, and any other value
     * returns at most three. Failures that escape the per-file handling reach the outer catch and
     * are rethrown as they are.
     */
    public final List<VideoItem> getVideos(int range) {
        try {
            ArrayList videos = new ArrayList();
            // This retriever is shared by every row of the MediaStore branch, while the folder
            // branch makes its own retriever for each file. It is released after either branch
            // finishes.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= 29) {
                String folderEditorVideo = FileUtilsKt.createChildFolder("Editor_Video");
                File fileDirectory = new File(folderEditorVideo);
                File[] listFiles = fileDirectory.listFiles();
                // If the folder is missing or is not a directory, listFiles returns null and this
                // check throws, which ends the whole call.
                Intrinsics.checkNotNullExpressionValue(listFiles, "fileDirectory.listFiles()");
                if (listFiles.length != 0) {
                    // SortComparator mode 0 walks the files newest first by lastModified, so when
                    // the cap of three applies, the three newest videos are the ones kept.
                    for (File file : ArraysKt.sortedWith(listFiles, new SortComparator<>(0))) {
                        String fileOutput = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(fileOutput, "fileOutput");
                        // The match is case sensitive and can occur anywhere in the path, so
                        // clip.MP4 is skipped while a name such as a.mp4.txt is tried.
                        if (StringsKt.contains(fileOutput, ".mp4", false)) {
                            MediaMetadataRetriever inputRet = new MediaMetadataRetriever();
                            try {
                                inputRet.setDataSource(fileOutput);
                                String hasVideo = inputRet.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                                // Files without a video track are skipped, and the finally block
                                // still releases inputRet.
                                if (!Intrinsics.areEqual("yes", hasVideo)) {
                                    continue;
                                }
                                String duration = inputRet.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                // A missing or non-numeric duration throws here, and the catch
                                // below then skips this file instead of failing the scan.
                                Intrinsics.checkNotNull(duration);
                                long video_duration = Long.parseLong(duration);
                                String displaySize = formatFileSize(file);
                                long video_date_modified = file.lastModified();
                                if (range == -1) {
                                    String video_id = file.getName();
                                    Intrinsics.checkNotNullExpressionValue(video_id, "file.name");
                                    String str = FilesKt.getNameWithoutExtension(file);
                                    String absolutePath = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                    videos.add(new VideoItem(video_id, str, absolutePath, null, null, video_duration, video_date_modified, displaySize, null, 280));
                                    continue;
                                }
                                // On the capped path, adding the first and second items continues
                                // the loop. After the third item the size is 3, so the check below
                                // falls through and the break after the try ends the scan.
                                if (videos.size() <= 3) {
                                    String video_id2 = file.getName();
                                    Intrinsics.checkNotNullExpressionValue(video_id2, "file.name");
                                    String str2 = FilesKt.getNameWithoutExtension(file);
                                    String absolutePath2 = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "file.absolutePath");
                                    videos.add(new VideoItem(video_id2, str2, absolutePath2, null, null, video_duration, video_date_modified, displaySize, null, 280));
                                }
                                if (videos.size() < 3) {
                                    continue;
                                }
                            } catch (Exception e) {
                                continue;
                            } finally {
                                // This runs before the continue or break takes effect, so every
                                // per-file retriever is released whatever the outcome.
                                inputRet.release();
                            }
                            break;
                        }
                    }
                }
                // Re-sorts the collected items newest first by VideoItem lastModified, then
                // refills the same list in that order.
                List toList = CollectionsKt.sortedWith(videos, new SortComparator<>(1));
                videos.clear();
                videos.addAll(toList);
            } else {
                // Only the file path and modification date columns are requested.
                String[] projectionVideos = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_MODIFIED};
                Uri contentProviderVideos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // This string is passed as the query's sort order, so rows arrive newest first and
                // no later sort is needed.
                String selection = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
                Context context = App.Companion.getInstance();
                // The query can return null; the null checks below and in finally cover that case,
                // and the result is then an empty list.
                Cursor cursor = context.getContentResolver().query(contentProviderVideos, projectionVideos, null, null, selection);
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.moveToFirst();
                    do {
                        String recordingPathVideos = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        // Rows with an empty path, or whose file is no longer on disk, are
                        // skipped.
                        if (!Intrinsics.areEqual(recordingPathVideos, "") && new File(recordingPathVideos).exists()) {
                            try {
                                Intrinsics.checkNotNullExpressionValue(recordingPathVideos, "path");
                                // The folder path is fetched again for every row.
                                String outputPath = FileUtilsKt.createChildFolder("Editor_Video");
                                // Keeps only rows whose path contains the
                                // Editor_Video folder.
                                if (StringsKt.contains(recordingPathVideos, outputPath, false)) {
                                    long dateModifiedVideos = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                                    File file2 = new File(recordingPathVideos);
                                    // Reuses the shared retriever, pointing it at each row's file
                                    // in turn.
                                    retriever.setDataSource(recordingPathVideos);
                                    // The item's date comes from the file itself, not from the
                                    // MediaStore column read above.
                                    long video_date_modified2 = file2.lastModified();
                                    String duration2 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    // A missing duration throws into the catch below, which prints
                                    // the stack trace and moves on to the next row.
                                    Intrinsics.checkNotNull(duration2);
                                    long video_duration2 = Long.parseLong(duration2);
                                    String displaySize2 = formatFileSize(file2);
                                    if (range == -1) {
                                        String video_id3 = file2.getName();
                                        Intrinsics.checkNotNullExpressionValue(video_id3, "file.name");
                                        String str3 = FilesKt.getNameWithoutExtension(file2);
                                        String absolutePath3 = file2.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(absolutePath3, "file.absolutePath");
                                        videos.add(new VideoItem(video_id3, str3, absolutePath3, null, null, video_duration2, video_date_modified2, displaySize2, null, 280));
                                    } else {
                                        if (videos.size() <= 3) {
                                            String video_id4 = file2.getName();
                                            Intrinsics.checkNotNullExpressionValue(video_id4, "file.name");
                                            String str4 = FilesKt.getNameWithoutExtension(file2);
                                            String absolutePath4 = file2.getAbsolutePath();
                                            Intrinsics.checkNotNullExpressionValue(absolutePath4, "file.absolutePath");
                                            videos.add(new VideoItem(video_id4, str4, absolutePath4, null, null, video_duration2, video_date_modified2, displaySize2, null, 280));
                                        }
                                        // The loop ends as soon as the third item is added, which
                                        // gives the same cap of three as the folder branch.
                                        if (videos.size() == 3) {
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } while (cursor.moveToNext());
                }
                } finally {
                    if (cursor != null) {
                        // Closes the cursor whether the loop finished, broke early or threw.
                        cursor.close();
                    }
                }
            }

            retriever.release();
            return videos;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw in front of it tells the compiler that this path
            // ends here.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from MediaMetadataRetriever.release()) through undeclared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so nothing is checked and the original throwable,
        // checked or unchecked, is thrown unchanged.
        throw (T) thrown;
    }

    /**
     * Turns the file length into text with two decimals and a Kb, Mb or Gb suffix, using steps of
     * 1024. Locale.US keeps a dot as the decimal mark.
     */
    public final String formatFileSize(File file) {
        long fileSize;
        String displaySize;
        // Integer division first truncates to whole kilobytes, so a file under 1024 bytes reads
        // 0.00 Kb and a 1500-byte file reads 1.00 Kb.
        fileSize = file.length() / 1024;
        // 1048576 KB is one gigabyte in steps of 1024; for example, 2147483648 bytes becomes
        // 2097152 KB, which shows as 2.00 Gb.
        if (fileSize >= 1048576) {
            float size = (float) (fileSize) / (1024 * 1024);
            Locale locale = Locale.US;
            Object[] args = new Object[]{size};
            displaySize = String.format(locale, "%.2f", Arrays.copyOf(args, args.length)) + " Gb";
        } else if (fileSize >= 1024) {
            float size = (float) (fileSize) / 1024;
            Locale locale = Locale.US;
            Object[] args = new Object[]{size};
            displaySize = String.format(locale, "%.2f", Arrays.copyOf(args, args.length)) + " Mb";
        } else {
            float size = (float) (fileSize);
            Locale locale = Locale.US;
            Object[] args = new Object[]{size};
            displaySize = String.format(locale, "%.2f", Arrays.copyOf(args, args.length)) + " Kb";
        }
        return displaySize;
    }
}
