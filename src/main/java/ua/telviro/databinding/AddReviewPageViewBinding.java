/*
 * Wraps a layout whose root is an AddReviewView, a custom view of the reviews UI, and binds no
 * children. inflate creates it from the layout resource, and bind only null-checks and casts the
 * root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.reviews.AddReviewView;

public final class AddReviewPageViewBinding implements ViewBinding {
  @NonNull
  private final AddReviewView rootView;

  private AddReviewPageViewBinding(@NonNull AddReviewView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AddReviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReviewPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReviewPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching follows separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_review_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReviewPageViewBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception naming the argument. A root of any other class
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddReviewPageViewBinding((AddReviewView) rootView);
  }
}
