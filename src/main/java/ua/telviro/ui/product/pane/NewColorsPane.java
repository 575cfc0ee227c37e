/*
 * Shows a row of color swatches for variants of a product and opens the chosen variant's details.
 * setProductDetails records the current product and starts one background request that pairs the
 * product list for its pp_id with the color mapping table. onNext runs on the main thread and
 * keeps the current product plus enabled, in-stock variants. It turns them into swatch items
 * sorted by color group and hands them to ProductColorsAdapter. mProductDetails is state shared
 * between the response and tap handling. The pane hides itself on error, when the
 * show_product_colors flag from FirebaseHelper is off, or when fewer than two swatches remain.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.TabletProductDetailsFragment;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.BindableArrayAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.FlowListView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ServerDateTimeUtils;

public class NewColorsPane extends LinearLayout implements Observer<NewColorsPane.ProductInfoListAndColors>, FlowListView.OnItemClickListener {
    /**
     * Filled by ViewScope injection in onFinishInflate, so setProductDetails must not run before
     * inflation has finished.
     */
    @Inject RestApi mRestApi;

    private ProductColorsAdapter mAdapter;
    /**
     * Holds only the current product until onNext replaces it with the fetched list. onItemClick
     * searches it for the tapped uuid, so before the response arrives only the current product can
     * match, and that case is skipped.
     */
    private List<ProductInfo> mProductDetails;
    private String mCurrentProductUuid;
    private String mCampaignCodeName;
    /**
     * Kept so that a request for a new product can cancel the previous one.
     */
    private Subscription mColorsSubscription;

    @BindView(R.id.grid_colors) FlowListView gridColors;
    /**
     * Attribution passed to the details screen when another variant is opened; setSource replaces
     * this default.
     */
    private Source source = new Source(Source.SourceList.DIRECT, Source.SourcePlace.PRODUCT, "", 0, null);

    public NewColorsPane(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewColorsPane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The pane's children come from new_colors_pane inflated into this layout, so binding and
        // adapter setup must follow this call.
        inflate(getContext(),R.layout.new_colors_pane, this);
        mAdapter = new ProductColorsAdapter(getContext());

        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);

        gridColors.setAdapter(mAdapter);
        gridColors.setOnItemClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);

        // onDetachedFromWindow drops gridColors. When a pane is detached and attached again, it
        // rebinds the grid here and restores the adapter and listener. On the first attach the
        // field is already set.
        if (gridColors == null) {
            ButterKnife.bind(this);
            gridColors.setAdapter(mAdapter);
            gridColors.setOnItemClickListener(this);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow.
        EventBus.unregister(this);

        gridColors.setOnItemClickListener(null);
        gridColors.setAdapter(null);
        gridColors = null;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps on disabled swatches are ignored entirely.
        if (!view.isEnabled()) {
            return;
        }
        // The selection toggles before any other check, so it changes even when no navigation
        // follows.
        gridColors.setItemSelected(position, !view.isActivated());

        ProductColorMappingItem item = mAdapter.getItem(position);
        if (item == null || TextUtils.isEmpty(item.getProductUuid()) || mProductDetails == null) {
            return;
        }
        // Tapping the product already shown does nothing beyond the selection toggle.
        if (item.getProductUuid().equals(mCurrentProductUuid)) {
            return;
        }
        for (ProductInfo productInfo : mProductDetails) {
            if (item.getProductUuid().equals(productInfo.getUuid())) {
                MainActivity mainActivity = MainActivity.getMainActivity(getContext());
                Fragment currentFragment = null;
                if (mainActivity != null) {
                    currentFragment = mainActivity.getCurrentFragment();
                }
                // The market menu key comes from the arguments of the activity's current fragment
                // when one exists; otherwise null is passed.
                TabletProductDetailsFragment.show(getContext(),
                        productInfo.getUuid(),
                        mCampaignCodeName,
                        currentFragment != null && currentFragment.getArguments() != null ? currentFragment.getArguments().getString("extra_market_menu_key") : null,
                        source
                );
                AnalyticsUtils.getHelper().pushProductClickColor(productInfo.color_group);
                // Stops at the first product with the tapped uuid, so at most one details screen
                // opens per tap.
                break;
            }
        }
    }

    public void setProductDetails(ProductInfo info, String campaignCodeName) {
        // The same uuid twice in a row returns early and keeps the campaign code and swatches from
        // the first call; info must not be null.
        if (mCurrentProductUuid != null && mCurrentProductUuid.equals(info.getUuid())) {
            return; //product didn't change, data there
        }

        mCurrentProductUuid = info.getUuid();
        mCampaignCodeName = campaignCodeName;
        mProductDetails = new ArrayList<>();
        mProductDetails.add(info);

        mAdapter.setCurrentProductUuid(mCurrentProductUuid);
        // Drops only the bottom padding when the product has sizes; the other paddings are left as
        // they are.
        if (info.hasSizes()) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
        }

        // Both requests must succeed before onNext runs; pp_id must be numeric or Integer.valueOf
        // throws here. A previous product's request still in flight is cancelled first.
        if (mColorsSubscription != null) {
            mColorsSubscription.unsubscribe();
        }
        // zip waits for one item from each request and combines them into a single value through
        // ProductInfoListAndColorsObserver. The network work runs on the io scheduler, and results
        // are delivered to this pane on the main thread.
        mColorsSubscription = Observable.zip(mRestApi.getProductInfoByPP(Integer.valueOf(info.pp_id)),
                mRestApi.getColorMapping(),
                new ProductInfoListAndColorsObserver()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    public void setSource(Source source) {
        this.source = source;
    }

    @Override
    public void onCompleted() {
        
    }

    @Override
    public void onNext(ProductInfoListAndColors productInfoListAndColors) {
        // The fetched list replaces the single-item list, so later taps can reach any returned
        // variant, including ones filtered out of the swatches.
        mProductDetails = productInfoListAndColors.mProductInfoList.getItems();

        List<ProductColorMappingItem> colors = new ArrayList<>();
        // If any part of the response is missing, colors stays empty and the pane is hidden below.
        if (mProductDetails != null && productInfoListAndColors.mColorMapping != null && productInfoListAndColors.mColorMapping.color != null) {
            for (ProductInfo info : mProductDetails) {
                // The current product gets a swatch whenever its color group is mapped, whatever
                // its stock or disabled state.
                if (mCurrentProductUuid != null && mCurrentProductUuid.equals(info.getUuid())) {
                    ColorMapping.ColorMappingItem item = productInfoListAndColors.mColorMapping.color.get(info.color_group);
                    if (item != null) {
                        colors.add(new ProductColorMappingItem(item, info));
                    }
                } else if (!info.is_disabled && info.getMinStock() > 0) {
                    //Check all sizes for available stock
                    int minStock = 0;
                    // Variants with no skus list skip the per-size check and rely on getMinStock
                    // alone.
                    if (info.skus != null) {
                        for (ProductInfo.Size size : info.skus) {
                            Date expiryDate = size.getFinishesCampaignTime();
                            // A size counts only if it has no campaign end or that end is still
                            // ahead of the server-corrected current time.
                            if (expiryDate == null || expiryDate.getTime() - ServerDateTimeUtils.getCurrentServerCorrectedDateTime() > 0) {
                                int available = size.getAvailableQuantity();
                                // Keeps the smallest positive quantity, but takes the first
                                // counted size as it is while minStock is still zero. Quantities
                                // 0, 5, 3 give 0, then 5, then 3. Quantities 4, 0 stay at 4.
                                if (minStock == 0 || (available > 0 && available < minStock)) {
                                    minStock = available;
                                }
                            }
                        }
                        // Leaves out a variant that has no counted size, or whose counted sizes
                        // yield zero.
                        if (minStock <= 0) {
                            continue;
                        }
                    }

                    ColorMapping.ColorMappingItem item = productInfoListAndColors.mColorMapping.color.get(info.color_group);
                    if (item != null) {
                        colors.add(new ProductColorMappingItem(item, info));
                    }
                }
            }
        }
        //Sort list by colorgroup before showing
        Collections.sort(colors, new Comparator<ProductColorMappingItem>() {
            @Override
            public int compare(ProductColorMappingItem lhs, ProductColorMappingItem rhs) {
                // Null items and items without product info sort to the end.
                if (lhs == null) {
                    return 1;
                }
                if (rhs == null) {
                    return -1;
                }
                if (lhs.mProductInfo == null) {
                    return 1;
                }
                if (rhs.mProductInfo == null) {
                    return -1;
                }
                // Otherwise swatches are ordered by their color group strings in natural String
                // order.
                return lhs.getColorGroup().compareTo(rhs.getColorGroup());
            }
        });

        // The pane shows only when the flag is on and at least two swatches exist, so a product
        // that has only its own swatch is hidden.
        UiUtils.setVisible(FirebaseHelper.INSTANCE.getBoolean("show_product_colors") && colors.size() > 1, this);

        mAdapter.replaceWith(colors);
    }

    @Override
    public void onError(Throwable e) {
        // A failure of either request hides the pane and clears any swatches from an earlier
        // product.
        UiUtils.setVisible(false, this);
        mAdapter.replaceWith(new ArrayList<ProductColorMappingItem>());

    }

    /**
     * Used as the zip combiner; it only pairs the two responses into one value for onNext.
     */
    public static class ProductInfoListAndColorsObserver implements Func2<ProductInfoList, ColorMapping, ProductInfoListAndColors> {
        private ProductInfoListAndColorsObserver() {
        }

        @Override
        public ProductInfoListAndColors call(ProductInfoList productInfoList, ColorMapping colors) {
            return new ProductInfoListAndColors(productInfoList, colors);
        }
    }

    /**
     * Immutable pair that only onNext reads.
     */
    public static class ProductInfoListAndColors {
        private final ProductInfoList mProductInfoList;
        private final ColorMapping mColorMapping;

        private ProductInfoListAndColors(ProductInfoList productInfo, ColorMapping color) {
            mProductInfoList = productInfo;
            mColorMapping = color;
        }
    }

    /**
     * Copies label, name and rgb from a mapping entry and attaches the product, so each swatch can
     * report its product uuid and color group.
     */
    public static class ProductColorMappingItem extends ColorMapping.ColorMappingItem {
        private final ProductInfo mProductInfo;

        public ProductColorMappingItem(ColorMapping.ColorMappingItem item, ProductInfo productInfo) {
            super();
            mProductInfo = productInfo;

            label = item.label;
            name = item.name;
            rgb = item.rgb;
        }

        public String getColorGroup() {
            return mProductInfo != null ? mProductInfo.color_group : null;
        }

        public String getProductUuid() {
            return mProductInfo != null ? mProductInfo.getUuid() : null;
        }
    }

    public static class ProductColorsAdapter extends BindableArrayAdapter<ProductColorMappingItem> {
        private String mCurrentProductUuid;

        public ProductColorsAdapter(Context context) {
            // Each swatch uses the item_product_color_new layout, and the adapter holds the
            // application context rather than the view's.
            super(context.getApplicationContext(), R.layout.item_product_color_new);
        }

        public void setCurrentProductUuid(String productUuid) {
            mCurrentProductUuid = productUuid;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void bindView(ProductColorMappingItem item, int position, View view) {
            // Marks the swatch of the product currently shown as selected.
            view.setSelected(mCurrentProductUuid != null && mCurrentProductUuid.equals(item.getProductUuid()));

            // Gradient swatches use a fixed drawable. All other swatches get the solid background,
            // which the cast below requires to be a GradientDrawable tinted with the item's color.
            if (item.name == ColorMapping.ColorType.gradient) {
                view.setBackgroundResource(R.drawable.btn_product_gradient_color_background);
            } else {
                view.setBackgroundResource(R.drawable.btn_product_color_new_background);
                GradientDrawable background = (GradientDrawable) view.getBackground();
                if (item.name == ColorMapping.ColorType.colorless) {
                    // Colorless entries are painted white. The write goes to the item's own rgb,
                    // so the item stays white on later binds.
                    item.rgb = "#FFFFFF";
                }
                background.setColor(item.getColor());
            }
        }
    }
}
