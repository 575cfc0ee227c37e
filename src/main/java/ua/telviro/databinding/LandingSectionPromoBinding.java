/*
 * Holds the views of a promo section rooted at a PromoSectionView: three MKTextViews for title,
 * description and bottom text, an MKButton and an MKImageView. inflate creates the layout and
 * hands its root to bind. bind looks up the five children by ID, exits its labeled block on the
 * first missing one, and reports that ID in a NullPointerException. When every child is present,
 * bind passes them to the private constructor, so a returned holder always has all five fields
 * set.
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
import ua.telviro.ui.landing.sections.PromoSectionView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionPromoBinding implements ViewBinding {
  @NonNull
  private final PromoSectionView rootView;

  @NonNull
  public final MKTextView bottom;

  @NonNull
  public final MKButton button;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final MKImageView image;

  @NonNull
  public final MKTextView title;

  private LandingSectionPromoBinding(@NonNull PromoSectionView rootView,
      @NonNull MKTextView bottom, @NonNull MKButton button, @NonNull MKTextView description,
      @NonNull MKImageView image, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.button = button;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public PromoSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the root of this layout, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.landing_section_promo, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If both button and image are missing, the block exits at button because it is looked up
    // first, and only R.id.button is reported.
    missingId: {
      id = R.id.bottom;
      MKTextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.button;
      MKButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      MKImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title ID is resolved beneath this root only, so views with the same ID in sibling
      // sections do not interfere.
      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a PromoSectionView.
      return new LandingSectionPromoBinding((PromoSectionView) rootView, bottom, button,
          description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
