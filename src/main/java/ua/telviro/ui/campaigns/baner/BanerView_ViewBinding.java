/*
 * Puts the banner's ViewPager and PageIndicator, found by the viewpager and indicator_preview ids,
 * into BanerView's fields, and nulls both on unbind.
 */
package ua.telviro.ui.campaigns.baner;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BanerView_ViewBinding implements Unbinder {
  private BanerView target;

  public BanerView_ViewBinding(final BanerView target, View source) {
    this.target = target;

    View view;
    // The single view variable is reused for each lookup and then cast to the field's type, so a
    // view of any other type fails the cast.
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = Utils.findRequiredView(source, R.id.indicator_preview, "field 'pageIndicator'");
    target.pageIndicator = (PageIndicator) view;
  }

  @Override
  public void unbind() {
    BanerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
  }
}
