/*
 * A RecyclerView adapter for an image picker grid: images is the full list shown, and
 * selectedImages holds the current picks. Each bound cell shows a thumbnail, a GIF or video label,
 * and a dimmed overlay with a check icon when selected. runAndRefresh applies a selection change
 * given as a Runnable, then tells the hosting screen, which may finish picking at once.
 */
package com.bank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.model.Image;
import com.rebbix.telviro.R;

import java.util.ArrayList;

public final class ImagePickerAdapter extends ContextRecyclerAdapter {
    public PickerState host;
    public ArrayList<Image> selectedImages;
    public ArrayList<Image> images;
    public SelectionChangeCallback selectionListener;

    /**
     * The change runs first, so the listener reads the updated selectedImages; with no listener,
     * only the change happens. It throws IllegalStateException when the screen has no image
     * adapter yet, after the selection state has already been updated.
     */
    public final void runAndRefresh(Runnable runnable) {
        runnable.run();
        SelectionChangeCallback callback = this.selectionListener;
        if (callback != null) {
            ArrayList<Image> selected = this.selectedImages;
            ImagePickerScreen screen = callback.screen;
            screen.updateSelectionState();
            if (screen.recyclerManager.imageAdapter == null) {
                throw new IllegalStateException("Must call setupAdapters first!");
            }
            PickerReturnMode returnMode = callback.config.returnMode;
            // Finish right away when the mode returns gallery picks and something is selected.
            if ((returnMode == PickerReturnMode.ALL || returnMode == PickerReturnMode.GALLERY_ONLY) && !selected.isEmpty()) {
                screen.finishPicking();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.ef_imagepicker_item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            final int position
    ) {
        ImageViewHolder holder1 = (ImageViewHolder) holder;
        final Image image = this.images.get(position);
        boolean selected = false;

        // Selection is matched by equals on the d field, not by identity, and the loop stops at
        // the first match; an empty selection leaves the cell unselected.
        for (Image img : selectedImages) {
            selected = img.d.equals(image.d);
            if (selected) {
                break;
            }
        }

        ImageThumbnailLoader.loadImage(image, holder1.thumbnail, ThumbnailKind.GALLERY);

        // The extension check ignores case, so both GIF and gif count.
        boolean isGif = MediaFileUtil.getExtension(image.d).equalsIgnoreCase("gif");

        String videoType = "";
        if (isGif) {
            videoType = context.getResources().getString(R.string.ef_gif);
            isGif = true;
        }

        // The video check runs after the GIF check, so its text wins. Both cases set isGif, which
        // here only decides whether the label shows.
        if (MediaFileUtil.isVideo(image)) {
            videoType = context.getResources().getString(R.string.ef_video);
            isGif = true;
        }

        holder1.fileTypeIndicator.setText(videoType);
        holder1.fileTypeIndicator.setVisibility(isGif ? View.VISIBLE : View.GONE);

        holder1.overlay.setAlpha(selected ? 0.50f : 0f);

        final boolean finalSelected = selected;
        // Each bind creates a listener capturing the position and selected state at that moment,
        // so a cell has to be rebound after its selection changes.
        holder1.itemView.setOnClickListener(
                new ImageClickListener(
                        this,
                        finalSelected,
                        image,
                        position
                )
        );
        // A null foreground clears a check icon left by an earlier binding of this recycled
        // holder.
        Drawable selectIcon = selected ? ContextCompat.getDrawable(context, R.drawable.ef_ic_done_white) : null;
        holder1.container.setForeground(selectIcon);
    }

    /**
     * images and selectedImages start null and must be assigned before the adapter is used, since
     * counting and binding read them.
     */
    public ImagePickerAdapter(Context context, ImageThumbnailLoader listener) {
        super(context, listener);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;
        public final ImageView thumbnail;
        public final View overlay;
        public final TextView fileTypeIndicator;

        public ImageViewHolder(final View itemView) {
            super(itemView);
            // The item layout's root must be a FrameLayout, or this cast fails.
            container = (FrameLayout)itemView;
            thumbnail = itemView.findViewById(R.id.image_view);
            overlay = itemView.findViewById(R.id.view_alpha);
            fileTypeIndicator = itemView.findViewById(R.id.ef_item_file_type_indicator);
        }
    }
}
