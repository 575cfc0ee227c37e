/*
 * Frames the product media pager and its page indicator at a fixed height-to-width ratio read from
 * resources. setProductDetails installs an ImagesPreviewAdapter over the product's media once, and
 * its page listener records the selection and posts a page-change event and an analytics entry.
 * While attached, the pane listens on the EventBus: an image tap opens the full-screen preview at
 * that index, and a low-memory event lowers the pager's offscreen page limit.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.squareup.otto.Subscribe;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.preview.ProductImagePreviewActivity;
import ua.telviro.ui.view.PageIndicator;
import ua.telviro.utils.AnalyticsUtils;

public class ProductImagePreviewPane extends FrameLayout {

    /**
     * Height divided by width, read once in the constructor from the product_image_aspect_ratio
     * resource and used by onMeasure.
     */
    private final float mAspectRatio;

    @BindView(R.id.pager_preview)
    ViewPager pagerPreview;
    @BindView(R.id.indicator_preview)
    PageIndicator indicatorPreview;
    private ProductInfo mProductDetails;
    private ImagesPreviewAdapter mAdapter;

    public ProductImagePreviewPane(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.product_image_preview, this);

        TypedValue value = new TypedValue();
        context.getResources().getValue(R.dimen.product_image_aspect_ratio, value, true);
        mAspectRatio = value.getFloat();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The indicator is bound again in setProductDetails once the pager has an adapter.
        indicatorPreview.setViewPager(pagerPreview);
    }

    @Subscribe
    public void onImageClick(OnProductImageClickEvent event) {
        // Taps are ignored until setProductDetails has supplied a product that has images.
        if (mProductDetails != null && mProductDetails.images != null) {
            String kind = mProductDetails.properties != null ? mProductDetails.properties.get("Kind") : null;
            ProductImagePreviewActivity.start(getContext(), mProductDetails.images, kind, event.get(), false, mProductDetails.getUuid());
        }
    }

    @Subscribe
    public void onLowMemoryEvent(BaseFragment.OnLowMemoryEvent event) {
        // Keeps one page on each side of the current one alive to save memory.
        pagerPreview.setOffscreenPageLimit(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 with a ratio of 1.25 gives a height of 1350.
        int height = (int) (width * mAspectRatio);

        // With a zero width or a zero computed height the parent's specs pass through unchanged.
        if (width != 0 && height != 0) {
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (measuredHeight != height) {

                setMeasuredDimension(width, height);

                // Forcing an exact height spec makes super lay out the children at the ratio
                // height and not at the parent's height.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProductDetails(ProductInfo currentProduct) {

        // Only the first product is used: once an adapter is installed, later calls are ignored,
        // even for a different product.
        if (mProductDetails != null && pagerPreview.getAdapter() != null) {
            return;
        }

        mProductDetails = currentProduct;

        mAdapter = new ImagesPreviewAdapter(getContext(), mProductDetails.images);
        pagerPreview.setAdapter(mAdapter);
        indicatorPreview.setViewPager(pagerPreview);

        pagerPreview.requestFocus();

        pagerPreview.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mAdapter.setSelectedPage(position);
                EventBus.post(new OnProductImagePageChangedEvent(position));

                // Positions start at zero, so the third of five images is reported as 2_of_5.
                AnalyticsUtils.getHelper().pushProductClickPhotoChange(String.valueOf(position) + "_of_" + mProductDetails.images.size());
            }
        });
    }

    /**
     * Carries the zero-based index of the newly selected page; posted on every page change.
     */
    public static class OnProductImagePageChangedEvent extends EventBus.Event<Integer> {
        public OnProductImagePageChangedEvent(int data) {
            super(data);
        }
    }

    /**
     * Carries the index of the tapped image; posted by ImagesPreviewAdapter and read back with
     * get() in onImageClick.
     */
    public static class OnProductImageClickEvent extends EventBus.Event<Integer> {
        public OnProductImageClickEvent(int data) {
            super(data);
        }
    }
}
