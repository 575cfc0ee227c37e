/*
 * Binds the promo_banner_section_item_holder layout, whose root is a PromoBannerSectionItem
 * holding one required banner image. inflate builds the layout and passes its root to bind. bind
 * looks up the image and either returns the binding or throws, naming the image's id.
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
import ua.telviro.ui.landing.sections.main.banner.all.PromoBannerSectionItem;
import ua.telviro.ui.view.WidthBasedImageView;

public final class PromoBannerSectionItemHolderBinding implements ViewBinding {
  @NonNull
  private final PromoBannerSectionItem rootView;

  @NonNull
  public final WidthBasedImageView promoBannerImageView;

  private PromoBannerSectionItemHolderBinding(@NonNull PromoBannerSectionItem rootView,
      @NonNull WidthBasedImageView promoBannerImageView) {
    this.rootView = rootView;
    this.promoBannerImageView = promoBannerImageView;
  }

  @Override
  @NonNull
  public PromoBannerSectionItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBannerSectionItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBannerSectionItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind gets the PromoBannerSectionItem itself rather than
    // the parent. parent only supplies layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.promo_banner_section_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBannerSectionItemHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promo_banner_image_view;
      WidthBasedImageView promoBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoBannerImageView == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a root of another type throws
      // ClassCastException here.
      return new PromoBannerSectionItemHolderBinding((PromoBannerSectionItem) rootView,
          promoBannerImageView);
    }
    // Reached only by a break, with id still holding the image's id, which getResourceName expands
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
