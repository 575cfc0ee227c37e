/*
 * Shows a product's sticker icons as a horizontal list. Injection and list setup happen once the
 * view is inflated. initProductInfo records the current product, and sticker data then arrives
 * through the observer methods, which either fill the adapter or hide the pane when there is
 * nothing to show. Tapping an icon that has a description opens a dialog with that text.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProductStickerIconsContentInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.product.InitProduct;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.SimpleInfoDialogFragment;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.ImageUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class StickersProductInfoPane extends RecyclerView implements Observer<ProductStickerIconsContentInfo>, InitProduct {

  private final StickersAdapter mAdapter = new StickersAdapter();

  @Inject
  RestApi mRestApi;

  private ProductInfo mProductInfo;
  private String mProductUuid;

  public StickersProductInfoPane(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StickersProductInfoPane(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Injection happens here, after inflation, so mRestApi is set only for a pane inflated from a
    // layout.
    ViewScope.viewScope(getContext()).inject(this);

    LayoutManager layoutManager = new LinearLayoutManager(getContext(), HORIZONTAL, false);
    setLayoutManager(layoutManager);
    setAdapter(mAdapter);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // Clearing the uuid means a later initProductInfo for the same product is not skipped, so
    // loading can be tried again.
    mProductUuid = null;
    mProductInfo = null;

    UiUtils.hide(this);
  }

  @Override
  public void onNext(ProductStickerIconsContentInfo contentInfo) {
    // Data that arrives before any product is set, or that has no icon map, hides the pane.
    if (mProductInfo == null || contentInfo == null || contentInfo.infoType == null) {
      UiUtils.hide(this);
      return;
    }

    // Only the map's values are kept, in the map's iteration order; the keys are dropped.
    ArrayList<ProductStickerIconsContentInfo.StickerIcons> stickers = new ArrayList<>(contentInfo.infoType.values());

    if (stickers.isEmpty()) {
      UiUtils.hide(this);
    } else {
      mAdapter.replaceWith(stickers);
    }
  }

  @Override
  public void initProductInfo(ProductInfo product, boolean ignoreSizeState) {

    //нет смысла каждый раз загружать одни данные
    if (mProductUuid != null && mProductUuid.equals(product.getUuid())) {
      return;
    }

    this.mProductInfo = product;
    this.mProductUuid = product.getUuid();
  }

  @Override
  public void initCampaign(Campaign campaign, String skuId, boolean ignoreSizes) {

  }

  @Override
  public void initSource(Source source) {

  }

  /**
   * Each item view of this layout is cast to ImageView when bound, so the layout's root must be
   * one.
   */
  public static class StickersAdapter
    extends BindableRecyclerAdapter<ProductStickerIconsContentInfo.StickerIcons> {

    public StickersAdapter() {
      super(R.layout.product_info_stickers_item);
    }

    @Override
    public void onBindViewHolder(final BindableViewHolder holder, int position) {
      final ProductStickerIconsContentInfo.StickerIcons item = getItem(position);
      holder.updateItem(item, position);

      // The view is shown on every bind, so a reused item view is visible whatever state it held
      // before.
      UiUtils.show(holder.itemView);

      // Glide caches the downloaded source data on disk rather than the resized result.
      RequestBuilder request = (RequestBuilder) ImageUtils.getGlide(holder.itemView.getContext())
        .load(ImageUrlRebuilder.rebuild(item.png, 0, 75, false))
        .diskCacheStrategy(DiskCacheStrategy.DATA);
      request
        .listener(new ImageUtils.RequestErrorListener(true))
        .into((ImageView) holder.itemView);

      if (item.description != null && !item.description.isEmpty()) {
        holder.itemView.setOnClickListener(v -> {
          onStickerClick(item, holder, v);
        });
      } else {
        // Holders are reused, so clearing the listener stops an item without a description from
        // keeping the click handler of an earlier item.
        holder.itemView.setOnClickListener(null);
      }
    }

    private static void onStickerClick(ProductStickerIconsContentInfo.StickerIcons sticker,
                                       BindableViewHolder rv, View itemView) {
      showStickerInfo(sticker, rv, itemView);
    }

    private static void showStickerInfo(ProductStickerIconsContentInfo.StickerIcons item,
                                        BindableViewHolder holder, View v) {

      // The dialog opens through the support fragment manager of the activity behind the item's
      // context.
      SimpleInfoDialogFragment
        .newInstance(item.description)
        .show(BaseActivity.get(holder.itemView.getContext()).getSupportFragmentManager(),
          SimpleInfoDialogFragment.Companion.getTAG());
    }
  }
}
