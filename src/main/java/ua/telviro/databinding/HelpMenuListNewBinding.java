/*
 * Gives typed access to the newer help menu layout: a HelpMenuView root, four ImageView buttons
 * and an MKTextView for work time. inflate builds R.layout.help_menu_list_new and calls bind. bind
 * first casts the root, then looks up each child by id in order and throws a NullPointerException
 * naming the first one missing. The helpMenuView field and getRoot return the same object.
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
import ua.telviro.ui.view.MKTextView;

public final class HelpMenuListNewBinding implements ViewBinding {
  @NonNull
  private final HelpMenuView rootView;

  @NonNull
  public final HelpMenuView helpMenuView;

  @NonNull
  public final ImageView helpRightMenuCallBtn;

  @NonNull
  public final ImageView helpRightMenuMessengerBtn;

  @NonNull
  public final ImageView helpRightMenuTelegramBtn;

  @NonNull
  public final ImageView helpRightMenuViberBtn;

  /**
   * Required like the buttons; a layout without work_time makes bind throw.
   */
  @NonNull
  public final MKTextView workTime;

  private HelpMenuListNewBinding(@NonNull HelpMenuView rootView,
      @NonNull HelpMenuView helpMenuView, @NonNull ImageView helpRightMenuCallBtn,
      @NonNull ImageView helpRightMenuMessengerBtn, @NonNull ImageView helpRightMenuTelegramBtn,
      @NonNull ImageView helpRightMenuViberBtn, @NonNull MKTextView workTime) {
    this.rootView = rootView;
    this.helpMenuView = helpMenuView;
    this.helpRightMenuCallBtn = helpRightMenuCallBtn;
    this.helpRightMenuMessengerBtn = helpRightMenuMessengerBtn;
    this.helpRightMenuTelegramBtn = helpRightMenuTelegramBtn;
    this.helpRightMenuViberBtn = helpRightMenuViberBtn;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public HelpMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpMenuListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMenuListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.help_menu_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMenuListNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id always holds the last id tried, and the code after the block turns it into the resource
    // name for the error.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even when
      // every child exists.
      HelpMenuView helpMenuView = (HelpMenuView) rootView;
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

      // work_time is checked last, so the error names it only when all four buttons were found.
      id = R.id.work_time;
      MKTextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as helpMenuView.
      return new HelpMenuListNewBinding((HelpMenuView) rootView, helpMenuView, helpRightMenuCallBtn,
          helpRightMenuMessengerBtn, helpRightMenuTelegramBtn, helpRightMenuViberBtn, workTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
