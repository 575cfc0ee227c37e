/*
 * Wraps the mk_error_white_view layout, whose root is a WhiteErrorView. bind casts the root and
 * stores it as both rootView and errorView, with no child lookup.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.WhiteErrorView;

public final class MkErrorWhiteViewBinding implements ViewBinding {
  @NonNull
  private final WhiteErrorView rootView;

  @NonNull
  public final WhiteErrorView errorView;

  private MkErrorWhiteViewBinding(@NonNull WhiteErrorView rootView,
      @NonNull WhiteErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public WhiteErrorView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the WhiteErrorView detached and without
   * container layout params.
   */
  @NonNull
  public static MkErrorWhiteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkErrorWhiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.mk_error_white_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkErrorWhiteViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this explicit check is what keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    WhiteErrorView errorView = (WhiteErrorView) rootView;

    return new MkErrorWhiteViewBinding((WhiteErrorView) rootView, errorView);
  }
}
