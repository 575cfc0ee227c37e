/*
 * Binds the one-text-row layout activity_help_list_item: the inflate overloads inflate it and
 * delegate to bind, which checks for one MKTextView under a LinearLayout root and builds the
 * binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ActivityHelpListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView helpListItemText;

  private ActivityHelpListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView helpListItemText) {
    this.rootView = rootView;
    this.helpListItemText = helpListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view manually keeps a single path for both cases. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_help_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.help_list_item_text;
      MKTextView helpListItemText = ViewBindings.findChildViewById(rootView, id);
      if (helpListItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view with another root type throws
      // ClassCastException even when the text child exists.
      return new ActivityHelpListItemBinding((LinearLayout) rootView, helpListItemText);
    }
    // Only one lookup can break to this point, so the message always names help_list_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
