/*
 * Inflates or binds the post_office_floating_buttons layout, whose root must be a
 * PostOfficesFloatButtons, and exposes two clickable-looking containers plus the image and text
 * views inside them. Both inflate overloads end in bind, which looks up map_list_selector,
 * open_post_filter, posts_filter_image, posts_list_map_image and posts_list_map_text in that
 * order. The first id not found is named in a NullPointerException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.offices.map.PostOfficesFloatButtons;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeFloatingButtonsBinding implements ViewBinding {
  @NonNull
  private final PostOfficesFloatButtons rootView;

  @NonNull
  public final LinearLayout mapListSelector;

  @NonNull
  public final LinearLayout openPostFilter;

  /**
   * The root itself, not a child lookup, so it is always the same object as getRoot().
   */
  @NonNull
  public final PostOfficesFloatButtons postOfficesFloatButtons;

  /**
   * Typed as a plain ImageView, so the layout may use any ImageView subclass under this id.
   */
  @NonNull
  public final ImageView postsFilterImage;

  @NonNull
  public final ImageView postsListMapImage;

  @NonNull
  public final MKTextView postsListMapText;

  /**
   * Private, so only bind builds instances, after all five child lookups have returned non-null.
   */
  private PostOfficeFloatingButtonsBinding(@NonNull PostOfficesFloatButtons rootView,
      @NonNull LinearLayout mapListSelector, @NonNull LinearLayout openPostFilter,
      @NonNull PostOfficesFloatButtons postOfficesFloatButtons,
      @NonNull ImageView postsFilterImage, @NonNull ImageView postsListMapImage,
      @NonNull MKTextView postsListMapText) {
    this.rootView = rootView;
    this.mapListSelector = mapListSelector;
    this.openPostFilter = openPostFilter;
    this.postOfficesFloatButtons = postOfficesFloatButtons;
    this.postsFilterImage = postsFilterImage;
    this.postsListMapImage = postsListMapImage;
    this.postsListMapText = postsListMapText;
  }

  @Override
  @NonNull
  public PostOfficesFloatButtons getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeFloatingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its layout params; inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.post_office_floating_buttons, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeFloatingButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.map_list_selector;
      LinearLayout mapListSelector = ViewBindings.findChildViewById(rootView, id);
      if (mapListSelector == null) {
        break missingId;
      }

      id = R.id.open_post_filter;
      LinearLayout openPostFilter = ViewBindings.findChildViewById(rootView, id);
      if (openPostFilter == null) {
        break missingId;
      }

      // The cast sits between lookups. It runs only after map_list_selector and open_post_filter
      // are found, so a wrong root type throws ClassCastException only in that case and never
      // reports a missing view.
      PostOfficesFloatButtons postOfficesFloatButtons = (PostOfficesFloatButtons) rootView;

      id = R.id.posts_filter_image;
      ImageView postsFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (postsFilterImage == null) {
        break missingId;
      }

      id = R.id.posts_list_map_image;
      ImageView postsListMapImage = ViewBindings.findChildViewById(rootView, id);
      if (postsListMapImage == null) {
        break missingId;
      }

      id = R.id.posts_list_map_text;
      MKTextView postsListMapText = ViewBindings.findChildViewById(rootView, id);
      if (postsListMapText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as postOfficesFloatButtons.
      return new PostOfficeFloatingButtonsBinding((PostOfficesFloatButtons) rootView,
          mapListSelector, openPostFilter, postOfficesFloatButtons, postsFilterImage,
          postsListMapImage, postsListMapText);
    }
    // For example, if posts_list_map_image is missing, the four lookups before it pass, id holds
    // R.id.posts_list_map_image, and the message ends in ":id/posts_list_map_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
