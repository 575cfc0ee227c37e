/*
 * Binds the loading_holder layout, whose root is itself the LoadingHolderView, so no child lookup
 * is done. Both the root field and loadingView refer to that same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.adapters.LoadingHolderView;

public final class LoadingHolderBinding implements ViewBinding {
  @NonNull
  private final LoadingHolderView rootView;

  @NonNull
  public final LoadingHolderView loadingView;

  private LoadingHolderBinding(@NonNull LoadingHolderView rootView,
      @NonNull LoadingHolderView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingHolderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    LoadingHolderView loadingView = (LoadingHolderView) rootView;

    return new LoadingHolderBinding((LoadingHolderView) rootView, loadingView);
  }
}
