/*
 * Inflates the gallery landing section and wraps its GallerySectionView root; the layout has no
 * bound children, so bind only checks and casts the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.GallerySectionView;

public final class LandingSectionGaleryBinding implements ViewBinding {
  @NonNull
  private final GallerySectionView rootView;

  private LandingSectionGaleryBinding(@NonNull GallerySectionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GallerySectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionGaleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionGaleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_section_galery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionGaleryBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView, since the cast below would let null pass
    // through unchecked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type makes this cast throw ClassCastException.
    return new LandingSectionGaleryBinding((GallerySectionView) rootView);
  }
}
