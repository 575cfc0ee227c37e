/*
 * Finds the header's image and text views, assigns them to its fields, and clears them again on
 * unbind.
 */
package ua.telviro.ui.product.pane.features;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.WidthBasedImageView;

public class FullFeaturesInfoHeader_ViewBinding implements Unbinder {
  private FullFeaturesInfoHeader target;

  @UiThread
  public FullFeaturesInfoHeader_ViewBinding(FullFeaturesInfoHeader target) {
    // Uses the header itself as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public FullFeaturesInfoHeader_ViewBinding(FullFeaturesInfoHeader target, View source) {
    this.target = target;

    // Required lookups: a missing view or one of the wrong type fails here, and the message names
    // the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.product_info_full_features_img, "field 'img'", WidthBasedImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.product_info_full_features_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullFeaturesInfoHeader target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.text = null;
  }
}
