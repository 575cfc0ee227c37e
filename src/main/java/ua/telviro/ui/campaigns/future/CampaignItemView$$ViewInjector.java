/*
 * Binds CampaignItemView's three text views and alarm button from its layout by id, and routes
 * clicks on the button to the view's alarm method. reset nulls the bound fields but leaves the
 * click listener on the button.
 */
package ua.telviro.ui.campaigns.future;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.CheckableFrameLayout;

public class CampaignItemView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final CampaignItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_time_info, "field 'mTextStartTime'");
    target.mTextStartTime = (TextView) view;
    // A missing alarm_button id fails binding with this description, before any listener is set.
    view = finder.findRequiredView(source, R.id.alarm_button, "field 'mAlarmButton' and method 'alarm'");
    target.mAlarmButton = (CheckableFrameLayout) view;
    // The listener captures target, so each click calls alarm on the view that was bound.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.alarm();
        }
      });
  }

  public static void reset(CampaignItemView target) {
    target.textName = null;
    target.textDescription = null;
    target.mTextStartTime = null;
    target.mAlarmButton = null;
  }
}
