package ua.telviro.ui.catalogue.filter.view.size;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the size filter view's flow layout and clears it on unbind; a missing
 * size_filter_flow_layout id throws.
 */
public class SizeFilterView_ViewBinding implements Unbinder {
  private ua.telviro.ui.catalogue.filter.view.size.SizeFilterView target;

  public SizeFilterView_ViewBinding(final ua.telviro.ui.catalogue.filter.view.size.SizeFilterView target, View source) {
    this.target = target;

    View view;
    // The cast fails if the layout uses another type for this id.
    view = Utils.findRequiredView(source, R.id.size_filter_flow_layout, "field 'mSizeFilterFlowLayout'");
    target.mSizeFilterFlowLayout = (ua.telviro.ui.catalogue.filter.view.size.SizeFilterFlowLayout) view;
  }

  @Override
  public void unbind() {
    ua.telviro.ui.catalogue.filter.view.size.SizeFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSizeFilterFlowLayout = null;
  }
}
