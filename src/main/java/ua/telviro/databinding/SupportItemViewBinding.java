/*
 * Binds the support_item_view layout by inflating its contents straight into a caller's parent,
 * then treating that parent as the root. This is why the only inflate overload requires a parent
 * and getRoot returns that parent rather than a view from the layout. bind then finds the
 * container, title and value views under it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SupportItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MKTextView supportItemTitle;

  @NonNull
  public final MKTextView supportItemValue;

  private SupportItemViewBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull MKTextView supportItemTitle, @NonNull MKTextView supportItemValue) {
    this.rootView = rootView;
    this.container = container;
    this.supportItemTitle = supportItemTitle;
    this.supportItemValue = supportItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs at runtime, since the annotation alone does not reject a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches its result, so the layout's views become children of
    // parent. Calling this twice on the same parent adds a second set.
    inflater.inflate(R.layout.support_item_view, parent);
    // Binding the parent means the three ids are searched among all of its descendants, including
    // views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static SupportItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.support_item_title;
      MKTextView supportItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportItemTitle == null) {
        break missingId;
      }

      id = R.id.support_item_value;
      MKTextView supportItemValue = ViewBindings.findChildViewById(rootView, id);
      if (supportItemValue == null) {
        break missingId;
      }

      // The root is stored uncast, so any View holding these three children can be bound.
      return new SupportItemViewBinding(rootView, container, supportItemTitle, supportItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
