package ua.telviro.ui.catalogue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import ua.telviro.R;
import ua.telviro.ui.catalogue.filter.view.CatalogueFilterPane;
import ua.telviro.ui.view.BetterViewAnimator;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the catalogue list view's product animator, grid-switch image, filter pane and
 * swipe-to-refresh layout, and routes taps on the switch image to onSwitchGridClicked. All four
 * fields are required, so the layout must contain every id.
 */
public class CatalogueListView_ViewBinding implements Unbinder {
  private CatalogueListView target;

  public CatalogueListView_ViewBinding(final CatalogueListView target, View source) {
    this.target = target;

    target.mLayoutProducts = (BetterViewAnimator) Utils.findRequiredView(source, R.id.layout_products, "field 'mLayoutProducts'");
    View view;
    // The same view serves as a field and as the click source; the message names both for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.image_switch_to, "field 'mImageSwitchTo' and method 'onSwitchGridClicked'");
    target.mImageSwitchTo = (ImageView) view;
    // unbind clears only the fields; this listener stays on the image and calls the target
    // directly.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onSwitchGridClicked();
        }
      });
    // The cast ties filters_pane to CatalogueFilterPane, whose own binding wires its spinner and
    // buttons.
    target.mFiltersPane = (CatalogueFilterPane) Utils.findRequiredView(source, R.id.filters_pane, "field 'mFiltersPane'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredView(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind() {
    CatalogueListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutProducts = null;
    target.mImageSwitchTo = null;
    target.mFiltersPane = null;
    target.mSwipeRefreshLayout = null;
  }
}
