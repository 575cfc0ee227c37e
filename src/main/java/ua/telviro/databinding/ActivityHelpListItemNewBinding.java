/*
 * Binds the activity_help_list_item_new layout, a LinearLayout row holding a text view and an icon
 * image. The inflate overloads inflate that layout and pass it to bind. bind requires both
 * children to be present before it calls the private constructor.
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
import ua.telviro.ui.view.MKTextView;

public final class ActivityHelpListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView helpListItemText;

  /**
   * The icon is looked up after the text, so when both are absent the error reports
   * help_list_item_text.
   */
  @NonNull
  public final ImageView ic;

  private ActivityHelpListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView helpListItemText, @NonNull ImageView ic) {
    this.rootView = rootView;
    this.helpListItemText = helpListItemText;
    this.ic = ic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. When attachToParent is true, the row
    // is added afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpListItemNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.help_list_item_text;
      MKTextView helpListItemText = ViewBindings.findChildViewById(rootView, id);
      if (helpListItemText == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityHelpListItemNewBinding((LinearLayout) rootView, helpListItemText, ic);
    }
    // id holds whichever of the two ids failed, and it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
