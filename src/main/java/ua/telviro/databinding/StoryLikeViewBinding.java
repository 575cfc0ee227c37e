/*
 * Holds the views of the story_like_view layout, a CheckImageView and an MKTextView count. There
 * is no parentless overload: the layout is inflated straight into the given parent and the parent
 * itself is bound. getRoot therefore returns the caller's ViewGroup rather than a newly created
 * view, and that ViewGroup must contain like_image and story_like_count after inflation.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.CheckImageView;
import ua.telviro.ui.view.MKTextView;

public final class StoryLikeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckImageView likeImage;

  @NonNull
  public final MKTextView storyLikeCount;

  private StoryLikeViewBinding(@NonNull View rootView, @NonNull CheckImageView likeImage,
      @NonNull MKTextView storyLikeCount) {
    this.rootView = rootView;
    this.likeImage = likeImage;
    this.storyLikeCount = storyLikeCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attachToRoot argument and a non-null parent, the inflated views are added to parent
    // at once, which is why bind receives parent and not the return value.
    inflater.inflate(R.layout.story_like_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StoryLikeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.like_image;
      CheckImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.story_like_count;
      MKTextView storyLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (storyLikeCount == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View type.
      return new StoryLikeViewBinding(rootView, likeImage, storyLikeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
