/*
 * Wraps the activity_resume_app layout, which exposes no child views, so the binding holds only
 * its RelativeLayout root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class ActivityResumeAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityResumeAppBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.activity_resume_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeAppBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check is the only null guard. A null root fails
    // here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout, for instance a view from
    // another layout.
    return new ActivityResumeAppBinding((RelativeLayout) rootView);
  }
}
