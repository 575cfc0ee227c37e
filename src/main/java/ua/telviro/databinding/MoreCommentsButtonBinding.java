/*
 * Holds typed access to the more_comments_button layout, whose root is a single MKTextView.
 * Inflation feeds bind, and bind wraps the root, so moreCommentsButton and getRoot return the same
 * view.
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

public final class MoreCommentsButtonBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView moreCommentsButton;

  private MoreCommentsButtonBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView moreCommentsButton) {
    this.rootView = rootView;
    this.moreCommentsButton = moreCommentsButton;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreCommentsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreCommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_comments_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreCommentsButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test throws a
    // NullPointerException with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    MKTextView moreCommentsButton = (MKTextView) rootView;

    return new MoreCommentsButtonBinding((MKTextView) rootView, moreCommentsButton);
  }
}
