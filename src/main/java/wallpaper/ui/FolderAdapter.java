/*
 * Shows a list of ImageItem folders in a RecyclerView, one row per item, with the folder's name
 * and a count of its sub-folders. onCreateViewHolder inflates the row layout, checks that each
 * required child view is present and wraps them in a FolderViewHolder. onBindViewHolder fills that
 * holder and, when folderClickListener is set, attaches a FolderClickListener and a
 * FolderLongClickListener for the row's position. The context field is captured when a holder is
 * created and shared with FolderClickListener for colors. Set folderClickListener before rows are
 * bound, because rows bound while it is null get no click handlers.
 */
package wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dabclient.R;

import databinding.FolderInfoBinding;

import l.m_2;

import app.wallpaper.model.ImageItem;
import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Callback for the host. Both methods receive the adapter position that was captured when the
     * row was bound.
     */
    public interface OnFolderClickListener {
        public abstract void onFolderClick(int i);
        public abstract void onFolderLongClick(int i);
    }

    /**
     * Held by reference, so changes the caller makes to this list appear after the next notify
     * call. getItemCount reads its size.
     */
    public List<ImageItem> folders;
    public OnFolderClickListener folderClickListener;
    /**
     * Null until onCreateViewHolder runs. While it is null, onBindViewHolder leaves the count text
     * empty and FolderClickListener skips the background color.
     */
    public Context context;

    public FolderAdapter(List<ImageItem> images) {
        u0.d_2.h(images, "folders");
        this.folders = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        u0.d_2.h(parent, "parent");
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallpaper_folder_info_lay, parent, false);
        // 记录当前查找的 id，找不到时用于报错
        int missingId = R.id.guideline;
        // Each step first moves missingId to the id it is about to check, so when a lookup returns
        // null the nested ifs fall through with missingId naming that view. For example, if only
        // tv_folder_count is absent, the message names its resource.
        Guideline guideline = (Guideline) m_2.f(view, R.id.guideline);
        if (guideline != null) {
            missingId = R.id.guideline1;
            Guideline guideline1 = (Guideline) m_2.f(view, R.id.guideline1);
            if (guideline1 != null) {
                missingId = R.id.guideline2;
                Guideline guideline2 = (Guideline) m_2.f(view, R.id.guideline2);
                if (guideline2 != null) {
                    missingId = R.id.iv_folder_image;
                    ImageView ivFolderImage = (ImageView) m_2.f(view, R.id.iv_folder_image);
                    if (ivFolderImage != null) {
                        missingId = R.id.tv_folder_count;
                        TextView tvFolderCount = (TextView) m_2.f(view, R.id.tv_folder_count);
                        if (tvFolderCount != null) {
                            missingId = R.id.tv_folder_name;
                            TextView tvFolderName = (TextView) m_2.f(view, R.id.tv_folder_name);
                            if (tvFolderName != null) {
                                // The inflated root is cast to ConstraintLayout, so a layout with
                                // any other root type fails here with a ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                FolderInfoBinding bind = new FolderInfoBinding(root, guideline, guideline1, guideline2,
                                        ivFolderImage, tvFolderCount, tvFolderName, root);
                                return new FolderViewHolder(bind);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        u0.d_2.h(holder, "holder");
        ImageItem imageInfo = folders.get(position);
        folderViewHolder.nameView.setText(imageInfo.name);
        // R.string.item is used as a format string with the sub-folder count as its argument. A
        // null subFolders list passes null as that argument instead of a number.
        folderViewHolder.countView.setText(
                context == null ? null : String.format(context.getString(R.string.item), imageInfo.subFolders == null ? null : imageInfo.subFolders.size())
        );

        if (folderClickListener != null) {
            // New listeners are built on each bind so they carry this row's current position. They
            // replace whatever a recycled row had, but only while folderClickListener is set.
            folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, position, folderViewHolder));
            folderViewHolder.itemView.setOnLongClickListener(new FolderLongClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Keeps direct references to the row's image and text views, so binding and
     * FolderClickListener need no lookups.
     */
    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView countView;

        public FolderViewHolder(FolderInfoBinding viewBinding) {
            super(viewBinding.getRoot());
            ImageView imageView = viewBinding.ivFolderImage;
            u0.d_2.g(imageView, "bind.ivFolderImage");
            this.imageView = imageView;

            TextView textView = (TextView) viewBinding.tvFolderName;
            u0.d_2.g(textView, "bind.tvFolderName");
            this.nameView = textView;

            TextView countView = (TextView) viewBinding.tvFolderCount;
            u0.d_2.g(countView, "bind.tvFolderCount");
            this.countView = countView;
        }
    }
}
