/*
 * Holds typed references into the new_checkout layout: its FrameLayout root, a LinearLayout called
 * commonContentLayout and a ProgressView. Both inflate overloads end in bind, which finds each
 * required child by ID below the root. bind then either builds the binding or throws an exception
 * naming the first ID it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class NewCheckoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commonContentLayout;

  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private NewCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commonContentLayout, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.commonContentLayout = commonContentLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. Attaching happens next, and only on request, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.new_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the constructor, and id still holds the ID
    // that failed. For example, if only progress_view is absent, the message ends with its
    // resource name.
    missingId: {
      id = R.id.common_content_layout;
      LinearLayout commonContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonContentLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new NewCheckoutBinding((FrameLayout) rootView, commonContentLayout, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
