/*
 * Binds the views of the single_select_item layout, a ConstraintLayout root holding two ImageViews
 * and an MKTextView. Callers can inflate the layout, optionally attaching it to a parent. They can
 * also pass an already inflated root to bind, which looks up each required child by id and stores
 * them in final fields. The root is exposed twice, through getRoot and the public root field, and
 * both refer to the same ConstraintLayout.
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
import ua.telviro.ui.view.MKTextView;

public final class SingleSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MKTextView text;

  private SingleSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView icon, @NonNull ConstraintLayout root, @NonNull MKTextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while attachToRoot false
    // keeps the view detached. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.single_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root field is the root view itself, cast, not a looked-up child. A root of any other
      // type makes this cast throw ClassCastException instead of the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text;
      MKTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SingleSelectItemBinding((ConstraintLayout) rootView, checkbox, icon, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
