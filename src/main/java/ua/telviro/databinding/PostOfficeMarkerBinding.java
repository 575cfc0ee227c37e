/*
 * Binds the post_office_marker layout, rooted at a PostOfficesMarkerView, to its price text, price
 * container, error frame and marker image. inflate passes the inflated root straight to bind. bind
 * finds the four children in a fixed order and casts the root only inside the constructor call.
 * The root has no duplicate public field and is reachable only through getRoot.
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
import ua.telviro.ui.address.offices.map.PostOfficesMarkerView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeMarkerBinding implements ViewBinding {
  @NonNull
  private final PostOfficesMarkerView rootView;

  @NonNull
  public final MKTextView markerPrice;

  /**
   * The clicked-marker layout uses the same post_office_error id. Each lookup searches only this
   * binding's own tree, so the two layouts' views never mix.
   */
  @NonNull
  public final FrameLayout postOfficeError;

  @NonNull
  public final MKImageView postOfficeMarkerImage;

  @NonNull
  public final FrameLayout priceContainer;

  private PostOfficeMarkerBinding(@NonNull PostOfficesMarkerView rootView,
      @NonNull MKTextView markerPrice, @NonNull FrameLayout postOfficeError,
      @NonNull MKImageView postOfficeMarkerImage, @NonNull FrameLayout priceContainer) {
    this.rootView = rootView;
    this.markerPrice = markerPrice;
    this.postOfficeError = postOfficeError;
    this.postOfficeMarkerImage = postOfficeMarkerImage;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public PostOfficesMarkerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the marker view itself. addView then attaches it
    // only when the caller asks for that.
    View root = inflater.inflate(R.layout.post_office_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeMarkerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in the order marker_price, post_office_error, post_office_marker_image,
    // price_container. With the first two present and the image absent, the exception names
    // post_office_marker_image and price_container is never checked.
    missingId: {
      id = R.id.marker_price;
      MKTextView markerPrice = ViewBindings.findChildViewById(rootView, id);
      if (markerPrice == null) {
        break missingId;
      }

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

      id = R.id.price_container;
      FrameLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A missing child is therefore reported
      // before a wrong root type would surface as ClassCastException.
      return new PostOfficeMarkerBinding((PostOfficesMarkerView) rootView, markerPrice,
          postOfficeError, postOfficeMarkerImage, priceContainer);
    }
    // Only a break from the labeled block gets here. id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
