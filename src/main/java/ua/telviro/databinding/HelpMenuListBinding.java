/*
 * Gives typed access to the four ImageView buttons of the help menu layout, whose root is a
 * HelpMenuView. The inflate overloads build R.layout.help_menu_list and call bind. bind looks up
 * each button by id in a set order and throws a NullPointerException with the resource name of the
 * first missing one, so a returned binding has no null field. The root cast comes last, after
 * every button was found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.help.HelpMenuView;

public final class HelpMenuListBinding implements ViewBinding {
  @NonNull
  private final HelpMenuView rootView;

  @NonNull
  public final ImageView helpRightMenuCallBtn;

  @NonNull
  public final ImageView helpRightMenuMessengerBtn;

  @NonNull
  public final ImageView helpRightMenuTelegramBtn;

  @NonNull
  public final ImageView helpRightMenuViberBtn;

  private HelpMenuListBinding(@NonNull HelpMenuView rootView,
      @NonNull ImageView helpRightMenuCallBtn, @NonNull ImageView helpRightMenuMessengerBtn,
      @NonNull ImageView helpRightMenuTelegramBtn, @NonNull ImageView helpRightMenuViberBtn) {
    this.rootView = rootView;
    this.helpRightMenuCallBtn = helpRightMenuCallBtn;
    this.helpRightMenuMessengerBtn = helpRightMenuMessengerBtn;
    this.helpRightMenuTelegramBtn = helpRightMenuTelegramBtn;
    this.helpRightMenuViberBtn = helpRightMenuViberBtn;
  }

  @Override
  @NonNull
  public HelpMenuView getRoot() {
    // Typed as HelpMenuView so callers can use that class directly without a cast.
    return rootView;
  }

  @NonNull
  public static HelpMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params; attaching is done next when requested, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.help_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMenuListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // For example, if the call button is present but the messenger and viber buttons are not, the
    // lookup stops at the messenger button and the error names help_right_menu_messenger_btn.
    missingId: {
      id = R.id.help_right_menu_call_btn;
      ImageView helpRightMenuCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpRightMenuCallBtn == null) {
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

      // Throws ClassCastException if the root is not a HelpMenuView.
      return new HelpMenuListBinding((HelpMenuView) rootView, helpRightMenuCallBtn,
          helpRightMenuMessengerBtn, helpRightMenuTelegramBtn, helpRightMenuViberBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
