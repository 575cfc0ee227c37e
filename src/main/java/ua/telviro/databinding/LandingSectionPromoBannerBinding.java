/*
 * Holds the views of a promo banner section rooted at a PromoBannerSectionView: a title
 * MKTextView, a RecyclerView, and a FrameLayout container with an MKImageView. The RecyclerView
 * and the single image views are all required and held together; nothing here chooses which of
 * them is shown. Both inflate overloads delegate to bind. bind resolves the four children by ID in
 * a fixed order and throws a NullPointerException naming the first missing one instead of
 * returning a partial holder.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.banner.PromoBannerSectionView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionPromoBannerBinding implements ViewBinding {
  @NonNull
  private final PromoBannerSectionView rootView;

  @NonNull
  public final MKTextView bannerTitle;

  @NonNull
  public final RecyclerView promoBannersRecyclerView;

  @NonNull
  public final FrameLayout singleBannerImageContainer;

  @NonNull
  public final MKImageView singleBannerImageView;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private LandingSectionPromoBannerBinding(@NonNull PromoBannerSectionView rootView,
      @NonNull MKTextView bannerTitle, @NonNull RecyclerView promoBannersRecyclerView,
      @NonNull FrameLayout singleBannerImageContainer,
      @NonNull MKImageView singleBannerImageView) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.promoBannersRecyclerView = promoBannersRecyclerView;
    this.singleBannerImageContainer = singleBannerImageContainer;
    this.singleBannerImageView = singleBannerImageView;
  }

  @Override
  @NonNull
  public PromoBannerSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the section root, not the parent; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.landing_section_promo_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionPromoBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup exits the block with id set to that child's ID; if only
    // single_banner_image_container is missing, the message names it, and single_banner_image_view
    // is never looked up.
    missingId: {
      id = R.id.banner_title;
      MKTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.promo_banners_recycler_view;
      RecyclerView promoBannersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promoBannersRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_banner_image_container;
      FrameLayout singleBannerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleBannerImageContainer == null) {
        break missingId;
      }

      id = R.id.single_banner_image_view;
      // The image view is looked up from the section root, not from the container found above, so
      // it is found wherever it sits under the root.
      MKImageView singleBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleBannerImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a PromoBannerSectionView.
      return new LandingSectionPromoBannerBinding((PromoBannerSectionView) rootView, bannerTitle,
          promoBannersRecyclerView, singleBannerImageContainer, singleBannerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
