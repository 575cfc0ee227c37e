/*
 * Wraps the root of mk_stub_view, which must be a Stub view, without looking up any children. Both
 * inflate overloads end in bind, which only checks the root for null and casts it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.product.pane.Stub;

public final class MkStubViewBinding implements ViewBinding {
  @NonNull
  private final Stub rootView;

  private MkStubViewBinding(@NonNull Stub rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Stub getRoot() {
    return rootView;
  }

  @NonNull
  public static MkStubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkStubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mk_stub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkStubViewBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so the root being null is the only error
    // reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Stub throws ClassCastException rather than a NullPointerException.
    return new MkStubViewBinding((Stub) rootView);
  }
}
