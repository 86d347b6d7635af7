/*
 * Runnable posted by WallpaperFolderDialog that finishes its folder list: it sets a vertical
 * layout manager, wraps the dialog's folders list in a new FolderAdapter, adds spacing from the
 * list height, wires folder clicks and attaches the adapter. The adapter shares the dialog's list
 * by reference, so the items refresh already put there show at once, and later refreshes reach it
 * through notifyDataSetChanged.
 */
package app.wallpaper3;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpacingItemDecoration;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.ui.FolderAdapter;

import app.wallpaper.model.ImageItem;
public final class FolderRecyclerSetup implements Runnable {
	public final WallpaperFolderDialog owner;

	@Override
	public final void run() {
		RecyclerView recyclerView = this.owner.getFolderRecyclerView();
		Intrinsics.checkNotNullExpressionValue(recyclerView, "mFolderSelectRecyclerView");
		Context context = this.owner.context;
		// Orientation 1 is vertical, with layout not reversed.
		recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
		Log.i("WallpaperFolderDialog", "setupRecyclerView: " + this.owner.folders.size() + ", " + this.owner.folders);
		WallpaperFolderDialog dialog = this.owner;
		List<ImageItem> folders = dialog.folders;
		dialog.adapter = new FolderAdapter(folders);
		RecyclerView decoratedView = this.owner.getFolderRecyclerView();
		ViewGroup group = this.owner.getFolderRecyclerView();
		Intrinsics.checkNotNullExpressionValue(group, "mFolderSelectRecyclerView");
		// Spacing is 4% of the list's height when this task runs, e.g. 500 px gives 20 px.
		int spacing = (int)(group.getHeight() * 0.04);
		decoratedView.addItemDecoration(new SpacingItemDecoration(spacing, 1));
		WallpaperFolderDialog setupDialog = this.owner;
		FolderAdapter folderAdapter = setupDialog.adapter;
		if (folderAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}

		folderAdapter.folderClickListener = new FolderAdapter.OnFolderClickListener() {
			@Override
			public void onFolderClick(int position) {
				WallpaperFolderDialog clickedDialog = FolderRecyclerSetup.this.owner;
				clickedDialog.currentFolder = clickedDialog.folders.get(position);
				// A type 0 folder is confirmed at once and closes the dialog; any other type
				// becomes currentFolder and the dialog rebuilds the list to show its
				// subdirectories.
				if (FolderRecyclerSetup.this.owner.folders.get(position).type == 0) {
					WallpaperFolderDialog confirmDialog = FolderRecyclerSetup.this.owner;
					ImageItem folder = confirmDialog.currentFolder;
					confirmDialog.listener.onFolderConfirmed(folder);
					confirmDialog.dismiss();
					return;
				}
				FolderRecyclerSetup.this.owner.viewModel.refresh();
				FolderRecyclerSetup.this.owner.refresh();
			}

			@Override
			public void onFolderLongClick(int position) {
			}
		};
		RecyclerView targetView = setupDialog.getFolderRecyclerView();
		Intrinsics.checkNotNullExpressionValue(targetView, "mFolderSelectRecyclerView");
		FolderAdapter currentAdapter = this.owner.adapter;
		if (currentAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}

		// Attached last, once the click listener is set, so every shown item already answers
		// clicks.
		targetView.setAdapter(currentAdapter);
	}

	public FolderRecyclerSetup(WallpaperFolderDialog dialog) {
		this.owner = dialog;
	}
}
