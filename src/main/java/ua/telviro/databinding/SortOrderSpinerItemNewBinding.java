/*
 * Binds the sort_order_spiner_item_new layout, a LinearLayout root holding an ImageView and an
 * MKTextView. Inflating, with or without attaching to a parent, ends in bind, which finds both
 * children by id and pairs them with the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SortOrderSpinerItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MKTextView text1;

  private SortOrderSpinerItemNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull MKTextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOrderSpinerItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortOrderSpinerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_order_spiner_item_new, parent, false);
    // Attaching after inflation keeps the bound root the inflated LinearLayout. A true flag with a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortOrderSpinerItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The text view uses the platform id android.R.id.text1 instead of an app id, so the layout
      // must declare it under that platform id for this lookup to succeed. If it is absent,
      // getResourceName below reports it under the android package.
      id = android.R.id.text1;
      MKTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Both children must be found before this cast runs. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view message.
      return new SortOrderSpinerItemNewBinding((LinearLayout) rootView, icon, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
