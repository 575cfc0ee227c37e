/*
 * Inflates the button landing section and binds its single MKButton, returning it with the
 * ButttonSectionView root; inflate calls bind, which throws if the button id is absent.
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
import ua.telviro.ui.landing.sections.ButttonSectionView;
import ua.telviro.ui.view.MKButton;

public final class LandingSectionButtonBinding implements ViewBinding {
  @NonNull
  private final ButttonSectionView rootView;

  @NonNull
  public final MKButton button;

  private LandingSectionButtonBinding(@NonNull ButttonSectionView rootView,
      @NonNull MKButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ButttonSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when requested, is done by addView on
    // the next line, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.landing_section_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.button;
      MKButton button = (MKButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ButttonSectionView, otherwise
      // ClassCastException is thrown after the button lookup succeeded.
      return new LandingSectionButtonBinding((ButttonSectionView) rootView, button);
    }
    // Reached only through the break, with id still set to R.id.button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
