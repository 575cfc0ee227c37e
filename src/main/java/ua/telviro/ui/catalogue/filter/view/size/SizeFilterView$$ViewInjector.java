/*
 * Looks up the required size flow layout by id in the source and stores it in SizeFilterView's
 * field. reset nulls it out.
 */
package ua.telviro.ui.catalogue.filter.view.size;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class SizeFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.catalogue.filter.view.size.SizeFilterView target, Object source) {
    View view;
    // The field description is passed so the finder can name the field if the id is missing.
    view = finder.findRequiredView(source, R.id.size_filter_flow_layout, "field 'mSizeFilterFlowLayout'");
    target.mSizeFilterFlowLayout = (ua.telviro.ui.catalogue.filter.view.size.SizeFilterFlowLayout) view;
  }

  public static void reset(ua.telviro.ui.catalogue.filter.view.size.SizeFilterView target) {
    target.mSizeFilterFlowLayout = null;
  }
}
