/*
 * Binds the post_office_rules_holder layout, whose root is a PostOfficeRulesItem, to its single
 * service image. inflate builds the tree and hands it to bind. bind finds the image by id and
 * exposes the root twice, as rootView and as topBrandItem, which are one object.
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
import ua.telviro.ui.address.offices.details.rules.PostOfficeRulesItem;
import ua.telviro.ui.view.MKImageView;

public final class PostOfficeRulesHolderBinding implements ViewBinding {
  @NonNull
  private final PostOfficeRulesItem rootView;

  @NonNull
  public final MKImageView postOfficeServiceImage;

  /**
   * The same object as rootView, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final PostOfficeRulesItem topBrandItem;

  private PostOfficeRulesHolderBinding(@NonNull PostOfficeRulesItem rootView,
      @NonNull MKImageView postOfficeServiceImage, @NonNull PostOfficeRulesItem topBrandItem) {
    this.rootView = rootView;
    this.postOfficeServiceImage = postOfficeServiceImage;
    this.topBrandItem = topBrandItem;
  }

  @Override
  @NonNull
  public PostOfficeRulesItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeRulesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeRulesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's own view. Attaching, if requested, happens via
    // addView.
    View root = inflater.inflate(R.layout.post_office_rules_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeRulesHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Only one child is required, so a missing post_office_service_image is the only way this
    // block breaks.
    missingId: {
      id = R.id.post_office_service_image;
      MKImageView postOfficeServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeServiceImage == null) {
        break missingId;
      }

      // A root that is not a PostOfficeRulesItem throws ClassCastException here.
      PostOfficeRulesItem topBrandItem = (PostOfficeRulesItem) rootView;

      return new PostOfficeRulesHolderBinding((PostOfficeRulesItem) rootView, postOfficeServiceImage, topBrandItem);
    }
    // Builds the message from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
