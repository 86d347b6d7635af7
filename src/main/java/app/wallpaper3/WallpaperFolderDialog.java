/*
 * Dialog that lets the user browse folders and pick one as a wallpaper source. currentFolder
 * drives it: type -1 marks the root list, built from the view model's root entries, and any other
 * type marks a directory whose subdirectories are listed. refresh clears and refills the shared
 * folders list that the FolderAdapter set up by FolderRecyclerSetup reads, then updates the
 * buttons, the empty-list tip and the adapter. Back climbs to the parent or to the root; OK, or a
 * click on a type 0 item, passes currentFolder to the FolderListener and dismisses.
 */
package app.wallpaper3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.wallpaperlibrary.viewModel.WallpaperViewModel;


import databinding.WallpaperPathSettingsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import wallpaper.ui.FolderAdapter;

import app.wallpaper.model.ImageItem;
import app.wallpaper.ImageEntry;

import app.zenletix.PointHolder;

import source.FolderSource;

import app.gradienttext.StringBuilderFactory;
import kotlinx.coroutines.CoroutineScope;
public final class WallpaperFolderDialog extends Dialog {
   public final CoroutineScope host;
   public final Context context;
   /**
    * Gets the picked folder on confirm and a call on every dismiss; both are called without a null
    * check.
    */
   public final WallpaperFolderDialog.FolderListener listener;
   /**
    * Changed in place as the user moves around, so the object passed in as data is the one altered
    * and later handed to onFolderConfirmed.
    */
   public ImageItem currentFolder;
   /**
    * Each view lazy reads from binding, so the first access to any view inflates the layout.
    */
   public final Lazy pathDirView;
   public final Lazy folderRecyclerView;
   /**
    * Set only when the posted FolderRecyclerSetup runs; refresh reaches the adapter through the
    * RecyclerView instead of this field.
    */
   public FolderAdapter adapter;
   /**
    * Shared with the adapter by reference, so refresh clears and refills this same list instead of
    * replacing it.
    */
   public List<ImageItem> folders;
   public final Lazy backButton;
   public final Lazy okButton;
   public final Lazy tipsView;
   /**
    * Source of the root entries and of the current folder source whose items fill type 0
    * subFolders.
    */
   public WallpaperViewModel viewModel;
   public final Lazy binding;

   public static final WallpaperPathSettingsBinding getBinding(WallpaperFolderDialog dialog) {
      return (WallpaperPathSettingsBinding)dialog.binding.getValue();
   }

   public final RecyclerView getFolderRecyclerView() {
      return (RecyclerView)this.folderRecyclerView.getValue();
   }

   public final ImageView getBackButton() {
      return (ImageView)this.backButton.getValue();
   }

   public final ImageView getOkButton() {
      return (ImageView)this.okButton.getValue();
   }

   /**
    * Turns currentFolder back into the root marker: type -1, empty path and name, root path "init
    * image". The next refresh then shows the root list.
    */
   public final void resetToRoot() {
      ImageItem folder = this.currentFolder;
      folder.type = -1;
      folder.setPath("");
      this.currentFolder.setName("");
      this.currentFolder.setRootPath("init image");
   }

   /**
    * Sets the image level: 2 when disabled, 1 when enabled and selected, 0 when enabled and not
    * selected.
    */
   public final void updateButtonState(ImageView button) {
      boolean enabled = button.isEnabled();
      int selected;
      if (enabled) {
         selected = button.isSelected() ? 1 : 0;
      } else {
         selected = 2;
      }

      button.setImageLevel(selected);
   }

   /**
    * Rebuilds folders from currentFolder, then sets the button states, shows the list or the tip,
    * and tells the adapter. Root items copy each root entry; directory items inherit the current
    * folder's type and root path.
    */
   @SuppressLint({"NotifyDataSetChanged"})
   public final void refresh() {
      // Stays true in the type 0 branch below, so OK is enabled there without an image check.
      boolean okEnabled = true;
      if (this.currentFolder.type == -1) {
         ImageView backView = this.getBackButton();
         Intrinsics.checkNotNullExpressionValue(backView, "mBtnBack");
         backView.setEnabled(false);
         TextView pathDir = (TextView)this.pathDirView.getValue();
         Intrinsics.checkNotNullExpressionValue(pathDir, "mPathDir");
         pathDir.setText(this.context.getString(com.example.dabclient.R.string.path_dir));
         // Cleared in place so the adapter holding this list sees the new items.
         if (!this.folders.isEmpty()) {
            this.folders.clear();
         }

         // Only root entries with a non-negative type are listed.
         Iterable entries = this.viewModel.rootInfoManager.entries;
         ArrayList<ImageEntry> rootEntries = new ArrayList<>();
         for (Object element : entries) {
            if (((ImageEntry)element).type >= 0) {
               rootEntries.add((ImageEntry)element);
            }
         }

         for (ImageEntry entry : rootEntries) {
            Log.i("WallpaperFolderDialog",
                    StringBuilderFactory.create("initFolderInfo: ").append(entry.type).append(' ').append(entry.name).toString());
            ImageItem item = new ImageItem();
            item.type = entry.type;
            item.setRootPath(entry.path);
            item.setName(entry.name);
            item.setPath(entry.path);
            List subFolders;
            // A type 0 entry is not listed from disk; its subFolders are the paths of the current
            // source's items, empty when there is no source or it has no items.
            if (entry.type != 0) {
               subFolders = this.listPaths(entry.path);
            } else {
               ArrayList<String> sourcePaths = new ArrayList<>();
               subFolders = sourcePaths;
               FolderSource currentSource = this.viewModel.wallpaperModelManager.getCurrentSource();
               Iterable items;
               if (currentSource != null) {
                  items = currentSource.getItems();
               } else {
                  items = null;
               }
               if (items != null) {
                  for (ImageItem sourceItem : (Iterable<ImageItem>)items) {
                     sourcePaths.add(sourceItem.path);
                  }
               }
            }

            item.subFolders = subFolders;
            this.folders.add(item);
         }
      } else {
         ImageView backView = this.getBackButton();
         Intrinsics.checkNotNullExpressionValue(backView, "mBtnBack");
         backView.setEnabled(true);
         TextView pathDir = (TextView)this.pathDirView.getValue();
         Intrinsics.checkNotNullExpressionValue(pathDir, "mPathDir");
         ImageItem folder = this.currentFolder;
         // Type 0 folders show their name, others their full path.
         pathDir.setText(folder.type == 0 ? folder.name : folder.path);
         String currentPath = this.currentFolder.path;
         // listFiles gives null for a missing or unreadable directory, which leaves directoryPaths
         // empty and the list blank.
         File[] files = (new File(currentPath)).listFiles();
         ArrayList<String> directoryPaths = new ArrayList<>();
         if (files != null) {
            ArrayList<File> directories = new ArrayList<>();
            for (File file : files) {
               Intrinsics.checkNotNullExpressionValue(file, "it");
               if (file.isDirectory()) {
                  directories.add(file);
               }
            }

            for (File directory : directories) {
               Intrinsics.checkNotNullExpressionValue(directory, "it");
               String directoryPath = directory.getPath();
               Intrinsics.checkNotNullExpressionValue(directoryPath, "it.path");
               directoryPaths.add(directoryPath);
            }
         }

         ImageItem parentFolder = this.currentFolder;
         // Children keep the parent's type and root path, so Back can later see when it has
         // climbed back up to the root path.
         int type = parentFolder.type;
         String rootPath = parentFolder.rootPath;
         if (!this.folders.isEmpty()) {
            this.folders.clear();
         }

         for (String subPath : directoryPaths) {
            ImageItem item = new ImageItem();
            item.type = type;
            item.setPath(subPath);
            String name = (new File(subPath)).getName();
            Intrinsics.checkNotNullExpressionValue(name, "File(it).name");
            item.setName(name);
            // subFolders holds every entry of the child, files included, unlike the directory
            // filter above.
            item.subFolders = this.listPaths(subPath);
            item.setRootPath(rootPath);
            this.folders.add(item);
            Log.i("WallpaperFolderDialog", "setFolderInfo: " + item.name + ", " + item.path + ", " + item.type);
         }
      }

      ImageView okView;
      // When currentFolder has type 0, the list above is still built from its path, and only then
      // is it turned back into the root marker.
      if (this.currentFolder.type == 0) {
         this.resetToRoot();
         okView = this.getOkButton();
         Intrinsics.checkNotNullExpressionValue(okView, "mBtnOk");
      } else {
         okView = this.getOkButton();
         Intrinsics.checkNotNullExpressionValue(okView, "mBtnOk");
         // The OK button is enabled only if the current folder contains images.
         String currentPath = this.currentFolder.path;
         // Suffix match ignores case, so photo.JPG counts; any entry whose name ends with one of
         // these counts, directories included.
         List extensions = kotlin.collections.CollectionsKt.listOf(new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp"});
         File[] files = (new File(currentPath)).listFiles();
         Collection imageFiles;
         if (files != null) {
            ArrayList<File> images = new ArrayList<>();
            imageFiles = images;
            for (File file : files) {
               boolean matches = false;
               for (Object extension : extensions) {
                  Intrinsics.checkNotNullExpressionValue(file, "file");
                  String name = file.getName();
                  Intrinsics.checkNotNullExpressionValue(name, "file.name");
                  if (StringsKt.endsWith(name, (String)extension, true)) {
                     matches = true;
                     break;
                  }
               }
               if (matches) {
                  images.add(file);
               }
            }
         } else {
            imageFiles = kotlin.collections.CollectionsKt.emptyList();
         }
         // OK is enabled only if at least one entry matches; a missing or unreadable path gives an
         // empty list and disables it.
         okEnabled = !imageFiles.isEmpty();
      }

      // Image levels are set after setEnabled so they show the new enabled state.
      okView.setEnabled(okEnabled);
      ImageView backView = this.getBackButton();
      Intrinsics.checkNotNullExpressionValue(backView, "mBtnBack");
      this.updateButtonState(backView);
      ImageView okStateView = this.getOkButton();
      Intrinsics.checkNotNullExpressionValue(okStateView, "mBtnOk");
      this.updateButtonState(okStateView);
      // An empty list hides the RecyclerView as INVISIBLE (4), which keeps its space, and shows
      // the tip as VISIBLE (0); a filled list swaps the two.
      if (this.folders.isEmpty()) {
         ViewGroup group = this.getFolderRecyclerView();
         Intrinsics.checkNotNullExpressionValue(group, "mFolderSelectRecyclerView");
         group.setVisibility(4);
         TextView tips = (TextView)this.tipsView.getValue();
         Intrinsics.checkNotNullExpressionValue(tips, "mTips");
         tips.setVisibility(0);
      } else {
         ViewGroup group = this.getFolderRecyclerView();
         Intrinsics.checkNotNullExpressionValue(group, "mFolderSelectRecyclerView");
         group.setVisibility(0);
         TextView tips = (TextView)this.tipsView.getValue();
         Intrinsics.checkNotNullExpressionValue(tips, "mTips");
         tips.setVisibility(4);
      }

      RecyclerView recyclerView = this.getFolderRecyclerView();
      Intrinsics.checkNotNullExpressionValue(recyclerView, "mFolderSelectRecyclerView");
      // Null until the posted setup attaches the adapter, so the refresh in onCreate notifies
      // nothing; the adapter then starts from the list that refresh already filled.
      RecyclerView.Adapter folderAdapter = recyclerView.getAdapter();
      if (folderAdapter != null) {
         folderAdapter.notifyDataSetChanged();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Using the binding's root as content makes every view lazy point at views in this dialog.
      this.setContentView(((WallpaperPathSettingsBinding)this.binding.getValue()).root);
      // Posted, so the setup runs later from the view's message queue, after the refresh below has
      // already filled folders.
      this.getFolderRecyclerView().post(new FolderRecyclerSetup(this));
      this.refresh();
      this.getBackButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            WallpaperFolderDialog dialog = WallpaperFolderDialog.this;
            // At the root list (type -1) Back only refreshes. When the path equals its root path,
            // the root list comes back; otherwise it climbs one level, e.g. /sdcard/Pictures/Trip
            // becomes /sdcard/Pictures named Pictures, keeping type and root path.
            if (dialog.currentFolder.type != -1) {
               Iterator iterator = dialog.viewModel.rootInfoManager.entries.iterator();
               while (iterator.hasNext()) {
                  Log.d("WallpaperFolderDialog", "isRootPath: 当前集合中的数据为   " + (ImageEntry)iterator.next());
               }

               StringBuilder builder = StringBuilderFactory.create("isRootPath: ========  ");
               ImageItem folder = dialog.currentFolder;
               Log.d("WallpaperFolderDialog", builder.append(Intrinsics.areEqual(folder.path, folder.rootPath)).toString());
               ImageItem checkedFolder = dialog.currentFolder;
               if (Intrinsics.areEqual(checkedFolder.path, checkedFolder.rootPath)) {
                  WallpaperFolderDialog.this.resetToRoot();
               } else {
                  ImageItem target = WallpaperFolderDialog.this.currentFolder;
                  String parent = (new File(WallpaperFolderDialog.this.currentFolder.path)).getParent();
                  // Throws if the path has no parent, such as a bare root directory.
                  Intrinsics.checkNotNull(parent);
                  target.setPath(parent);
                  target.setName((new File(parent)).getName());
               }
            }

            WallpaperFolderDialog.this.refresh();
            WallpaperFolderDialog.this.viewModel.refresh();
         }
      });
      this.getOkButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Passes the currentFolder object itself; dismiss then calls onDismissed, so the
            // listener gets the confirm first, then the dismiss, then the view model refreshes.
            WallpaperFolderDialog dialog = WallpaperFolderDialog.this;
            ImageItem folder = dialog.currentFolder;
            dialog.listener.onFolderConfirmed(folder);
            dialog.dismiss();
            WallpaperFolderDialog.this.viewModel.refresh();
         }
      });
      PointHolder holder = PointHolder.INSTANCE;
      // The window gets 65% of the x and 80% of the y held in PointHolder's point, e.g. 1920 by
      // 720 gives 1248 by 576.
      int width = (int)(PointHolder.getInstance().point.x * 0.65);
      int height = (int)(PointHolder.getInstance().point.y * 0.8);
      Window window = this.getWindow();
      if (window != null) {
         WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
         // Starts from the current attributes so only width and height change; gravity 17 centers
         // the window both ways.
         lp.copyFrom(window.getAttributes());
         lp.width = width;
         lp.height = height;
         window.setAttributes(lp);
         window.setGravity(17);
      }

   }

   /**
    * Returns the paths of every entry in path, files and directories alike, in listFiles order; a
    * missing or unreadable path gives an empty list, never null.
    */
   public final List<String> listPaths(String path) {
      List<String> paths = new ArrayList<>();
      File[] files = (new File(path)).listFiles();
      if (files != null) {
         for (File file : files) {
            Intrinsics.checkNotNullExpressionValue(file, "it");
            String filePath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(filePath, "it.path");
            paths.add(filePath);
         }
      }
      return paths;
   }

   @Override
   public void show() {
      super.show();
      StringBuilder builder = StringBuilderFactory.create("show: 当前进行显示状态  ");
      RecyclerView listView = getFolderRecyclerView();
      Intrinsics.checkNotNullExpressionValue(listView, "mFolderSelectRecyclerView");
      Log.d("WallpaperFolderDialog", builder.append(listView.getAdapter()).append("  ").append(folders.size()).toString());
   }

   @Override
   public void dismiss() {
      // Runs on every dismiss, so a confirm is always followed by onDismissed.
      super.dismiss();
      listener.onDismissed();
   }

   /**
    * Only data and viewModel are null-checked; listener must be non-null because dismiss and the
    * confirm paths call it directly.
    */
   public WallpaperFolderDialog(CoroutineScope host, Context context, int themeResId, WallpaperFolderDialog.FolderListener listener, ImageItem data, WallpaperViewModel viewModel) {
      super(context, themeResId);
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      this.host = host;
      this.context = context;
      this.listener = listener;
      this.currentFolder = data;
      this.viewModel = viewModel;
      this.folders = new ArrayList<>();
      // Each view is fetched from the binding on first use and cached after that.
      this.pathDirView = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return WallpaperFolderDialog.getBinding(WallpaperFolderDialog.this).pathDirView;
         }
      });
      this.folderRecyclerView = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return WallpaperFolderDialog.getBinding(WallpaperFolderDialog.this).folderRecyclerView;
         }
      });
      this.backButton = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return WallpaperFolderDialog.getBinding(WallpaperFolderDialog.this).backButton;
         }
      });
      this.okButton = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return WallpaperFolderDialog.getBinding(WallpaperFolderDialog.this).okButton;
         }
      });
      this.tipsView = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return WallpaperFolderDialog.getBinding(WallpaperFolderDialog.this).tipsView;
         }
      });
      // Inflates the layout with no parent and looks up each required child in turn; missingId
      // tracks the id being looked up, so the exception names the first view that is absent.
      this.binding = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            View view = WallpaperFolderDialog.this.getLayoutInflater()
                    .inflate(com.example.dabclient.R.layout.wallpaper_path_settings_lay, null, false);
            int missingId = com.example.dabclient.R.id.guideline;
            Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.guideline);
            if (guideline != null) {
               missingId = com.example.dabclient.R.id.guideline1;
               Guideline guideline1 = (Guideline)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.guideline1);
               if (guideline1 != null) {
                  missingId = com.example.dabclient.R.id.guideline2;
                  Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.guideline2);
                  if (guideline2 != null) {
                     missingId = com.example.dabclient.R.id.guideline3;
                     Guideline guideline3 = (Guideline)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.guideline3);
                     if (guideline3 != null) {
                        missingId = com.example.dabclient.R.id.guideline4;
                        Guideline guideline4 = (Guideline)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.guideline4);
                        if (guideline4 != null) {
                           missingId = com.example.dabclient.R.id.iv_wallpaper_path_back;
                           ImageView backButton = (ImageView)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.iv_wallpaper_path_back);
                           if (backButton != null) {
                              missingId = com.example.dabclient.R.id.iv_wallpaper_path_ok;
                              ImageView okButton = (ImageView)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.iv_wallpaper_path_ok);
                              if (okButton != null) {
                                 missingId = com.example.dabclient.R.id.rv_wallpaper_path_select;
                                 RecyclerView folderRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.rv_wallpaper_path_select);
                                 if (folderRecyclerView != null) {
                                    missingId = com.example.dabclient.R.id.tv_path_dir;
                                    TextView pathDirView = (TextView)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.tv_path_dir);
                                    if (pathDirView != null) {
                                       missingId = com.example.dabclient.R.id.tv_tips;
                                       TextView tipsView = (TextView)ViewBindings.findChildViewById(view, com.example.dabclient.R.id.tv_tips);
                                       if (tipsView != null) {
                                          // The root view is passed twice, as the binding's first
                                          // and last argument.
                                          ConstraintLayout rootLayout = (ConstraintLayout)view;
                                          return new WallpaperPathSettingsBinding(rootLayout, guideline, guideline1, guideline2, guideline3, guideline4, backButton, okButton, folderRecyclerView, pathDirView, tipsView, rootLayout);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      });
   }

   public interface FolderListener {
      void onFolderConfirmed(ImageItem folder);

      void onDismissed();
   }
}
