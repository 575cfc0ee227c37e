/*
 * Looks up the pager_preview and indicator_preview views in the source and stores them in
 * ProductImagePreviewPane's pagerPreview and indicatorPreview fields; reset sets both back to
 * null.
 */
package ua.telviro.ui.product.pane;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;

public class ProductImagePreviewPane$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.product.pane.ProductImagePreviewPane target, Object source) {
    View view;
    // Each lookup fails instead of leaving its field null when the id is missing.
    view = finder.findRequiredView(source, R.id.pager_preview, "field 'pagerPreview'");
    target.pagerPreview = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.indicator_preview, "field 'indicatorPreview'");
    target.indicatorPreview = (PageIndicator) view;
  }

  public static void reset(ua.telviro.ui.product.pane.ProductImagePreviewPane target) {
    target.pagerPreview = null;
    target.indicatorPreview = null;
  }
}
