/*
 * Holds typed access to the mk_web_view_error layout, whose root view is itself an ErrorView, so
 * binding does no child lookups. Both inflate overloads end in bind, which rejects null, casts the
 * root and builds the holder; getRoot and wvErrorView hand back that one object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.ErrorView;

public final class MkWebViewErrorBinding implements ViewBinding {
  @NonNull
  private final ErrorView rootView;

  @NonNull
  public final ErrorView wvErrorView;

  private MkWebViewErrorBinding(@NonNull ErrorView rootView, @NonNull ErrorView wvErrorView) {
    this.rootView = rootView;
    this.wvErrorView = wvErrorView;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static MkWebViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkWebViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attachToRoot is false lets it build layout params from
    // that parent; attaching is then done by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mk_web_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkWebViewErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ErrorView wvErrorView = (ErrorView) rootView;

    return new MkWebViewErrorBinding((ErrorView) rootView, wvErrorView);
  }
}
