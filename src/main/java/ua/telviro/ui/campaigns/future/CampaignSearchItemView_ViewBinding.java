/*
 * Binds a CampaignSearchItemView with the same ids and fields as the CampaignItemView binding. It
 * takes the name, description and start-time texts, and alarm_button as a CheckableFrameLayout
 * whose clicks call alarm().
 */
package ua.telviro.ui.campaigns.future;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import ua.telviro.ui.view.CheckableFrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CampaignSearchItemView_ViewBinding implements Unbinder {
  private CampaignSearchItemView target;

  public CampaignSearchItemView_ViewBinding(final CampaignSearchItemView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) view;
    view = Utils.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = (TextView) view;
    view = Utils.findRequiredView(source, R.id.start_time_info, "field 'mTextStartTime'");
    target.mTextStartTime = (TextView) view;
    view = Utils.findRequiredView(source, R.id.alarm_button, "field 'mAlarmButton' and method 'alarm'");
    // The cast to CheckableFrameLayout requires alarm_button in this row's layout to be of that
    // type.
    target.mAlarmButton = (CheckableFrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.alarm();
        }
      });
  }

  @Override
  public void unbind() {
    // unbind reads and clears target before it touches the fields, so a second call throws rather
    // than nulling the fields of a view that was already released.
    CampaignSearchItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textDescription = null;
    target.mTextStartTime = null;
    target.mAlarmButton = null;
  }
}
