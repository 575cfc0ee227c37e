/*
 * Connects CampaignListDrawerView to its drawer layout. Four views are stored in fields and also
 * get click listeners; six more get listeners only. Each listener forwards to one no-argument
 * handler on the target. The target reference lives from construction until unbind, which nulls
 * the four fields and the reference but leaves every listener attached.
 */
package ua.telviro.ui.campaigns;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CampaignListDrawerView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null here makes a second unbind throw.
   */
  private ua.telviro.ui.campaigns.CampaignListDrawerView target;

  public CampaignListDrawerView_ViewBinding(final ua.telviro.ui.campaigns.CampaignListDrawerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so every
    // id here must exist in the inflated drawer.
    view = Utils.findRequiredView(source, 2131820916, "field 'textSignIn' and method 'onAuthClicked'");
    // This field stays a plain View, while the other three fields are cast to TextView. Those
    // casts fail during binding if their ids have another view type.
    target.textSignIn = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          // The clicked view is ignored; every handler in this binding takes no arguments.
          target.onAuthClicked();
        }
      });
    view = Utils.findRequiredView(source, 2131820919, "field 'textProfile' and method 'onMyProfileClicked'");
    target.textProfile = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onMyProfileClicked();
        }
      });
    view = Utils.findRequiredView(source, 2131820925, "field 'textSignOut' and method 'onLogoutClicked'");
    target.textSignOut = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onLogoutClicked();
        }
      });
    view = Utils.findRequiredView(source, 2131820920, "field 'textOrderHistory' and method 'onOrdersClicked'");
    target.textOrderHistory = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onOrdersClicked();
        }
      });
    // Views bound only for clicks are not kept in fields, so reset has nothing to clear for them.
    view = Utils.findRequiredView(source, 2131820917, "method 'onComingSoonClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onComingSoonClicked();
        }
      });
    // Lookups run in order, so if an id is missing, the listeners above it are already attached
    // when findRequiredView fails.
    view = Utils.findRequiredView(source, 2131820922, "method 'onBlackClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onBlackClicked();
        }
      });
    view = Utils.findRequiredView(source, 2131820918, "method 'onBasketClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onBasketClicked();
        }
      });
    view = Utils.findRequiredView(source, 2131820921, "method 'onDepartmentClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onDepartmentClicked();
        }
      });
    view = Utils.findRequiredView(source, 2131820923, "method 'onSupportClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onSupportClicked();
        }
      });
    view = Utils.findRequiredView(source, 2131820924, "method 'onFeedbackClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clickedView
        ) {
          target.onFeedbackClicked();
        }
      });
  }

  /**
   * Clears only the fields the inject method assigned; click listeners stay attached to the views.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.campaigns.CampaignListDrawerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, clicks still reach the target's handlers, and those handlers now see these four
    // fields as null.
    target.textSignIn = null;
    target.textProfile = null;
    target.textSignOut = null;
    target.textOrderHistory = null;
  }
}
