/*
 * Binds the two extra views that a catalogue item view adds to its base. inject runs the base
 * injector first and then finds the brand and old-price text views in the source. reset nulls them
 * after the base reset.
 */
package ua.telviro.ui.catalogue;

import butterknife.ButterKnife;

import ua.telviro.R;

public class CatalogueItemView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.catalogue.CatalogueItemView target, Object source) {
        BaseCatalogueItemView$$ViewInjector.inject(finder, target, source);
        target.brandName = (android.widget.TextView) finder.findRequiredView(source, R.id.brand_name, "field 'brandName'");
        target.textOldPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.text_old_price, "field 'textOldPrice'");
    }

    public static void reset(ua.telviro.ui.catalogue.CatalogueItemView target) {
        BaseCatalogueItemView$$ViewInjector.reset(target);
        target.brandName = null;
        target.textOldPrice = null;
    }
}
