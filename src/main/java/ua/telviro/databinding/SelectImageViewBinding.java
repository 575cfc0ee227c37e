/*
 * Binds a small layout that has an icon and a child view with the ID root, inside a
 * ConstraintLayout root. inflate attaches the new root to a parent if asked, then bind resolves
 * both children and throws with the missing ID's name if either is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class SelectImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is not the same view as rootView. It is the descendant with ID root found in bind, not
   * the layout root that getRoot returns.
   */
  @NonNull
  public final View root;

  private SelectImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View root) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run icon first, then root. id keeps the last ID tried, so the failure message
    // names whichever one is missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new SelectImageViewBinding((ConstraintLayout) rootView, icon, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
