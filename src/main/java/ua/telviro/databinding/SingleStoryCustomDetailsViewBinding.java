/*
 * Binds the single_story_custom_details_view layout, whose views are added straight into a
 * caller-supplied parent instead of under a root of their own. inflate adds the layout's contents
 * into parent and then binds parent itself, so getRoot returns that parent, not a new view. bind
 * finds the banner container, the image and the name and description texts among the root's
 * children. It fails with the first id it cannot find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SingleStoryCustomDetailsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout customBannerContainer;

  @NonNull
  public final MKImageView customImage;

  @NonNull
  public final MKTextView slideDetailsCustomDescription;

  @NonNull
  public final MKTextView slideDetailsCustomName;

  private SingleStoryCustomDetailsViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout customBannerContainer, @NonNull MKImageView customImage,
      @NonNull MKTextView slideDetailsCustomDescription,
      @NonNull MKTextView slideDetailsCustomName) {
    this.rootView = rootView;
    this.customBannerContainer = customBannerContainer;
    this.customImage = customImage;
    this.slideDetailsCustomDescription = slideDetailsCustomDescription;
    this.slideDetailsCustomName = slideDetailsCustomName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStoryCustomDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this explicit check
    // rejects a null parent by name before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // Binding parent afterwards works only because the children now live under it.
    inflater.inflate(R.layout.single_story_custom_details_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleStoryCustomDetailsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break it holds exactly the view that was
    // not found. For example, if only the description is absent, id equals
    // R.id.slide_details_custom_description when control reaches the message below.
    missingId: {
      id = R.id.custom_banner_container;
      ConstraintLayout customBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customBannerContainer == null) {
        break missingId;
      }

      id = R.id.custom_image;
      MKImageView customImage = ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.slide_details_custom_description;
      MKTextView slideDetailsCustomDescription = ViewBindings.findChildViewById(rootView, id);
      if (slideDetailsCustomDescription == null) {
        break missingId;
      }

      id = R.id.slide_details_custom_name;
      MKTextView slideDetailsCustomName = ViewBindings.findChildViewById(rootView, id);
      if (slideDetailsCustomName == null) {
        break missingId;
      }

      return new SingleStoryCustomDetailsViewBinding(rootView, customBannerContainer, customImage,
          slideDetailsCustomDescription, slideDetailsCustomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
