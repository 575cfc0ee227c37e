/*
 * Assigns a BlackInfoItemView's image, title, description and advantages list fields from its
 * children by id, and nulls them on unbind. A missing or wrongly typed child makes the lookup fail
 * with an exception naming the field. The one-argument constructor searches the target view
 * itself.
 */
package ua.telviro.ui.black;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class BlackInfoItemView_ViewBinding implements Unbinder {
  private BlackInfoItemView target;

  @UiThread
  public BlackInfoItemView_ViewBinding(BlackInfoItemView target) {
    this(target, target);
  }

  @UiThread
  public BlackInfoItemView_ViewBinding(BlackInfoItemView target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.black_item_image, "field 'mImage'", MKImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.black_item_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.black_item_description, "field 'mDescription'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.black_info_item_advantages_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackInfoItemView target = this.target;
    // A second unbind is rejected; the target is dropped before the fields are cleared so a
    // repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mList = null;
  }
}
