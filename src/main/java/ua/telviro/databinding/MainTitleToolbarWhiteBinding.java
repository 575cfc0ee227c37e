/*
 * Wraps the main_title_toolbar_white layout, whose root is itself a TitleToolbarWhite and which
 * has no child views to look up. inflate creates the tree and hands the root to bind. bind checks
 * for null and casts, so rootView and mainToolbar always hold the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.TitleToolbarWhite;

public final class MainTitleToolbarWhiteBinding implements ViewBinding {
  @NonNull
  private final TitleToolbarWhite rootView;

  @NonNull
  public final TitleToolbarWhite mainToolbar;

  private MainTitleToolbarWhiteBinding(@NonNull TitleToolbarWhite rootView,
      @NonNull TitleToolbarWhite mainToolbar) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public TitleToolbarWhite getRoot() {
    // Returns TitleToolbarWhite instead of View, so its own methods are reachable without casting.
    return rootView;
  }

  @NonNull
  public static MainTitleToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTitleToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_title_toolbar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTitleToolbarWhiteBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts silently, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated or supplied root has a different type.
    TitleToolbarWhite mainToolbar = (TitleToolbarWhite) rootView;

    return new MainTitleToolbarWhiteBinding((TitleToolbarWhite) rootView, mainToolbar);
  }
}
