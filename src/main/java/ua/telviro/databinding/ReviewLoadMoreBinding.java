/*
 * Wraps the review_load_more layout, a FrameLayout root holding one MKMaterialProgressBar. The
 * inflate overloads inflate the layout and delegate to bind. bind finds the progress bar under
 * button_progress_bar and throws a NullPointerException naming that ID when it is missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKMaterialProgressBar;

public final class ReviewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKMaterialProgressBar buttonProgressBar;

  private ReviewLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull MKMaterialProgressBar buttonProgressBar) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and any attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.review_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewLoadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one ID is looked up, so a break here always reports button_progress_bar.
    missingId: {
      id = R.id.button_progress_bar;
      MKMaterialProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ReviewLoadMoreBinding((FrameLayout) rootView, buttonProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
