/*
 * Shows wallpaper thumbnails in a RecyclerView and marks the one that matches the current
 * wallpaper. The image list comes from a Lazy built with ImagesFactory, and setImages refills it
 * in place and then redraws every row. onCreateViewHolder sizes each row from screenSize.
 * onBindViewHolder picks how to show each ImageItem by its type: blank, an app resource, or a file
 * loaded with Coil. ThumbnailClickListener and ThumbnailLongClickListener read the listener field
 * and the image list when the event happens.
 */
package wallpaper.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.target.ImageViewTarget;

import com.example.dabclient.R;
import com.example.wallpaperlibrary.viewModel.WallpaperViewModel;

import databinding.ThumbnailBinding;

import l.m_2;

import app.wallpaper.model.CurrentWallpaper;
import app.wallpaper.model.ImageItem;
import app.wallpaper.model.WallpaperType;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    public final WallpaperViewModel viewModel;

    /**
     * Read only through getImages, which needs the same mutable list on every call so that
     * setImages can clear and refill it.
     */
    public final kotlin.Lazy images$delegate;
    public OnThumbnailClickListener listener;
    /**
     * Starts as 0 x 0. Rows take 23% of x and 30% of y, so callers must set real screen dimensions
     * before the first onCreateViewHolder call.
     */
    public Point screenSize;

    public ThumbnailAdapter(WallpaperViewModel wallpaperViewModel, Context context) {
        u0.d_2.h(wallpaperViewModel, "wallpaperViewModel");
        this.viewModel = wallpaperViewModel;
        this.images$delegate = x4.b_2.j(ImagesFactory.instance);
        screenSize=new Point();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        u0.d_2.h(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_thumbnail_lay, parent, false);
        // 记录当前查找的 id，找不到时用于报错
        int missingId = R.id.iv_thumbnail;
        // missingId is updated before each lookup, so a null result makes the exception below name
        // that view.
        ImageView ivThumbnail = (ImageView) m_2.f(view, R.id.iv_thumbnail);
        if (ivThumbnail != null) {
            missingId = R.id.select_img;
            ImageView selectImg = (ImageView) m_2.f(view, R.id.select_img);
            if (selectImg != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                ThumbnailBinding bind = new ThumbnailBinding(root, ivThumbnail, selectImg);
                u0.d_2.g(root, "bind.root");
                // The int casts truncate. On a 1080 x 2400 screen a row is 248 wide (from 248.4)
                // and 720 high.
                double main_width=screenSize.x*0.23;
                root.getLayoutParams().width= (int) (main_width);
                u0.d_2.g(root, "bind.root");
                double main_height=screenSize.y*0.3;
                root.getLayoutParams().height= (int) (main_height);// 当前列表展示3行
                Log.d("ThumbnailAdapter","onCreateViewHolder: 当前图片行的高度是 "+(screenSize.y*0.33));
                return new ThumbnailViewHolder(bind);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        u0.d_2.h(thumbnailViewHolder, "holder");
        // Fetched on every bind so the selection mark follows the current wallpaper. The same
        // object is handed to the click listener.
        CurrentWallpaper image = viewModel.wallpaperModelManager.getDefaultEntry();
        Log.d("ThumbnailAdapter", "ThumbnailAdapter onBindViewHolder: ====  "+image);
        // A default item clears the image and the selection mark, so a recycled holder does not
        // keep whatever its previous item showed.
        if(getImages().get(position).type==-1){
            // 默认项
            thumbnailViewHolder.selectMark.setSelected(false);
            thumbnailViewHolder.thumbnailView.setImageDrawable(null);
            Log.d("ThumbnailAdapter","onBindViewHolder: 当前默认的值");
        }else if(getImages().get(position).type==0){
            // 内置资源图片，source 为资源 id
            boolean selected = image.type == WallpaperType.DEFAULT_TYPE && Integer.parseInt(image.path) == Integer.parseInt(getImages().get(position).path);
            thumbnailViewHolder.selectMark.setSelected(selected);
            Log.d("ThumbnailAdapter","onBindViewHolder: 白天模式的id     "+getImages().get(position).path+"   "+getImages().get(position).name);
            thumbnailViewHolder.thumbnailView.setImageResource(Integer.parseInt(getImages().get(position).path));
        } else{
            boolean areEqual = u0.d_2.c(image.path, getImages().get(position).path);
            thumbnailViewHolder.selectMark.setSelected(areEqual);
            ImageView imageView = thumbnailViewHolder.thumbnailView;
            // Every other type treats path as a file path. The load is enqueued, finishes
            // asynchronously and crossfades into the view.
            File file = new File(getImages().get(position).path);
            u0.d_2.h(imageView, "$this$mLoad");
            u0.d_2.h(file, "file");
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
            builder.data(file);
            u0.d_2.h(imageView, "imageView");
            builder.target(new ImageViewTarget(imageView));
            builder.crossfade(true);
            // Hardware bitmaps are allowed, and the memory cache lets a rebind of the same file
            // reuse the decoded image.
            builder.allowHardware(true);
            coil.request.CachePolicy enabled = coil.request.CachePolicy.ENABLED;
            u0.d_2.h(enabled, "policy");
            builder.memoryCachePolicy(enabled);
            imageLoader.enqueue(builder.build());
        }
        // Listeners are attached only while listener is set. A row bound earlier keeps its
        // previous listeners, or none.
        if(listener!=null){
            thumbnailViewHolder.itemView.setOnClickListener(new ThumbnailClickListener(this,image,position));
            thumbnailViewHolder.itemView.setOnLongClickListener(new ThumbnailLongClickListener(this,position));
        }

    }

    @Override
    public int getItemCount() {
        return getImages().size();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // post defers the work until after the RecyclerView is laid out, when its width and height
        // are known. After that every row is rebound.
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
                int height =recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
                RecyclerView.LayoutManager mLayoutManager=recyclerView.getLayoutManager();
                GridLayoutManager mLayoutManager2 = mLayoutManager instanceof GridLayoutManager ? (GridLayoutManager) mLayoutManager : null;
                // A layout manager that is not a GridLayoutManager counts as one span.
                int spanCount = mLayoutManager2 != null ? mLayoutManager2.getSpanCount() : 1;
                int itemWidth = width / spanCount;
                int itemHeight = height / 3;
                ThumbnailAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Performs an unchecked cast of the Lazy's value to the item list.
     */
    public final List<ImageItem> getImages() {
        return (List) this.images$delegate.getValue();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setImages(List<ImageItem> list) {
        u0.d_2.h(list, "images");
        // clear runs before addAll, so passing this adapter's own list leaves it empty. Otherwise
        // the elements are copied in and the caller's list is not kept.
        getImages().clear();
        getImages().addAll(list);
        Log.d("ThumbnailAdapter","setImages: =======  "+list.size());
        for (ImageItem imageItem : list) {
            Log.d("ThumbnailAdapter", "setImages: ===  " + imageItem);
        }
        // Rebinds every row, so the selection marks and click listeners reflect the new list and
        // positions.
        notifyDataSetChanged();
    }

    public interface OnThumbnailClickListener {
        void onThumbnailClick(int i, ImageItem wallpaper);
        void onThumbnailLongClick(int i, ImageItem wallpaper);
    }

    /**
     * A zero-argument function object whose h returns a new empty ArrayList on each call. Its
     * single shared instance is passed when the adapter builds images$delegate.
     */
    public static final class ImagesFactory extends kotlin.jvm.internal.Lambda implements m8.a_2 {
        public static final ImagesFactory instance= new ImagesFactory();
        public ImagesFactory() {
            super(0);
        }

        @Override
        public final List<ImageItem> h() {
            return new ArrayList();
        }
    }

    /**
     * Every bind sets selectMark's selected state and either clears or reloads thumbnailView, so a
     * recycled holder shows only its current item.
     */
    public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder{
        public final ImageView thumbnailView;
        public final ImageView selectMark;

        public ThumbnailViewHolder(ThumbnailBinding bind) {
            super((ConstraintLayout) bind.root);
            ImageView ivThumbnail = bind.ivThumbnail;
            u0.d_2.g(ivThumbnail, "bind.ivThumbnail");
            this.thumbnailView = ivThumbnail;
            ImageView selectImg = (ImageView) bind.selectImg;
            u0.d_2.g(selectImg, "bind.selectImg");
            this.selectMark = selectImg;
        }
    }
}
