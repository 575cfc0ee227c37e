/*
 * Shows a product's images as a scrolling list in a tablet layout and reports which image is at
 * the top. After inflation the list gets a linear layout manager. The first product set builds an
 * adapter over the image URLs. While the pane is attached, a scroll listener reads the first
 * visible position and posts a page-changed event on the EventBus each time that position changes.
 * The listener is added on attach and cleared on detach.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.product.Share;
import ua.telviro.ui.view.ImagePreviewItemNew;
import ua.telviro.ui.view.WidthBasedFrameLayout;

public class ProductImagePreviewTabletPane extends NewProductImagePreviewPane{

    @BindView(R.id.product_details_image_preview_list)
    RecyclerView mListPreview;

    @BindView(R.id.product_preview_layout)
    @Nullable
    WidthBasedFrameLayout mPreviewLayout;

    private LinearLayoutManager mLayoutManager;
    private TabletImagesPreviewAdapter mAdapter;

    /**
     * Last first-visible position seen. It starts at 0, so scrolls that leave item 0 on top post
     * nothing.
     */
    private int mCurrentFirstVisibleItemPosition;

    public ProductImagePreviewTabletPane(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Declares that item changes do not resize the list, which lets RecyclerView skip relayout
        // of the list itself.
        mListPreview.setHasFixedSize(true);

        // Built here and kept in a field because onImgScrolled queries it directly.
        mLayoutManager = new LinearLayoutManager(getContext());
        mListPreview.setLayoutManager(mLayoutManager);
    }

    @Subscribe
    @Override
    public void onImageClick(OnProductImageClickEvent event) { super.onImageClick(event); }

    @Override
    public int calcMeasureHeight(int width, int height) {
        // Uses the height passed in unchanged rather than deriving one from the width.
        return height;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Added on each attach. onDetachedFromWindow clears it, so repeated attach/detach cycles
        // do not stack listeners.
        mListPreview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onImgScrolled();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes every scroll listener on the list, not only the one added in onAttachedToWindow.
        mListPreview.clearOnScrollListeners();
    }

    @Override
    public void setProductDetails(ProductInfo productDetails, Share share) {
        super.setProductDetails(productDetails, share);

        // Only the first call builds an adapter. Later calls keep showing the image list from the
        // first product.
        if(mListPreview.getAdapter() != null)
            return;

        mAdapter = new TabletImagesPreviewAdapter(mProductDetails.images);
        mListPreview.setAdapter(mAdapter);
    }

    /**
     * Posts only on a change of the top item. Scrolling from item 0 to item 2 posts one event with
     * 2, and further scrolling while 2 stays first posts nothing. With no items,
     * LinearLayoutManager returns NO_POSITION (-1), and that value is posted too if it differs
     * from the stored one.
     */
    private void onImgScrolled(){
        int firstItm = mLayoutManager.findFirstVisibleItemPosition();
        if(mCurrentFirstVisibleItemPosition != firstItm)
            EventBus.post(new OnProductImagePageChangedEvent(firstItm));

        mCurrentFirstVisibleItemPosition = firstItm;
    }

    /**
     * Holds the image view found inside the inflated row, so binding needs no lookup.
     */
    public static class ImgPreviewViewHolder extends RecyclerView.ViewHolder{
        private ImagePreviewItemNew mItemView;
        public ImgPreviewViewHolder(View itemView, ImagePreviewItemNew mItemView) {
            super(itemView);
            this.mItemView = mItemView;
        }
    }

    public class TabletImagesPreviewAdapter extends RecyclerView.Adapter<ImgPreviewViewHolder>{
        private List<String> mImageUrls;

        public TabletImagesPreviewAdapter(List<String> imageUrls) {
            mImageUrls = imageUrls;
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return mImageUrls != null ? mImageUrls.size() : 0;
        }

        @Override
        public ImgPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_preview_new, parent, false);
            ImagePreviewItemNew view = itemView.findViewById(R.id.product_item_image_preview_view);
            return new ImgPreviewViewHolder(itemView, view);
        }

        @Override
        public void onBindViewHolder(ImgPreviewViewHolder holder, int position) {
            // The position is checked against the list size before use.
            if(mImageUrls != null && mImageUrls.size() > position) {
                holder.mItemView.bindView(mImageUrls.get(position), position);

                // Holders are reused, so both branches matter. A holder moving to position 0 loses
                // its background. A holder that was at 0 (background null) gets the placeholder
                // back at any other position. A holder that already has a background keeps it.
                if(position == 0){
                    holder.mItemView.setBackground(null);
                } else{
                    if(holder.mItemView.getBackground() == null)
                        holder.mItemView.setBackgroundResource(R.drawable.placeholder_image);
                }
            }
        }
    }

}
