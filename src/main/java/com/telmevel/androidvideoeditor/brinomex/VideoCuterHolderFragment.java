/*
 * When storage permission is held, this fragment queries the device's video media store and turns
 * each usable row into a VideoItem. It posts the reversed list to the activity-scoped
 * EditViewModel, then groups the items by parent folder and sets the groups as folderList.
 * Whatever the permission state, it then shows SelectVideoTypeOneFragment in the child container
 * with a cutter selection argument. That transaction is committed at once, or kept in
 * pendingAction when commits are not allowed. Back presses navigate up through the navigation
 * controller.
 */
package com.telmevel.androidvideoeditor.brinomex;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Size;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.fragment.NavHostFragment;

import com.telmevel.androidvideoeditor.App;
import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.main_ui.selects.SelectVideoTypeOneFragment;

import app.base.DismissAction;
import app.media.VideoItem;
import app.music.files.MusicFileList;
import app.util.PermissionUtils;
import app.viewmodel.EditViewModel;

import lib.common.ktx.utils.NavUtils;

import kotlin.Pair;
import kotlin._Assertions;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class VideoCuterHolderFragment extends app.base.BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_video_cuter_holder;
	}

	@Override
	public void onViewReady() {
		boolean hasPermissions = PermissionUtils.hasPermissions(App.Companion.getInstance(), MainActivity.storagePermissions);
		if (hasPermissions) {
			FragmentActivity activity = requireActivity();
			ViewModelStore store = activity.getViewModelStore();
			ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
			// The activity's store is used, so other fragments of the same activity get this same
			// EditViewModel instance.
			EditViewModel viewModel = new ViewModelProvider(store, factory).get(EditViewModel.class);
			Context context = requireContext();

			ArrayList<VideoItem> videos = new ArrayList<>();
			ArrayList<String> folderPaths = new ArrayList<>();
			Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			String[] projection = {"_data", "_display_name", "bucket_display_name", "bucket_id", "duration"};
			// No selection and no sort order, so every video row comes back in the provider's
			// default order.
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			try {
				// The check runs only when assertions are enabled; otherwise a null cursor makes
				// moveToFirst throw, the catch below handles it, and neither list is published.
				if (_Assertions.ENABLED && cursor == null) {
					throw new AssertionError("Assertion failed");
				}
				if (cursor.moveToFirst()) do {
					String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
					cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
					String dataPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
					// Rows without a display name or file path are skipped, so they appear in
					// neither list.
					if (name != null && dataPath != null) {
						// For a path such as /storage/Movies/a.mp4 with name a.mp4, the title is a
						// and the folder path below is /storage/Movies/ with its trailing slash
						// kept.
						String title = FilesKt.getNameWithoutExtension(new File(dataPath));
						// Folder of the video: its full path without the file name
						String folderPath = StringsKt.replace(dataPath, name, "", false);
						long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
						NavUtils.formatDuration(duration);
						// Dimensions are not read from the store; each item gets a 0x0 size.
						Size size = new Size(0, 0);
						videos.add(new VideoItem(name, title, dataPath, size, folderPath, duration, 0L, "", ""));
						// folderPaths keeps first-seen order without duplicates, so it lists
						// folders in the provider's order, not the reversed one.
						if (!folderPaths.contains(folderPath)) {
							folderPaths.add(folderPath);
						}
					}
				} while (cursor.moveToNext());
				// Only the published video list is reversed relative to the provider order.
				Collections.reverse(videos);
				viewModel.videoList.postValue(videos);
				cursor.close();

				// Group the existing videos by their folder
				ArrayList<MusicFileList> folders = new ArrayList<>();
				int folderCount = folderPaths.size();
				// For each folder, every video is scanned, giving folders × videos checks. Items
				// whose file no longer exists on disk are dropped here, so a folder can yield an
				// empty group.
				for (int folderIndex = 0; folderIndex < folderCount; folderIndex++) {
					ArrayList<VideoItem> folderVideos = new ArrayList<>();
					int videoCount = videos.size();
					for (int videoIndex = 0; videoIndex < videoCount; videoIndex++) {
						VideoItem video = videos.get(videoIndex);
						File file = new File(video.path);
						if (video.pathFolder.equals(folderPaths.get(folderIndex)) && file.exists()) {
							folderVideos.add(video);
						}
					}
					folders.add(new MusicFileList(folderVideos));
				}
				viewModel.folderList.setValue(folders);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		// This runs even without storage permission, so the selection screen still opens.
		Bundle args = NavUtils.toBundle(new Pair<>("KEY_SELECT", "VALUE_SELECT_CUTTER"));
		Fragment fragment = new SelectVideoTypeOneFragment();
		fragment.setArguments(args);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.framentMain, fragment);
		// Adding to the child back stack lets this child replacement be popped on its own.
		transaction.addToBackStack(null);
		// Commit now when allowed, otherwise keep the transaction for later
		if (isCommitAllowed) {
			transaction.commit();
		} else {
			pendingAction = new app.base.core.PendingCommit(transaction);
		}
	}

	@Override
	public void onViewDestroyed() {

	}

	@Override
	public int getStatusBarColor() {
		return Color.WHITE;
	}

	@Override
	public boolean isLightStatusBar() {
		return true;
	}


	@Override
	public void onBackPressed() {
		// Back presses go straight to the navigation controller, which leaves this fragment rather
		// than popping the child back stack.
		NavHostFragment.findNavController(this).navigateUp();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}
}
