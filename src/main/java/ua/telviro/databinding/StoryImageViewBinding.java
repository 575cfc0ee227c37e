/*
 * Holds the views of the story_image_view layout: a FrameLayout root with an MKImageView for the
 * picture and two plain views, reverse and skip. inflate creates the layout and passes its root to
 * bind. bind resolves the three children by id in a fixed order and returns a binding only when
 * all of them are present.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public final class StoryImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final MKImageView storyImage;

  private StoryImageViewBinding(@NonNull FrameLayout rootView, @NonNull View reverse,
      @NonNull View skip, @NonNull MKImageView storyImage) {
    this.rootView = rootView;
    this.reverse = reverse;
    this.skip = skip;
    this.storyImage = storyImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, if asked, happens on the next step, so a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.story_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run reverse, skip, story_image. A null from any of them breaks out with id still set
    // to that view's id, and the exception then reports it by resource name.
    missingId: {
      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.story_image;
      MKImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      return new StoryImageViewBinding((FrameLayout) rootView, reverse, skip, storyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
