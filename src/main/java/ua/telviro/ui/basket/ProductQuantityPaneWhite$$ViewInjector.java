/*
 * Connects ProductQuantityPaneWhite to its spinner. inject stores spinnerQuantity and forwards
 * each item selection to onQuantitySelected with the selected position. reset sets the field back
 * to null.
 */
package ua.telviro.ui.basket;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import ua.telviro.R;

public class ProductQuantityPaneWhite$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductQuantityPaneWhite target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner_quantity, "field 'spinnerQuantity' and method 'onQuantitySelected'");
    target.spinnerQuantity = (Spinner) view;
    ((AdapterView) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        // Only the position p2 is passed on; the view, the row id and nothing-selected callbacks
        // are ignored.
        @Override public void onItemSelected(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onQuantitySelected(p2);
        }

        @Override public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      }
    );
  }

  public static void reset(ProductQuantityPaneWhite target) {
    target.spinnerQuantity = null;
  }
}
