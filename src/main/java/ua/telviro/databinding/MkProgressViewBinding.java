/*
 * Wraps the mk_progress_view layout, whose root is a ProgressView, exposing it both through
 * getRoot() and as the progressView field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class MkProgressViewBinding implements ViewBinding {
  @NonNull
  private final ProgressView rootView;

  @NonNull
  public final ProgressView progressView;

  private MkProgressViewBinding(@NonNull ProgressView rootView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ProgressView getRoot() {
    return rootView;
  }

  /**
   * Leaves the ProgressView detached, with no container to supply layout params.
   */
  @NonNull
  public static MkProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value the root; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.mk_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkProgressViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other type.
    ProgressView progressView = (ProgressView) rootView;

    return new MkProgressViewBinding((ProgressView) rootView, progressView);
  }
}
