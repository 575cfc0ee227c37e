/*
 * Binds the campaign_list_right_drawer_view layout, whose root must be a HelpMenuListDrawerView,
 * to five typed child references: four ImageViews and one LinearLayout. inflate creates the view
 * tree and, if asked, attaches it to a parent. It then hands the tree to bind, which resolves each
 * child by id in order and throws on the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.HelpMenuListDrawerView;

public final class CampaignListRightDrawerViewBinding implements ViewBinding {
  @NonNull
  private final HelpMenuListDrawerView rootView;

  @NonNull
  public final ImageView helpRightMenuCallBtn;

  @NonNull
  public final LinearLayout helpRightMenuLayout;

  @NonNull
  public final ImageView helpRightMenuMessengerBtn;

  @NonNull
  public final ImageView helpRightMenuTelegramBtn;

  @NonNull
  public final ImageView helpRightMenuViberBtn;

  private CampaignListRightDrawerViewBinding(@NonNull HelpMenuListDrawerView rootView,
      @NonNull ImageView helpRightMenuCallBtn, @NonNull LinearLayout helpRightMenuLayout,
      @NonNull ImageView helpRightMenuMessengerBtn, @NonNull ImageView helpRightMenuTelegramBtn,
      @NonNull ImageView helpRightMenuViberBtn) {
    this.rootView = rootView;
    this.helpRightMenuCallBtn = helpRightMenuCallBtn;
    this.helpRightMenuLayout = helpRightMenuLayout;
    this.helpRightMenuMessengerBtn = helpRightMenuMessengerBtn;
    this.helpRightMenuTelegramBtn = helpRightMenuTelegramBtn;
    this.helpRightMenuViberBtn = helpRightMenuViberBtn;
  }

  @Override
  @NonNull
  public HelpMenuListDrawerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignListRightDrawerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignListRightDrawerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the drawer root, which bind
    // needs to cast; attaching to the parent happens afterwards and only on request.
    View root = inflater.inflate(R.layout.campaign_list_right_drawer_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignListRightDrawerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path. id still holds
    // the last id tried, so a layout missing only help_right_menu_telegram_btn reports that id
    // after the call, layout and messenger lookups succeed.
    missingId: {
      id = R.id.help_right_menu_call_btn;
      ImageView helpRightMenuCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpRightMenuCallBtn == null) {
        break missingId;
      }

      id = R.id.help_right_menu_layout;
      LinearLayout helpRightMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpRightMenuLayout == null) {
        break missingId;
      }

      id = R.id.help_right_menu_messenger_btn;
      ImageView helpRightMenuMessengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpRightMenuMessengerBtn == null) {
        break missingId;
      }

      id = R.id.help_right_menu_telegram_btn;
      ImageView helpRightMenuTelegramBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpRightMenuTelegramBtn == null) {
        break missingId;
      }

      id = R.id.help_right_menu_viber_btn;
      ImageView helpRightMenuViberBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpRightMenuViberBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a HelpMenuListDrawerView; any other root type
      // throws ClassCastException.
      return new CampaignListRightDrawerViewBinding((HelpMenuListDrawerView) rootView,
          helpRightMenuCallBtn, helpRightMenuLayout, helpRightMenuMessengerBtn,
          helpRightMenuTelegramBtn, helpRightMenuViberBtn);
    }
    // Converts the id to its resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
