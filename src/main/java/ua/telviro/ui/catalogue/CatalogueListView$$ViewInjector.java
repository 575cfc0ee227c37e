/*
 * Looks up each of CatalogueListView's four bound child views in the source by resource id, casts
 * it to the field's type and stores it on the target. It also wires the switch image's click to
 * onSwitchGridClicked, and reset nulls the same four fields.
 */
package ua.telviro.ui.catalogue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.catalogue.filter.view.CatalogueFilterPane;
import ua.telviro.ui.view.BetterViewAnimator;

public class CatalogueListView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CatalogueListView target, Object source) {
    // The description string passed to findRequiredView names the field being bound, so a failed
    // lookup can say which binding was missing.
    target.mLayoutProducts = (BetterViewAnimator) finder.findRequiredView(source, R.id.layout_products, "field 'mLayoutProducts'");
    View view;
    view = finder.findRequiredView(source, R.id.image_switch_to, "field 'mImageSwitchTo' and method 'onSwitchGridClicked'");
    target.mImageSwitchTo = (ImageView) view;
    // The anonymous listener holds the final target, so each click goes to the same view instance
    // that was injected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onSwitchGridClicked();
        }
      });
    target.mFiltersPane = (CatalogueFilterPane) finder.findRequiredView(source, R.id.filters_pane, "field 'mFiltersPane'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears exactly the fields inject assigned, so the target stops holding references to those
   * child views.
   */
  public static void reset(CatalogueListView target) {
    target.mLayoutProducts = null;
    target.mImageSwitchTo = null;
    target.mFiltersPane = null;
    target.mSwipeRefreshLayout = null;
  }
}
