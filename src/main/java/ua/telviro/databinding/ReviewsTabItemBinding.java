/*
 * Gives typed access to the divider and text views of the reviews tab item layout. A caller either
 * calls inflate, which builds the view tree and passes its root to bind, or calls bind directly on
 * a tree that already exists. bind looks up each child once and stores it in a final field, so the
 * binding never changes afterwards.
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

public final class ReviewsTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final MKTextView tabText;

  private ReviewsTabItemBinding(@NonNull RelativeLayout rootView, @NonNull View tabDivider,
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
  public static ReviewsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params that
    // suit that parent without adding the view; attaching happens only in the addView step below.
    View root = inflater.inflate(R.layout.reviews_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a miss it names the view that failed: with tab_divider
      // present and tab_text absent, the exception reports tab_text.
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

      return new ReviewsTabItemBinding((RelativeLayout) rootView, tabDivider, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
