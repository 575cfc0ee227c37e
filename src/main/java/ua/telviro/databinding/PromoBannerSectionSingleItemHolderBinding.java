/*
 * Binds the promo_banner_section_single_item_holder layout, whose root is a
 * PromoGridBannerSectionItem containing a spacer view and a banner image. inflate produces the
 * root and hands it to bind. bind requires both children, checked in order, before it casts the
 * root and builds the binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.banner.grid.PromoGridBannerSectionItem;
import ua.telviro.ui.view.WidthBasedImageView;

public final class PromoBannerSectionSingleItemHolderBinding implements ViewBinding {
  @NonNull
  private final PromoGridBannerSectionItem rootView;

  /**
   * Bound as a plain View, so any view type that carries this id is accepted.
   */
  @NonNull
  public final View firstItemMargin;

  @NonNull
  public final WidthBasedImageView promoBannerImageView;

  private PromoBannerSectionSingleItemHolderBinding(@NonNull PromoGridBannerSectionItem rootView,
      @NonNull View firstItemMargin, @NonNull WidthBasedImageView promoBannerImageView) {
    this.rootView = rootView;
    this.firstItemMargin = firstItemMargin;
    this.promoBannerImageView = promoBannerImageView;
  }

  @Override
  @NonNull
  public PromoGridBannerSectionItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBannerSectionSingleItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBannerSectionSingleItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own PromoGridBannerSectionItem; the flag
    // then decides whether it is added to parent.
    View root = inflater.inflate(R.layout.promo_banner_section_single_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBannerSectionSingleItemHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_item_margin;
      View firstItemMargin = ViewBindings.findChildViewById(rootView, id);
      if (firstItemMargin == null) {
        break missingId;
      }

      id = R.id.promo_banner_image_view;
      // Checked only after first_item_margin, so when both are missing the error names
      // first_item_margin.
      WidthBasedImageView promoBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoBannerImageView == null) {
        break missingId;
      }

      return new PromoBannerSectionSingleItemHolderBinding((PromoGridBannerSectionItem) rootView,
          firstItemMargin, promoBannerImageView);
    }
    // Reached only by a break. id then holds the first missing view's id, which getResourceName
    // turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
