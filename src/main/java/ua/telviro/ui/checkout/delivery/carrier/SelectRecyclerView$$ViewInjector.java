/*
 * Connects SelectRecyclerView to its layout: inject looks up the required addresses_list view in
 * source and stores it in addressListView, and reset clears that field again.
 */
package ua.telviro.ui.checkout.delivery.carrier;

import butterknife.ButterKnife;

public class SelectRecyclerView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.checkout.delivery.carrier.SelectRecyclerView target, Object source) {
        target.addressListView = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, ua.telviro.R.id.addresses_list, "field 'addressListView'");
    }

    public static void reset(ua.telviro.ui.checkout.delivery.carrier.SelectRecyclerView target) {
        target.addressListView = null;
    }
}
