package ua.telviro.ui.catalogue.filter.view;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the filter pane's summary texts, order spinner, reset image and filters button, and
 * forwards their events to the pane. Spinner selections go to onItemSelected with the adapter's
 * arguments unchanged; taps go to onResetClicked and onFiltersClicked. unbind clears the five
 * fields but leaves the listeners on their views.
 */
public class CatalogueFilterPane_ViewBinding implements Unbinder {
  private CatalogueFilterPane target;

  public CatalogueFilterPane_ViewBinding(final CatalogueFilterPane target, View source) {
    this.target = target;

        // No cast, so the summary description field can be any view type.
        target.mTextSummaryDescription = Utils.findRequiredView(source, R.id.text_summary_description, "field 'mTextSummaryDescription'");
        target.mTextSummary = (TextView) Utils.findRequiredView(source, R.id.text_summary, "field 'mTextSummary'");
        View view;
        // Spinner calls onItemSelected for its initial selection as well, so the pane's handler
        // also runs without a user choice.
        view = Utils.findRequiredView(source, R.id.spinner_order, "field 'mSpinnerOrder' and method 'onItemSelected'");
        target.mSpinnerOrder = (AppCompatSpinner) view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id
            ) {
                target.onItemSelected(parent, itemView, position, id);
            }

            // A cleared selection is ignored; the pane hears only actual selections.
            @Override
            public void onNothingSelected(
                    AdapterView<?> parent
            ) {
            }
        });
        // Bound as a plain View, so any view type can serve as the reset control.
        view = Utils.findRequiredView(source, R.id.image_reset, "field 'mImageReset' and method 'onResetClicked'");
        target.mImageReset = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View clicked
            ) {
                target.onResetClicked();
            }
        });
        // The filters button field holds the whole button_filters_layout, which takes the click.
        view = Utils.findRequiredView(source, R.id.button_filters_layout, "field 'mButtonFilters' and method 'onFiltersClicked'");
        target.mButtonFilters = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View clicked
            ) {
                target.onFiltersClicked();
            }
        });
  }

  @Override
  public void unbind() {
    CatalogueFilterPane target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mTextSummaryDescription = null;
        target.mTextSummary = null;
        target.mSpinnerOrder = null;
        target.mImageReset = null;
        target.mButtonFilters = null;
  }
}
