/*
 * Binds the product_filter_pane_new layout, whose LinearLayout root holds a button layout, the
 * button's text and an order spinner. Both inflate overloads end in bind. The three-argument
 * overload can attach the result to a parent. bind resolves the three children in field order and
 * throws on the first one it cannot find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProductFilterPaneNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filtersToolbarBtnLayout;

  @NonNull
  public final MKTextView filtersToolbarBtnText;

  @NonNull
  public final AppCompatSpinner filtersToolbarOrderSpinner;

  private ProductFilterPaneNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filtersToolbarBtnLayout, @NonNull MKTextView filtersToolbarBtnText,
      @NonNull AppCompatSpinner filtersToolbarOrderSpinner) {
    this.rootView = rootView;
    this.filtersToolbarBtnLayout = filtersToolbarBtnLayout;
    this.filtersToolbarBtnText = filtersToolbarBtnText;
    this.filtersToolbarOrderSpinner = filtersToolbarOrderSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterPaneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout parameters for the inflated root, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterPaneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps root as the layout's
    // own root rather than the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.product_filter_pane_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterPaneNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button layout, button text, then spinner; the first miss breaks out with id
    // naming that view.
    missingId: {
      id = R.id.filters_toolbar_btn_layout;
      LinearLayout filtersToolbarBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbarBtnLayout == null) {
        break missingId;
      }

      id = R.id.filters_toolbar_btn_text;
      MKTextView filtersToolbarBtnText = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbarBtnText == null) {
        break missingId;
      }

      id = R.id.filters_toolbar_order_spinner;
      // A view found under this id that is not an AppCompatSpinner fails the assignment with
      // ClassCastException instead of the missing-view message.
      AppCompatSpinner filtersToolbarOrderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbarOrderSpinner == null) {
        break missingId;
      }

      return new ProductFilterPaneNewBinding((LinearLayout) rootView, filtersToolbarBtnLayout,
          filtersToolbarBtnText, filtersToolbarOrderSpinner);
    }
    // getResourceName turns the stored numeric id into its full resource name so the message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
