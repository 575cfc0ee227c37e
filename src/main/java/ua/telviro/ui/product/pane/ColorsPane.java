/*
 * Shows a row of color swatches for the variants of a product and opens the chosen variant's
 * details. setProductDetails records the current product and calls loadColors, which zips
 * RestApi's product list for its pp_id with the color mapping. onNext drops disabled or sold-out
 * variants, turns each remaining variant's color_group into a swatch, sorts the swatches and feeds
 * the adapter; onError hides and empties the pane. A load still running when the view detaches is
 * cancelled and rerun on the next attach through mReloadOnAttach.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.ColorMapping;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProductInfoList;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.ProductDetailsFragment;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.BindableArrayAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.FlowListView;
import ua.telviro.utils.AnalyticsUtils;

public class ColorsPane extends LinearLayout implements Observer<ColorsPane.ProductInfoListAndColors>, FlowListView.OnItemClickListener {

    /**
     * Created in the constructor and handed to the grid in onFinishInflate; onNext and onError
     * replace its whole content.
     */
    private final ProductColorsAdapter mAdapter;

    /**
     * Filled by the ViewScope injection in onFinishInflate; loadColors needs it, so it must not
     * run before inflation finishes.
     */
    @Inject
    RestApi mRestApi;

    @BindView(R.id.grid_colors)
    FlowListView gridColors;

    /**
     * UUID of the product on screen: setProductDetails ignores repeats of it, onNext keeps its
     * swatch regardless of stock, and taps on it open nothing.
     */
    private String mCurrentProductUuid;
    /**
     * Holds only the current product until onNext replaces it with the loaded list; onItemClick
     * searches it for the tapped UUID.
     */
    private List<ProductInfo> mProductDetails;
    private String mCampaignCodeName;
    private ProductInfo mCurrentProduct;
    private Subscription mColorsSubscription;
    /**
     * Set only when detaching cancels a load that is still running, so the next attach starts it
     * again.
     */
    private boolean mReloadOnAttach;

    public ColorsPane(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.colors_pane, this);
        mAdapter = new ProductColorsAdapter(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
        // Cleared before reloading so that another attach cycle does not load twice.
        if (mReloadOnAttach) {
            mReloadOnAttach = false;
            loadColors();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        // A finished or never-started load is left alone, and no reload is scheduled for it.
        if (mColorsSubscription != null && !mColorsSubscription.isUnsubscribed()) {
            mColorsSubscription.unsubscribe();
            mReloadOnAttach = true;
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Injection must come before anything that calls loadColors, because the load uses
        // mRestApi.
        ViewScope.viewScope(getContext()).inject(this);
        gridColors.setAdapter(mAdapter);
        gridColors.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {

        // bindView disables the current product's swatch, so taps on it end here.
        if (view.isEnabled() == false) {
            return;
        }

        // Toggles the selection: a swatch that is activated becomes unselected and the reverse.
        gridColors.setItemSelected(position, !view.isActivated());

        ProductColorMappingItem item = mAdapter.getItem(position);

        // Nothing is opened for an item without a UUID, before any product list exists, or for the
        // product already shown.
        if (item == null || TextUtils.isEmpty(item.getProductUuid()) || mProductDetails == null || item.getProductUuid().equals(mCurrentProductUuid)) {
            return;
        }

        for (ProductInfo productInfo : mProductDetails) {
            if (item.getProductUuid().equals(productInfo.getUuid())) {

                MainActivity mainActivity = MainActivity.getMainActivity(getContext());
                Fragment currentFragment = null;
                if (mainActivity != null) {
                    currentFragment = mainActivity.getCurrentFragment();
                }

                // The market menu key is carried over from the current fragment's arguments so
                // that the new details screen gets the same value; null is passed when there is no
                // fragment or no arguments.
                ProductDetailsFragment.show(getContext(), productInfo.getUuid(), mCampaignCodeName,
                        currentFragment != null && currentFragment.getArguments() != null ? currentFragment.getArguments().getString("extra_market_menu_key") : null);
                // The new details screen is shown first and the old fragment is removed
                // afterwards.
                if (currentFragment != null) {
                    mainActivity.getNavigationFragmentController().removeFragment(currentFragment);
                }

                // Only the first product with a matching UUID is opened and reported.
                AnalyticsUtils.getHelper().pushProductClickColor(productInfo.color_group);
                return;
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed load of either request hides the pane and leaves no stale swatches behind.
        UiUtils.setVisible(false, this);
        mAdapter.replaceWith(new ArrayList<ProductColorMappingItem>());
    }

    @Override
    public void onNext(ProductInfoListAndColors result) {
        // The product list may be null; then no swatch is built and the pane is hidden below.
        mProductDetails = result.mProductInfoList.getItems();

        List<ProductColorMappingItem> allItems = new ArrayList<>();

        if (mProductDetails != null && result.mColorMapping != null && result.mColorMapping.color != null) {
            for (ProductInfo product : mProductDetails) {

                //current product already displayed
                if (mCurrentProductUuid != null && mCurrentProductUuid.equals(product.getUuid())) {
                    // The current product skips the disabled and stock checks, so its swatch stays
                    // as the marked entry of the row.
                    ColorMapping.ColorMappingItem item = result.mColorMapping.color.get(product.color_group);
                    if (item != null) {
                        allItems.add(new ProductColorMappingItem(item, product));
                    }
                    continue;
                }

                // Disabled variants and those whose minimum stock is zero or less never get a
                // swatch.
                if (product.is_disabled || product.getMinStock() <= 0) {
                    continue;
                }

                //get quantity of alternative product
                if (product.skus != null) {
                    // qnt keeps the smallest positive quantity among the sizes whose campaign has
                    // not ended; zero quantities are ignored once qnt is set. Example with
                    // quantities 5, 0 and 3: qnt becomes 5, stays 5 for 0, then drops to 3. When
                    // every size has ended or has no stock, qnt stays 0 and the variant is
                    // skipped.
                    int qnt = 0;
                    for (ProductInfo.Size size : product.skus) {
                        Date date = size.getFinishesCampaignTime();
                        // A size counts when it has no campaign end time or its end time is still
                        // in the future.
                        if (date == null || date.getTime() - System.currentTimeMillis() > 0) {
                            int currentQnt = size.getAvailableQuantity();
                            if (qnt != 0 && (currentQnt <= 0 || currentQnt >= qnt)) {
                                currentQnt = qnt;
                            }
                            qnt = currentQnt;
                        }
                    }
                    //can't display product is sold out or disabled campaign size
                    if (qnt <= 0) {
                        continue;
                    }
                }

                // A variant whose color_group has no entry in the mapping gets no swatch.
                ColorMapping.ColorMappingItem item = result.mColorMapping.color.get(product.color_group);
                if (item != null) {
                    allItems.add(new ProductColorMappingItem(item, product));
                }
            }
        }

        // Null items and items without a product go last; the rest are ordered by color_group
        // string, so the row order does not depend on the server's list order.
        Collections.sort(allItems, new Comparator<ProductColorMappingItem>() {
            @Override
            public int compare(ProductColorMappingItem lhs, ProductColorMappingItem rhs) {
                if (lhs == null) {
                    return 1;
                } else if (rhs == null) {
                    return -1;
                } else {
                    if (lhs.mProductInfo == null) {
                        return 1;
                    } else if (rhs.mProductInfo == null) {
                        return -1;
                    } else {
                        return lhs.getColorGroup().compareTo(rhs.getColorGroup());
                    }
                }
            }
        });

        // At least two swatches are needed to show the pane: a product whose only swatch is its
        // own keeps the pane hidden.
        UiUtils.setVisible(allItems.size() > 1, this);
        mAdapter.replaceWith(allItems);
    }


    public void setProductDetails(ProductInfo currentProduct, String campaignCodeName) {

        // Calling again for the product already shown keeps the current swatches and starts no new
        // request.
        if (mCurrentProductUuid != null && mCurrentProductUuid.equals(currentProduct.getUuid())) {
            return;
        }

        mCurrentProductUuid = currentProduct.getUuid();
        mCurrentProduct = currentProduct;
        // A fresh load starts below, so a reload left pending from an earlier detach is dropped.
        mReloadOnAttach = false;
        mCampaignCodeName = campaignCodeName;
        // Seeds the list with the current product so that it is not null before the response
        // arrives.
        mProductDetails = new ArrayList<>();
        mProductDetails.add(currentProduct);

        // The adapter uses this UUID to disable and outline the current product's swatch.
        mAdapter.setCurrentProductUuid(mCurrentProductUuid);

        loadColors();
    }

    /**
     * Needs mRestApi and mCurrentProduct, so it runs only from setProductDetails or from a pending
     * reload on attach.
     */
    private void loadColors() {
        if (mColorsSubscription != null) {
            // Cancelling the previous request keeps a late response for an earlier product from
            // overwriting the new swatches.
            mColorsSubscription.unsubscribe();
        }
        // Both requests run on the io scheduler, and onNext runs on the main thread only after
        // both have emitted. On error the pane is hidden and emptied.
        mColorsSubscription = Observable.zip(mRestApi.getProductInfoByPP(mCurrentProduct.pp_id),
                mRestApi.getColorMapping(), new ProductInfoListAndColorsObserver())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    /**
     * Binds each swatch view; the current product's swatch is disabled, and each swatch's fill and
     * border come from its color type.
     */
    private static class ProductColorsAdapter extends BindableArrayAdapter<ProductColorMappingItem> {

        private String mCurrentProductUuid;

        public ProductColorsAdapter(Context context) {
            super(context, R.layout.item_product_color);
        }

        @Override
        public void bindView(ProductColorMappingItem item, int position, View view) {
            // All swatches are enabled while no current UUID is set; otherwise only the current
            // product's swatch is disabled.
            view.setEnabled(mCurrentProductUuid == null || mCurrentProductUuid.equals(item.getProductUuid()) == false);
            // Gradient swatches use a fixed drawable and get no fill color or border.
            if (item.name == ColorMapping.ColorType.gradient){
                view.setBackgroundResource(R.drawable.btn_product_gradient_color_background);
            } else {
                view.setBackgroundResource(R.drawable.btn_product_color_background);
                GradientDrawable gd = (GradientDrawable) view.getBackground();
                if (item.name == ColorMapping.ColorType.colorless) {
                    // Colorless items are painted white by overwriting the item's own rgb, so the
                    // white-border rule below applies to them.
                    item.rgb = "#FFFFFF";
                }
                gd.setColor(item.getColor());
                // The current product gets a 2-pixel black border, a white swatch gets a 1-pixel
                // divider border so it shows against a light background, and any other swatch gets
                // no border.
                if (view.isEnabled() == false) {
                    gd.setStroke(2, view.getResources().getColor(android.R.color.black));
                } else if (Color.parseColor("#FFFFFF") == item.getColor()) {
                    gd.setStroke(1, view.getResources().getColor(R.color.brand_divider));
                } else {
                    gd.setStroke(0, 0);
                }
            }
        }

        public void setCurrentProductUuid(String currentProductUuid) {
            mCurrentProductUuid = currentProductUuid;
        }
    }

    // Color mapping item bound to the product that has this color
    private static class ProductColorMappingItem extends ColorMapping.ColorMappingItem {

        /**
         * Product that owns this color; the adapter and the click handler read its UUID, and the
         * sort reads its color_group.
         */
        private final ProductInfo mProductInfo;

        public ProductColorMappingItem(ColorMapping.ColorMappingItem item, ProductInfo productInfo) {
            mProductInfo = productInfo;
            this.label = item.label;
            this.name = item.name;
            this.rgb = item.rgb;
        }

        public String getColorGroup() {
            return mProductInfo != null ? mProductInfo.color_group : null;
        }

        public String getProductUuid() {
            return mProductInfo != null ? mProductInfo.getUuid() : null;
        }
    }

    /**
     * Pair of results that zip emits once both requests have returned.
     */
    public static class ProductInfoListAndColors {
        private final ProductInfoList mProductInfoList;
        private final ColorMapping mColorMapping;

        private ProductInfoListAndColors(ProductInfoList productInfoList, ColorMapping colorMapping) {
            mProductInfoList = productInfoList;
            mColorMapping = colorMapping;
        }
    }


    /**
     * Combiner given to Observable.zip; it only packs both responses into one
     * ProductInfoListAndColors.
     */
    private static class ProductInfoListAndColorsObserver implements Func2<ProductInfoList, ColorMapping, ProductInfoListAndColors> {
        @Override
        public ProductInfoListAndColors call(ProductInfoList productInfoList, ColorMapping colorMapping) {
            return new ProductInfoListAndColors(productInfoList, colorMapping);
        }
    }
}
