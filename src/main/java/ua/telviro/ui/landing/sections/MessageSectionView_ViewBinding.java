/*
 * Binds a MessageSectionView to the TextView that shows its message info. The lookup is required,
 * so an absent view throws at construction, and unbind nulls the field, allowing only one call.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class MessageSectionView_ViewBinding implements Unbinder {
  private MessageSectionView target;

  @UiThread
  public MessageSectionView_ViewBinding(MessageSectionView target) {
    this(target, target);
  }

  @UiThread
  public MessageSectionView_ViewBinding(MessageSectionView target, View source) {
    this.target = target;

    target.mTextMessageInfo = Utils.findRequiredViewAsType(source, R.id.landing_supplier_message_info, "field 'mTextMessageInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSectionView target = this.target;
    // After the first unbind, target is null here, so this check rejects every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMessageInfo = null;
  }
}
