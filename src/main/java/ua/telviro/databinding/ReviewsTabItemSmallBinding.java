/*
 * Gives typed access to the divider and text views of the small reviews tab item layout. inflate
 * builds the tree from reviews_tab_item_small and hands its root to bind. bind resolves both
 * children, casts the root to RelativeLayout and throws if either child is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ReviewsTabItemSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final MKTextView tabText;

  private ReviewsTabItemSmallBinding(@NonNull RelativeLayout rootView, @NonNull View tabDivider,
      @NonNull MKTextView tabText) {
    this.rootView = rootView;
    this.tabDivider = tabDivider;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsTabItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsTabItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params derived from parent even though it is not attached yet; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.reviews_tab_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsTabItemSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked first, so if both children are absent the error names tab_divider.
      id = R.id.tab_divider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tab_text;
      MKTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after both
      // children were found.
      return new ReviewsTabItemSmallBinding((RelativeLayout) rootView, tabDivider, tabText);
    }
    // The numeric id is resolved to its full resource name, so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
