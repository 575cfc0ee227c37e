/*
 * Fills the view fields of an address list item from its layout and nulls them again on unbind.
 * The item itself is the view searched by default, so every id must exist inside it. A missing id,
 * or a view of another type, fails when the binding is constructed rather than at first use.
 * Fields are written straight into the item, so they cannot be private there.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class AddressItem_ViewBinding implements Unbinder {
  private AddressItem target;

  @UiThread
  public AddressItem_ViewBinding(AddressItem target) {
    // The item passes itself both as the target and as the root to search.
    this(target, target);
  }

  @UiThread
  public AddressItem_ViewBinding(AddressItem target, View source) {
    this.target = target;

    // Each lookup casts to the given class; the quoted string names the field in the error
    // reported if the id is absent.
    target.deliveryPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_price_recycler_view, "field 'deliveryPriceRecyclerView'", RecyclerView.class);
    target.addressDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.address_delivery_title, "field 'addressDeliveryTitle'", TextView.class);
    target.addressPriceText = Utils.findRequiredViewAsType(source, R.id.address_price_text, "field 'addressPriceText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.delivery_icon, "field 'icon'", MKImageView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", TextView.class);
    target.descriptionContent = Utils.findRequiredViewAsType(source, R.id.address_description_content, "field 'descriptionContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is nulled before the fields are cleared, which also
    // makes any later call throw.
    AddressItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryPriceRecyclerView = null;
    target.addressDeliveryTitle = null;
    target.addressPriceText = null;
    target.icon = null;
    target.addressView = null;
    target.nameView = null;
    target.hintView = null;
    target.descriptionContent = null;
  }
}
