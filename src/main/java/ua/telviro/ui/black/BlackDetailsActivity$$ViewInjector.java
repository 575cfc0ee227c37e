/*
 * Finds the required view with id product_details_view in source, casts it to BlackDetailsView and
 * stores it on the activity; reset clears that field.
 */
package ua.telviro.ui.black;

import butterknife.ButterKnife;

import ua.telviro.R;

public class BlackDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BlackDetailsActivity target, Object source) {
    target.blackDetailsView = (BlackDetailsView) finder.findRequiredView(source, R.id.product_details_view, "field 'blackDetailsView'");
  }

  public static void reset(BlackDetailsActivity target) {
    target.blackDetailsView = null;
  }
}
