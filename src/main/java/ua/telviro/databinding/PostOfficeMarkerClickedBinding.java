/*
 * Binds the post_office_marker_clicked layout, rooted at a PostOfficesMarkerClickedView, to its
 * error frame, marker image and square container. inflate creates the tree and bind checks the
 * three ids in order before wrapping them. The first absent id ends the search and is reported by
 * its resource name in a NullPointerException. The root is exposed only through getRoot.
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
import ua.telviro.ui.address.offices.map.PostOfficesMarkerClickedView;
import ua.telviro.ui.view.MKImageView;

public final class PostOfficeMarkerClickedBinding implements ViewBinding {
  @NonNull
  private final PostOfficesMarkerClickedView rootView;

  @NonNull
  public final FrameLayout postOfficeError;

  @NonNull
  public final MKImageView postOfficeMarkerImage;

  /**
   * Looked up last, so it is checked only after both the error frame and the image have been
   * found.
   */
  @NonNull
  public final FrameLayout squareContainer;

  private PostOfficeMarkerClickedBinding(@NonNull PostOfficesMarkerClickedView rootView,
      @NonNull FrameLayout postOfficeError, @NonNull MKImageView postOfficeMarkerImage,
      @NonNull FrameLayout squareContainer) {
    this.rootView = rootView;
    this.postOfficeError = postOfficeError;
    this.postOfficeMarkerImage = postOfficeMarkerImage;
    this.squareContainer = squareContainer;
  }

  @Override
  @NonNull
  public PostOfficesMarkerClickedView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeMarkerClickedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned binding's root is not yet part of
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeMarkerClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When it is true, the inflater returns parent instead of
    // the inflated view, and that would break the cast in bind.
    View root = inflater.inflate(R.layout.post_office_marker_clicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeMarkerClickedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path. id is written
    // before every lookup so it always names the latest attempt.
    missingId: {
      id = R.id.post_office_error;
      FrameLayout postOfficeError = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeError == null) {
        break missingId;
      }

      id = R.id.post_office_marker_image;
      MKImageView postOfficeMarkerImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeMarkerImage == null) {
        break missingId;
      }

      id = R.id.square_container;
      FrameLayout squareContainer = ViewBindings.findChildViewById(rootView, id);
      if (squareContainer == null) {
        break missingId;
      }

      // The root must be a PostOfficesMarkerClickedView, or this cast throws ClassCastException
      // after all children have been found.
      return new PostOfficeMarkerClickedBinding((PostOfficesMarkerClickedView) rootView,
          postOfficeError, postOfficeMarkerImage, squareContainer);
    }
    // getResourceName can itself throw if id has no resource entry. Here id always comes from R,
    // so it names a declared id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
