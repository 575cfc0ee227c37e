/*
 * Binds the supplier_follow_button layout, a CardView root with one MKTextView child. bind finds
 * the child by id, and the root itself is exposed both through getRoot and as
 * buttonChatViewFollow.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SupplierFollowButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MKTextView buttonChatTextView;

  /**
   * Same CardView as the root, since the root carries this id and is cast rather than searched
   * for.
   */
  @NonNull
  public final CardView buttonChatViewFollow;

  private SupplierFollowButtonBinding(@NonNull CardView rootView,
      @NonNull MKTextView buttonChatTextView, @NonNull CardView buttonChatViewFollow) {
    this.rootView = rootView;
    this.buttonChatTextView = buttonChatTextView;
    this.buttonChatViewFollow = buttonChatViewFollow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind gets the card itself. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.supplier_follow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierFollowButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_chat_text_view;
      // A null here breaks out with id set to button_chat_text_view, which names the view in the
      // exception.
      MKTextView buttonChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatTextView == null) {
        break missingId;
      }

      // Cast after the child check, so a missing text view is reported before a wrong root type
      // would throw ClassCastException here.
      CardView buttonChatViewFollow = (CardView) rootView;

      return new SupplierFollowButtonBinding((CardView) rootView, buttonChatTextView,
          buttonChatViewFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
