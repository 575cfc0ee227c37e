/*
 * Finds the required text_option view in a tab option and sets a click listener on it that calls
 * the holder's onOptionClicked with the clicked view cast to IndicatorView. reset is empty because
 * no fields are bound.
 */
package ua.telviro.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class TabSwitch$OptionHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ua.telviro.ui.view.TabSwitch.OptionHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_option, "method 'onOptionClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onOptionClicked(
              (ua.telviro.ui.view.IndicatorView) p0
          );
        }
      });
  }

  public static void reset(ua.telviro.ui.view.TabSwitch.OptionHolder target) {
  }
}
