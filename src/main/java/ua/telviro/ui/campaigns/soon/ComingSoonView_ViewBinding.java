/*
 * Binds ComingSoonView's list container and two header text views to views in its layout. It also
 * routes the "more" button to onClickMoreSoonCampaigns through a debouncing listener. Lookups fail
 * when a required view is missing or of another type. unbind clears these fields and the listener,
 * and it can be called only once.
 */
package ua.telviro.ui.campaigns.soon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ComingSoonView_ViewBinding implements Unbinder {
  private ComingSoonView target;

  private View view2131362356;

  @UiThread
  public ComingSoonView_ViewBinding(ComingSoonView target) {
    this(target, target);
  }

  @UiThread
  public ComingSoonView_ViewBinding(final ComingSoonView target, View source) {
    this.target = target;

    View view;
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.campaigns_coming_soon_item_list, "field 'listLayout'", LinearLayout.class);
    target.mTextStartDate = Utils.findRequiredViewAsType(source, R.id.start_date_info, "field 'mTextStartDate'", TextView.class);
    target.mTextStartTime = Utils.findRequiredViewAsType(source, R.id.start_time_info, "field 'mTextStartTime'", TextView.class);
    // Only the "more" button gets a listener, and its view is kept so unbind can remove that
    // listener.
    view = Utils.findRequiredView(source, R.id.campaigns_soon_more, "method 'onClickMoreSoonCampaigns'");
    view2131362356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreSoonCampaigns();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComingSoonView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLayout = null;
    target.mTextStartDate = null;
    target.mTextStartTime = null;

    view2131362356.setOnClickListener(null);
    view2131362356 = null;
  }
}
