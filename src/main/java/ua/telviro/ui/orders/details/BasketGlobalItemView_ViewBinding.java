/*
 * Connects each view field of BasketGlobalItemView to the child with the matching id, and
 * disconnects them again on unbind. Binding happens in the constructor. unbind nulls its target
 * reference first, so a second call fails instead of clearing twice.
 */
package ua.telviro.ui.orders.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class BasketGlobalItemView_ViewBinding implements Unbinder {
  private BasketGlobalItemView target;

  @UiThread
  public BasketGlobalItemView_ViewBinding(BasketGlobalItemView target) {
    // Searches the target's own children, the case used when a view binds itself.
    this(target, target);
  }

  @UiThread
  public BasketGlobalItemView_ViewBinding(BasketGlobalItemView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the layout lacks the id.
    // The AsType variants also check the view's class, so the image_product child must be an
    // MKImageView or a subclass of it.
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", MKImageView.class);
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCreatedGlobalDate = Utils.findRequiredViewAsType(source, R.id.global_created_at, "field 'textCreatedGlobalDate'", TextView.class);
    target.textGlobalTrackNumber = Utils.findRequiredViewAsType(source, R.id.global_order_track_number, "field 'textGlobalTrackNumber'", TextView.class);
    target.textItemWeightValue = Utils.findRequiredViewAsType(source, R.id.global_order_item_weight_value, "field 'textItemWeightValue'", TextView.class);
    target.textItemWeightLayout = Utils.findRequiredView(source, R.id.global_order_item_weight_layout, "field 'textItemWeightLayout'");
    target.disableView = Utils.findRequiredView(source, R.id.disable, "field 'disableView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    BasketGlobalItemView target = this.target;
    // A repeated unbind lands here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.textBrand = null;
    target.textName = null;
    target.textCreatedGlobalDate = null;
    target.textGlobalTrackNumber = null;
    target.textItemWeightValue = null;
    target.textItemWeightLayout = null;
    target.disableView = null;
  }
}
