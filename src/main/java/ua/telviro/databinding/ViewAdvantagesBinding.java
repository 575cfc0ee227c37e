/*
 * Wraps an inflated view_advantages layout, holding its ConstraintLayout root and five required
 * children so callers reach them as fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each child by id and constructs the
 * holder only when all five are found. If any child is absent, bind throws a NullPointerException
 * naming that id, so a layout edit that drops or renames one of these ids fails on the first bind
 * rather than at a later use.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ViewAdvantagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final MKImageView icon;

  @NonNull
  public final MKImageView iconBg;

  @NonNull
  public final MKTextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewAdvantagesBinding(@NonNull ConstraintLayout rootView, @NonNull MKTextView description,
      @NonNull View divider, @NonNull MKImageView icon, @NonNull MKImageView iconBg,
      @NonNull MKTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.iconBg = iconBg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ViewAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent but
    // leaves the adding to the step below; passing true here would make inflate return the parent
    // rather than the layout root.
    View root = inflater.inflate(R.layout.view_advantages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvantagesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      MKImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      MKImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException even though every child lookup succeeded.
      return new ViewAdvantagesBinding((ConstraintLayout) rootView, description, divider, icon,
          iconBg, title);
    }
    // Reached only through a break, when id holds the first id that was not found; for example, if
    // description is found but divider is absent, id is R.id.divider and the message ends with its
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
