/*
 * Shows a product's images and a wishlist button. On layouts that contain it, a horizontal
 * RecyclerView with snapping lists the image URLs. Each time scrolling brings a new item to the
 * first fully visible position, it posts the position on the EventBus and records an analytics
 * event. While attached, the pane is registered on the bus: image-click events open the
 * full-screen preview, and wishlist-update events refresh the button's activated state from the
 * product. setProductDetails supplies the product and share data that these handlers read.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.wishlist.WishlistController;
import ua.telviro.facilities.EventBus;
import ua.telviro.navigation.Navigation;
import ua.telviro.ui.product.ProductTitleToolbar;
import ua.telviro.ui.product.Share;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ImagePreviewItemNew;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ContextUtils;
import ua.telviro.utils.DeviceUtils;

public class NewProductImagePreviewPane extends FrameLayout implements View.OnClickListener {

    @Inject
    AuthController authController;

    @Nullable
    @BindView(R.id.preview)
    View preview;
    @Nullable
    @BindView(R.id.product_image_up)
    View imageUp;
    @Nullable
    @BindView(R.id.pager_preview)
    RecyclerView mPhoneListPreview;
    @Nullable
    @BindView(R.id.product_preview_wishlist_btn)
    View wishlistBtn;


    protected ProductInfo mProductDetails;
    protected Share share;
    @Inject
    WishlistController wishlistController;

    protected final boolean mIsTablet;
    private LinearLayoutManager mLayoutManager;
    private PhoneImagesPreviewAdapter mAdapter;

    /**
     * Last position already reported. It starts at 0, so settling back on the first image posts
     * nothing.
     */
    private int mCurrentFirstVisibleItemPosition;

    public NewProductImagePreviewPane(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId is called from the constructor, so an override runs before any subclass
        // fields are initialized and must not depend on them.
        inflate(context, getLayoutId(), this);
        mIsTablet = DeviceUtils.isTablet(getContext());
    }

    public int getLayoutId() {
        return R.layout.new_product_image_preview;
    }

    /**
     * The base version ignores the width and fills the parent height; subclasses may override it.
     */
    public int calcMeasureHeight(int parentWidth, int parentHeight) {
        return parentHeight;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        if (mPhoneListPreview != null) {
            mPhoneListPreview.setHasFixedSize(true);

            mLayoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false);
            mPhoneListPreview.setLayoutManager(mLayoutManager);

            LinearSnapHelper snapHelper = new LinearSnapHelper();
            // Snapping makes a fling stop with the item nearest the center aligned, so pages
            // settle one at a time.
            snapHelper.attachToRecyclerView(mPhoneListPreview);

            mPhoneListPreview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onImgScrolled();
                }
            });
        }


        if (wishlistBtn != null) {
            // The wishlist button is hidden on tablets.
            UiUtils.setVisible(!DeviceUtils.isTablet(this.getContext()), wishlistBtn);
        }
    }

    private void onImgScrolled() {
        // This returns -1 while no item is fully visible mid-swipe, and the check filters that
        // out. Example: swiping from image 0 to 1 posts position 1 once; later scroll callbacks
        // that still see 1 post nothing.
        int curr = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (curr >= 0 && mCurrentFirstVisibleItemPosition != curr) {
            EventBus.post(new OnProductImagePageChangedEvent(curr));
            AnalyticsUtils.getHelper().productPhotoSlideClick(getContext(), false);
            mCurrentFirstVisibleItemPosition = curr;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (imageUp != null) {
            imageUp.setOnClickListener(this);
        }

        // Registration is tied to attach and detach, so bus handlers only run while the pane is in
        // a window.
        EventBus.register(this);
    }

    @Override
    public void onClick(View view) {
        // The up arrow only navigates back.
        ContextUtils.actionBack(getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (imageUp != null) {
            imageUp.setOnClickListener(null);
        }
        EventBus.unregister(this);
    }

    @Subscribe
    public void onImageClick(OnProductImageClickEvent ev) {
        // Clicks are ignored until a product with images is set, and while the pane or an ancestor
        // is not visible. The optional Kind property may be null; ev.get() is the clicked image
        // position.
        if (this.mProductDetails != null && this.mProductDetails.images != null) {
            if (!isShown()) {
                return;
            }

            String kind = null;
            if (mProductDetails.properties != null) {
                kind = mProductDetails.properties.get("Kind");
            }

            AnalyticsUtils.getHelper().productPhotoPreviewClick(getContext());
            Navigation.openImagePreviewActivity(getContext(),
                    mProductDetails.images,
                    kind,
                    ev.get(), share, mProductDetails.getUuid());
        }
    }

    @Subscribe
    public void onProductWishlistUpdateEvent(ProductTitleToolbar.OnProductWishlistUpdateEvent ev) {
        updateWishlistButton();
    }

    @OnClick(R.id.product_preview_wishlist_btn)
    @Optional
    public void onWishlistClicked() {
        // The button's activated state is not changed here; it changes only when an
        // OnProductWishlistUpdateEvent arrives.
        EventBus.postToUi(new ProductTitleToolbar.OnProductWishlistClickedEvent());
    }

    private void updateWishlistButton() {
        if (mProductDetails != null) {
            if (wishlistBtn != null) {
                wishlistBtn.setActivated(mProductDetails.inWishlist);
            }
        }
    }

    public void setPreviewCount(int count) {
        // With more than one image the preview is aligned to the left by changing its layout
        // params in place. A count of one or less leaves the gravity as it was. preview must be
        // non-null here.
        if (count > 1) {
            FrameLayout.LayoutParams params = (LayoutParams) preview.getLayoutParams();
            params.gravity = Gravity.LEFT;
        }

    }

    public void setProductDetails(ProductInfo details,
                                  Share share) {
        this.share = share;
        // The same product instance only refreshes the share data and the wishlist state, and the
        // image adapter is left alone.
        if (this.mProductDetails == details) {
            this.mProductDetails = details;
            updateWishlistButton();
            return;
        }
        this.mProductDetails = details;
        updateWishlistButton();

        // The adapter is created only while none is set, so a later call with different details
        // keeps the first product's image list.
        if (mPhoneListPreview != null
                && mPhoneListPreview.getAdapter() == null) {
            mAdapter = new PhoneImagesPreviewAdapter(mProductDetails.images);
            mPhoneListPreview.setAdapter(mAdapter);
        }
    }

    public static class ImgPreviewViewHolder extends RecyclerView.ViewHolder {
        private ImagePreviewItemNew mItemView;

        public ImgPreviewViewHolder(View itemView, ImagePreviewItemNew imgPreviewItemView) {
            super(itemView);
            mItemView = imgPreviewItemView;
        }
    }

    public static class OnProductImageClickEvent extends EventBus.Event<Integer> {
        public OnProductImageClickEvent(int position) {
            super(position);
        }
    }

    public static class OnProductImagePageChangedEvent extends EventBus.Event<Integer> {
        public OnProductImagePageChangedEvent(int position) {
            super(position);
        }
    }

    /**
     * An inner class, so it keeps a reference to the pane. It reads image URLs straight from the
     * list it was given.
     */
    public class PhoneImagesPreviewAdapter extends RecyclerView.Adapter<ImgPreviewViewHolder> {

        private List<String> mImageUrls;

        public PhoneImagesPreviewAdapter(List<String> imageUrls) {
            this.mImageUrls = imageUrls;
        }

        @Override
        public int getItemCount() {
            // A null URL list shows no items.
            return mImageUrls != null ? mImageUrls.size() : 0;
        }

        @Override
        public ImgPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_preview_new_phone, parent, false);
            ImagePreviewItemNew previewItemNew = itemView.findViewById(R.id.product_item_image_preview_view);
            return new ImgPreviewViewHolder(itemView, previewItemNew);
        }

        @Override
        public void onBindViewHolder(ImgPreviewViewHolder holder, int position) {
            if (mImageUrls != null && mImageUrls.size() > position) {
                holder.mItemView.bindView(mImageUrls.get(position), position);
                // The first image gets no background, and other positions get the placeholder only
                // if they have none. A holder reused from position 0 at a later position gets the
                // placeholder back.
                if (position == 0) {
                    holder.mItemView.setBackground(null);
                } else if (holder.mItemView.getBackground() == null) {
                    holder.mItemView.setBackgroundResource(R.drawable.placeholder_image);
                }
            }
        }
    }
}
