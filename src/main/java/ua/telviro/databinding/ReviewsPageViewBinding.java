/*
 * Wraps the reviews_page_view layout, a FrameLayout root holding one EmptyRecyclerView. The
 * inflate overloads inflate the layout and delegate to bind. bind finds the list under
 * reviews_list and throws a NullPointerException naming that ID if it is absent.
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
import ua.telviro.ui.view.EmptyRecyclerView;

public final class ReviewsPageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as EmptyRecyclerView, so callers get that class's own methods without casting.
   */
  @NonNull
  public final EmptyRecyclerView reviewsList;

  private ReviewsPageViewBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyRecyclerView reviewsList) {
    this.rootView = rootView;
    this.reviewsList = reviewsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Any attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.reviews_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsPageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break here always reports reviews_list.
    missingId: {
      id = R.id.reviews_list;
      EmptyRecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ReviewsPageViewBinding((FrameLayout) rootView, reviewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
