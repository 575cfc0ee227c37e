/*
 * Binds a ProductListView to its layout. The constructor looks up the products animator, the
 * grid-switch image, the filters pane, the swipe-refresh layout and the progress view. It sends
 * clicks on the switch image to onSwitchGridClicked. unbind clears all five fields and rejects a
 * second call.
 */
package ua.telviro.ui.products;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import ua.telviro.R;
import ua.telviro.ui.products.filter.view.ProductsFilterPane;
import ua.telviro.ui.view.BetterViewAnimator;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductListView_ViewBinding implements Unbinder {
  private ProductListView target;

  public ProductListView_ViewBinding(final ProductListView target, View source) {
    this.target = target;

        target.mLayoutProducts = (BetterViewAnimator) Utils.findRequiredView(source, R.id.layout_products, "field 'mLayoutProducts'");
        View view;
        // The switch image is both stored and given a click listener that calls the target's
        // onSwitchGridClicked.
        view = Utils.findRequiredView(source, R.id.image_switch_to, "field 'mImageSwitchTo' and method 'onSwitchGridClicked'");
        target.mImageSwitchTo = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        target.onSwitchGridClicked();
                    }
                });
        target.mFiltersPane = (ProductsFilterPane) Utils.findRequiredView(source, R.id.filters_pane, "field 'mFiltersPane'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredView(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'");
        // The progress view is stored as a plain view, with no cast.
        target.progress = Utils.findRequiredView(source, R.id.list_progress_view, "field 'progress'");
  }

  @Override
  public void unbind() {
    ProductListView target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mLayoutProducts = null;
        target.mImageSwitchTo = null;
        target.mFiltersPane = null;
        target.mSwipeRefreshLayout = null;
        target.progress = null;
  }
}
