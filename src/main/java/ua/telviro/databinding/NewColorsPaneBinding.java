/*
 * Binds a pane whose layout is inflated straight into a caller's parent, and exposes the
 * FlowListView found under it. Here the binding's root is that parent itself, not a view made by
 * inflation.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.FlowListView;

public final class NewColorsPaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowListView gridColors;

  private NewColorsPaneBinding(@NonNull View rootView, @NonNull FlowListView gridColors) {
    this.rootView = rootView;
    this.gridColors = gridColors;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewColorsPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout goes directly into it and then serves as the root, so
    // null is rejected at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why no attach flag
    // or addView is needed.
    inflater.inflate(R.layout.new_colors_pane, parent);
    // Because bind receives parent, getRoot returns the caller's own container, and grid_colors is
    // searched for among all of its children.
    return bind(parent);
  }

  @NonNull
  public static NewColorsPaneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_colors;
      FlowListView gridColors = ViewBindings.findChildViewById(rootView, id);
      if (gridColors == null) {
        break missingId;
      }

      return new NewColorsPaneBinding(rootView, gridColors);
    }
    // The only possible failure names grid_colors, the single ID checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
