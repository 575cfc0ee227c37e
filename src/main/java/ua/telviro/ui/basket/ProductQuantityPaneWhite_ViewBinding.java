/*
 * Connects ProductQuantityPaneWhite to its quantity spinner. The constructor stores the spinner in
 * the target and forwards the position of each selection, not the row id, to the target. unbind
 * then clears the field once, and a second call throws.
 */
package ua.telviro.ui.basket;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the quantity spinner and routes item selection to onQuantitySelected with the position.
 */
public class ProductQuantityPaneWhite_ViewBinding implements Unbinder {
  private ProductQuantityPaneWhite target;

  public ProductQuantityPaneWhite_ViewBinding(final ProductQuantityPaneWhite target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.spinner_quantity, "field 'spinnerQuantity' and method 'onQuantitySelected'");
    target.spinnerQuantity = (Spinner) view;
    ((AdapterView) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 is passed on; the row id p3 and both views are dropped. Example:
          // picking the third entry calls onQuantitySelected(2).
          target.onQuantitySelected(p2);
        }

        // A cleared selection is ignored.
        @Override public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      }
    );
  }

  /**
   * Clears the spinner field only; its listener stays in place.
   */
  @Override
  public void unbind() {
    ProductQuantityPaneWhite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The spinner keeps its listener, so a selection after unbind still calls onQuantitySelected.
    target.spinnerQuantity = null;
  }
}
