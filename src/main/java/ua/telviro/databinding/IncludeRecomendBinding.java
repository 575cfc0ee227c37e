/*
 * Wraps the include_recomend layout, whose root FrameLayout is also the only bound view. getRoot()
 * and textStatusRecomend are therefore the same object. bind looks up no children: it only checks
 * the root for null and casts it, throwing a ClassCastException for any other view type.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class IncludeRecomendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout textStatusRecomend;

  private IncludeRecomendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout textStatusRecomend) {
    this.rootView = rootView;
    this.textStatusRecomend = textStatusRecomend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecomendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_recomend, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecomendBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else dereferences rootView before the cast. Casting null
    // succeeds in Java, so without this check a null root would yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout textStatusRecomend = (FrameLayout) rootView;

    return new IncludeRecomendBinding((FrameLayout) rootView, textStatusRecomend);
  }
}
