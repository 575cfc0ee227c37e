/*
 * Binds the carrier address selector's RecyclerView under addresses_list and clears it on unbind.
 * The lookup throws when the id is missing.
 */
package ua.telviro.ui.checkout.delivery.carrier;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectRecyclerView_ViewBinding implements Unbinder {
  private ua.telviro.ui.checkout.delivery.carrier.SelectRecyclerView target;

  public SelectRecyclerView_ViewBinding(final ua.telviro.ui.checkout.delivery.carrier.SelectRecyclerView target, View source) {
    this.target = target;

        // The cast fails unless the view under addresses_list is an androidx RecyclerView.
        target.addressListView = (androidx.recyclerview.widget.RecyclerView) Utils.findRequiredView(source, ua.telviro.R.id.addresses_list, "field 'addressListView'");
  }

  @Override
  public void unbind() {
    ua.telviro.ui.checkout.delivery.carrier.SelectRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.addressListView = null;
  }
}
