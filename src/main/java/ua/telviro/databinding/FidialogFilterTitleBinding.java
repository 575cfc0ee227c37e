/*
 * Wraps a layout whose root is itself the single MKTextView, exposing it both as the root and as
 * title; inflate feeds bind, which does no child lookups.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class FidialogFilterTitleBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView title;

  private FidialogFilterTitleBinding(@NonNull MKTextView rootView, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FidialogFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FidialogFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fidialog_filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FidialogFilterTitleBinding bind(@NonNull View rootView) {
    // Only this explicit null check guards bind, since there is no child lookup that could fail.
    // The cast below throws ClassCastException if the view is not an MKTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and the root are the same view object.
    MKTextView title = (MKTextView) rootView;
    return new FidialogFilterTitleBinding((MKTextView) rootView, title);
  }
}
