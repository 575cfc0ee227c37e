/*
 * Binds the price filter dialog layout, rooted at a PriceDialogView, to its two MKEditText fields
 * max and min. bind looks up max first and then min, and builds the binding only when both are
 * present.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.view.dialog.PriceDialogView;
import ua.telviro.ui.view.MKEditText;

public final class DialogFilterPriceBinding implements ViewBinding {
  @NonNull
  private final PriceDialogView rootView;

  /**
   * Found by R.id.max and final, so it stays tied to the tree bind received.
   */
  @NonNull
  public final MKEditText max;

  @NonNull
  public final MKEditText min;

  private DialogFilterPriceBinding(@NonNull PriceDialogView rootView, @NonNull MKEditText max,
      @NonNull MKEditText min) {
    this.rootView = rootView;
    this.max = max;
    this.min = min;
  }

  @Override
  @NonNull
  public PriceDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.max;
      // Looked up before min, so when both are absent the exception names max and min is never
      // searched.
      MKEditText max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      MKEditText min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast to PriceDialogView throws
      // ClassCastException for a root of any other type.
      return new DialogFilterPriceBinding((PriceDialogView) rootView, max, min);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
