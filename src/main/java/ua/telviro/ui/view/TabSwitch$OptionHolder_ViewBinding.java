/*
 * Binds a TabSwitch.OptionHolder to its layout: finds the text_option view in the source and sends
 * its clicks to the holder's onOptionClicked. unbind only drops the held target, so a second call
 * throws.
 */
package ua.telviro.ui.view;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TabSwitch$OptionHolder_ViewBinding implements Unbinder {
  private ua.telviro.ui.view.TabSwitch.OptionHolder target;

  public TabSwitch$OptionHolder_ViewBinding(final ua.telviro.ui.view.TabSwitch.OptionHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_option, "method 'onOptionClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view is cast to IndicatorView, so text_option must be one, or the click
          // throws.
          target.onOptionClicked(
              (ua.telviro.ui.view.IndicatorView) p0
          );
        }
      });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.view.TabSwitch.OptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
