/*
 * Binds a ProductsFilterPane to its layout. The constructor looks up the summary texts, the order
 * spinner, the reset image, the filters button and the player by id, and stores each in the pane's
 * fields. It sends spinner selections to onItemSelected, and clicks on the reset image and the
 * filters button to their handlers. unbind clears the six fields and throws if it is called twice.
 */
package ua.telviro.ui.products.filter.view;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductsFilterPane_ViewBinding implements Unbinder {
  private ua.telviro.ui.products.filter.view.ProductsFilterPane target;

  public ProductsFilterPane_ViewBinding(final ua.telviro.ui.products.filter.view.ProductsFilterPane target, View source) {
    this.target = target;

    View view;
    // The summary description is stored as a plain view, while the summary itself below is cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.text_summary_description, "field 'mTextSummaryDescription'");
    target.mTextSummaryDescription = view;
    view = Utils.findRequiredView(source, R.id.text_summary, "field 'mTextSummary'");
    target.mTextSummary = (android.widget.TextView) view;
    // Each lookup throws when its id is missing, and a cast throws if the view under that id has
    // another class.
    view = Utils.findRequiredView(source, R.id.spinner_order, "field 'mSpinnerOrder' and method 'onItemSelected'");
    target.mSpinnerOrder = (androidx.appcompat.widget.AppCompatSpinner) view;
    ((android.widget.AdapterView<?>) view).setOnItemSelectedListener(
      new android.widget.AdapterView.OnItemSelectedListener() {
        public void onItemSelected(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // All four selection arguments reach the pane unchanged: the spinner, the chosen row
          // view, its position and its row id.
          target.onItemSelected(p0, p1, p2, p3);
        }
        // A cleared selection is ignored, so the pane hears only about actual choices.
        public void onNothingSelected(
          android.widget.AdapterView<?> p0
        ) {
        }
      });
    view = Utils.findRequiredView(source, R.id.image_reset, "field 'mImageReset' and method 'onResetClicked'");
    target.mImageReset = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onResetClicked();
        }
      });
    view = Utils.findRequiredView(source, R.id.button_filters_layout, "field 'mButtonFilters' and method 'onFiltersClicked'");
    target.mButtonFilters = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onFiltersClicked();
        }
      });
    // The player is only stored; it gets no listener here.
    view = Utils.findRequiredView(source, R.id.player, "field 'mkPlayer'");
    target.mkPlayer = (ua.telviro.ui.view.player.MKPlayer) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.products.filter.view.ProductsFilterPane target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSummaryDescription = null;
    target.mTextSummary = null;
    target.mSpinnerOrder = null;
    target.mImageReset = null;
    target.mButtonFilters = null;
    target.mkPlayer = null;
  }
}
