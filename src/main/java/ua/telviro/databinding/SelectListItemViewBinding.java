/*
 * Binds a list row layout that has an icon, a label and a selected size text under a
 * ConstraintLayout root. Inflation creates the row detached, adds it to the parent only on
 * request, and passes it to bind. bind finds the three children in order and stops at the first
 * one that is absent.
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

public final class SelectListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MKTextView label;

  @NonNull
  public final MKTextView selectedSize;

  private SelectListItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MKTextView label, @NonNull MKTextView selectedSize) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.selectedSize = selectedSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row stays detached, and no parent layout params are applied to its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_list_item_view, parent, false);
    // A true attachToParent with a null parent fails here, so that combination needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report which of icon, label or
    // selected_size was the first one missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      MKTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selected_size;
      MKTextView selectedSize = ViewBindings.findChildViewById(rootView, id);
      if (selectedSize == null) {
        break missingId;
      }

      return new SelectListItemViewBinding((ConstraintLayout) rootView, icon, label, selectedSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
