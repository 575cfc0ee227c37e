/*
 * Binds the post_office_hint_holder layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the text and image children by id and wraps them together
 * with the root. The root must be a PostOfficeHintItem. It is held both as the private rootView
 * and as the public postOfficeHintItem, so those two fields point to one object.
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
import ua.telviro.ui.address.offices.details.hint.PostOfficeHintItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeHintHolderBinding implements ViewBinding {
  @NonNull
  private final PostOfficeHintItem rootView;

  @NonNull
  public final MKTextView hintItem;

  @NonNull
  public final MKImageView postOfficeHintImage;

  /**
   * Same object as rootView. bind gets it by casting the root, because findChildViewById searches
   * only below the root and never matches the root itself.
   */
  @NonNull
  public final PostOfficeHintItem postOfficeHintItem;

  private PostOfficeHintHolderBinding(@NonNull PostOfficeHintItem rootView,
      @NonNull MKTextView hintItem, @NonNull MKImageView postOfficeHintImage,
      @NonNull PostOfficeHintItem postOfficeHintItem) {
    this.rootView = rootView;
    this.hintItem = hintItem;
    this.postOfficeHintImage = postOfficeHintImage;
    this.postOfficeHintItem = postOfficeHintItem;
  }

  @Override
  @NonNull
  public PostOfficeHintItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeHintHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeHintHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, which bind
    // needs to cast. parent still supplies the root's layout params, and attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.post_office_hint_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeHintHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, so the first absent child is the one reported. For
    // example, with hint_item present and post_office_hint_image absent, the message names
    // post_office_hint_image.
    missingId: {
      id = R.id.hint_item;
      MKTextView hintItem = ViewBindings.findChildViewById(rootView, id);
      if (hintItem == null) {
        break missingId;
      }

      id = R.id.post_office_hint_image;
      MKImageView postOfficeHintImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeHintImage == null) {
        break missingId;
      }

      PostOfficeHintItem postOfficeHintItem = (PostOfficeHintItem) rootView;

      return new PostOfficeHintHolderBinding((PostOfficeHintItem) rootView, hintItem,
          postOfficeHintImage, postOfficeHintItem);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
