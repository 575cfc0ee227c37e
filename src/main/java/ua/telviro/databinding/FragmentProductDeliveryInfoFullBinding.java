/*
 * Holds typed references to the views of the product delivery info layout, so callers reach them
 * as fields instead of searching the view tree. An instance comes only from inflate, which builds
 * the tree from R.layout.fragment_product_delivery_info_full, followed by bind, which looks up
 * each id under the root. Because bind returns only after every lookup succeeds, every field of a
 * returned instance is set. Three entries are included sub-layouts, and these are held as their
 * own binding objects rather than as views. Their inner views are reached one level deeper, for
 * example through deliveryBlack. All fields are final, so nothing changes after construction.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.DynamicHeightViewPager;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class FragmentProductDeliveryInfoFullBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. It is private and reached only through getRoot, which
   * returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blackBlockContainer;

  @NonNull
  public final LinearLayout containerViewpagerDelivery;

  /**
   * This field is not a view. It is the binding for the sub-layout found at R.id.delivery_black,
   * and it wraps that sub-layout's own views.
   */
  @NonNull
  public final ProductLandingSectionDeliveryBlackBinding deliveryBlack;

  @NonNull
  public final MKTextView deliveryEstimate;

  @NonNull
  public final RecyclerView deliveryInfoRecyclerView;

  @NonNull
  public final SmartTabLayout deliveryTabLayout;

  @NonNull
  public final MKTextView deliveryTitle;

  @NonNull
  public final DynamicHeightViewPager deliveryViewPager;

  /**
   * Like deliveryBlack and tryBlack, this holds a nested binding built from the view at its id,
   * not the view itself.
   */
  @NonNull
  public final EnjoyBlackBinding enjoyBlack;

  @NonNull
  public final LinearLayout enjoyBlackInfoContainer;

  @NonNull
  public final MKTextView productDeliveryDetailsInfoTitleText;

  @NonNull
  public final LinearLayout productDeliveryInfoPaneContent;

  @NonNull
  public final NestedScrollView productDeliveryInfoPaneScrollContent;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TryBlackPayInfoBinding tryBlack;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument was found.
   */
  private FragmentProductDeliveryInfoFullBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blackBlockContainer, @NonNull LinearLayout containerViewpagerDelivery,
      @NonNull ProductLandingSectionDeliveryBlackBinding deliveryBlack,
      @NonNull MKTextView deliveryEstimate, @NonNull RecyclerView deliveryInfoRecyclerView,
      @NonNull SmartTabLayout deliveryTabLayout, @NonNull MKTextView deliveryTitle,
      @NonNull DynamicHeightViewPager deliveryViewPager, @NonNull EnjoyBlackBinding enjoyBlack,
      @NonNull LinearLayout enjoyBlackInfoContainer,
      @NonNull MKTextView productDeliveryDetailsInfoTitleText,
      @NonNull LinearLayout productDeliveryInfoPaneContent,
      @NonNull NestedScrollView productDeliveryInfoPaneScrollContent,
      @NonNull ProgressView progressView, @NonNull TryBlackPayInfoBinding tryBlack) {
    this.rootView = rootView;
    this.blackBlockContainer = blackBlockContainer;
    this.containerViewpagerDelivery = containerViewpagerDelivery;
    this.deliveryBlack = deliveryBlack;
    this.deliveryEstimate = deliveryEstimate;
    this.deliveryInfoRecyclerView = deliveryInfoRecyclerView;
    this.deliveryTabLayout = deliveryTabLayout;
    this.deliveryTitle = deliveryTitle;
    this.deliveryViewPager = deliveryViewPager;
    this.enjoyBlack = enjoyBlack;
    this.enjoyBlackInfoContainer = enjoyBlackInfoContainer;
    this.productDeliveryDetailsInfoTitleText = productDeliveryDetailsInfoTitleText;
    this.productDeliveryInfoPaneContent = productDeliveryInfoPaneContent;
    this.productDeliveryInfoPaneScrollContent = productDeliveryInfoPaneScrollContent;
    this.progressView = progressView;
    this.tryBlack = tryBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDeliveryInfoFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the root
    // stays detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDeliveryInfoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. With true, the inflater would return the parent instead
    // of the new root, and bind would then search the wrong tree. A non-null parent here still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_product_delivery_info_full, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDeliveryInfoFullBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // missing view in the order checked, and the code after the block turns that id into the
    // exception message.
    missingId: {
      id = R.id.black_block_container;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      FrameLayout blackBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackBlockContainer == null) {
        break missingId;
      }

      id = R.id.container_viewpager_delivery;
      LinearLayout containerViewpagerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (containerViewpagerDelivery == null) {
        break missingId;
      }

      id = R.id.delivery_black;
      // Included layouts are fetched as a plain View and then handed to their own binding's bind,
      // which resolves the views inside them.
      View deliveryBlack = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBlack == null) {
        break missingId;
      }
      ProductLandingSectionDeliveryBlackBinding binding_deliveryBlack = ProductLandingSectionDeliveryBlackBinding.bind(deliveryBlack);

      id = R.id.delivery_estimate;
      MKTextView deliveryEstimate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEstimate == null) {
        break missingId;
      }

      id = R.id.delivery_info_recycler_view;
      RecyclerView deliveryInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.delivery_tab_layout;
      SmartTabLayout deliveryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTabLayout == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      MKTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.delivery_view_pager;
      DynamicHeightViewPager deliveryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (deliveryViewPager == null) {
        break missingId;
      }

      id = R.id.enjoy_black;
      View enjoyBlack = ViewBindings.findChildViewById(rootView, id);
      if (enjoyBlack == null) {
        break missingId;
      }
      EnjoyBlackBinding binding_enjoyBlack = EnjoyBlackBinding.bind(enjoyBlack);

      id = R.id.enjoy_black_info_container;
      LinearLayout enjoyBlackInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (enjoyBlackInfoContainer == null) {
        break missingId;
      }

      id = R.id.product_delivery_details_info_title_text;
      MKTextView productDeliveryDetailsInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryDetailsInfoTitleText == null) {
        break missingId;
      }

      id = R.id.product_delivery_info_pane_content;
      LinearLayout productDeliveryInfoPaneContent = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoPaneContent == null) {
        break missingId;
      }

      id = R.id.product_delivery_info_pane_scroll_content;
      NestedScrollView productDeliveryInfoPaneScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoPaneScrollContent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.try_black;
      View tryBlack = ViewBindings.findChildViewById(rootView, id);
      if (tryBlack == null) {
        break missingId;
      }
      TryBlackPayInfoBinding binding_tryBlack = TryBlackPayInfoBinding.bind(tryBlack);

      // The cast to LinearLayout happens only here, so a root of another class fails with
      // ClassCastException only after all fifteen lookups have succeeded.
      return new FragmentProductDeliveryInfoFullBinding((LinearLayout) rootView, blackBlockContainer,
          containerViewpagerDelivery, binding_deliveryBlack, deliveryEstimate,
          deliveryInfoRecyclerView, deliveryTabLayout, deliveryTitle, deliveryViewPager,
          binding_enjoyBlack, enjoyBlackInfoContainer, productDeliveryDetailsInfoTitleText,
          productDeliveryInfoPaneContent, productDeliveryInfoPaneScrollContent, progressView,
          binding_tryBlack);
    }
    // getResourceName gives the full name, in the form package:id/delivery_title if
    // R.id.delivery_title was the first view missing. That name is raised as a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
