/*
 * Binds a small message layout whose LinearLayout root holds a message text and a cancel text.
 * inflate creates the layout detached, optionally adds it to a parent, and passes the root to
 * bind. bind requires both children and throws a NullPointerException naming the first absent id.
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

public final class ProductDetailsActionResultMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView buyResultMessageCancel;

  @NonNull
  public final MKTextView buyResultMessageText;

  private ProductDetailsActionResultMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView buyResultMessageCancel, @NonNull MKTextView buyResultMessageText) {
    this.rootView = rootView;
    this.buyResultMessageCancel = buyResultMessageCancel;
    this.buyResultMessageText = buyResultMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsActionResultMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsActionResultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_action_result_message, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsActionResultMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the failure path reports the view that was actually
    // missing. For example, if both views are absent, the cancel view is reported because it is
    // checked first.
    missingId: {
      id = R.id.buy_result_message_cancel;
      MKTextView buyResultMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (buyResultMessageCancel == null) {
        break missingId;
      }

      id = R.id.buy_result_message_text;
      MKTextView buyResultMessageText = ViewBindings.findChildViewById(rootView, id);
      if (buyResultMessageText == null) {
        break missingId;
      }

      return new ProductDetailsActionResultMessageBinding((LinearLayout) rootView,
          buyResultMessageCancel, buyResultMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
