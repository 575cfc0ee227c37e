/*
 * Binds and unbinds the fragment's detail view. inject finds the view with id product_details_view
 * in the source, casts it and stores it in blackDetailsView; reset sets that field back to null.
 */
package ua.telviro.ui.black;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class BlackDetailsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.black.BlackDetailsFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.product_details_view, "field 'blackDetailsView'");
    target.blackDetailsView = (ua.telviro.ui.black.BlackDetailsView) view;
  }

  public static void reset(ua.telviro.ui.black.BlackDetailsFragment target) {
    target.blackDetailsView = null;
  }
}
