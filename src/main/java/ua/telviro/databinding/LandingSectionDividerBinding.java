/*
 * Inflates the divider landing section, which exposes no child views, and wraps the
 * DividerSectionView root so it can be used like the other section bindings.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.DividerSectionView;

public final class LandingSectionDividerBinding implements ViewBinding {
  @NonNull
  private final DividerSectionView rootView;

  private LandingSectionDividerBinding(@NonNull DividerSectionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DividerSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionDividerBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only place a null root is caught,
    // giving a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a DividerSectionView.
    return new LandingSectionDividerBinding((DividerSectionView) rootView);
  }
}
