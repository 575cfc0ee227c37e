/*
 * Binds five child views of a ProductListView by resource id and wires the grid-switch icon's
 * click to onSwitchGridClicked. findRequiredView takes a description string that is used to report
 * a view that is required but missing. reset clears the same five fields so the views are no
 * longer referenced.
 */
package ua.telviro.ui.products;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.products.filter.view.ProductsFilterPane;
import ua.telviro.ui.view.BetterViewAnimator;

public class ProductListView$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ProductListView target, Object source) {
        target.mLayoutProducts = (BetterViewAnimator) finder.findRequiredView(source, R.id.layout_products, "field 'mLayoutProducts'");
        View view;
        // One view serves both as a field and as a click target, so its description names both.
        view = finder.findRequiredView(source, R.id.image_switch_to, "field 'mImageSwitchTo' and method 'onSwitchGridClicked'");
        target.mImageSwitchTo = (ImageView) view;
        // The anonymous listener captures the final target and forwards each click to
        // onSwitchGridClicked on that target.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onSwitchGridClicked();
                    }
                });
        target.mFiltersPane = (ProductsFilterPane) finder.findRequiredView(source, R.id.filters_pane, "field 'mFiltersPane'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'");
        target.progress = finder.findRequiredView(source, R.id.list_progress_view, "field 'progress'");
    }

    /**
     * Only the view fields are nulled; the click listener set in inject stays on the view.
     */
    public static void reset(ProductListView target) {
        target.mLayoutProducts = null;
        target.mImageSwitchTo = null;
        target.mFiltersPane = null;
        target.mSwipeRefreshLayout = null;
        target.progress = null;
    }
}
