/*
 * Binds the new_black_info_rules_view layout, exposing its cancel and rules text views alongside a
 * root cast to BlackInfoFooterView. inflate creates the tree, attaches it only on request and
 * hands the root to bind. bind requires both children and throws with the resource name of
 * whichever is missing first.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.BlackInfoFooterView;
import ua.telviro.ui.view.MKTextView;

public final class NewBlackInfoRulesViewBinding implements ViewBinding {
  @NonNull
  private final BlackInfoFooterView rootView;

  @NonNull
  public final MKTextView buttonBlackCancel;

  @NonNull
  public final MKTextView buttonBlackRules;

  private NewBlackInfoRulesViewBinding(@NonNull BlackInfoFooterView rootView,
      @NonNull MKTextView buttonBlackCancel, @NonNull MKTextView buttonBlackRules) {
    this.rootView = rootView;
    this.buttonBlackCancel = buttonBlackCancel;
    this.buttonBlackRules = buttonBlackRules;
  }

  @Override
  @NonNull
  public BlackInfoFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackInfoRulesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackInfoRulesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root layout params from it, while the returned view
    // stays the root itself rather than parent.
    View root = inflater.inflate(R.layout.new_black_info_rules_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackInfoRulesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cancel is looked up before rules, so if both are missing the error names the cancel id.
      id = R.id.button_black_cancel;
      MKTextView buttonBlackCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlackCancel == null) {
        break missingId;
      }

      id = R.id.button_black_rules;
      MKTextView buttonBlackRules = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlackRules == null) {
        break missingId;
      }

      // A root that is not a BlackInfoFooterView throws ClassCastException here.
      return new NewBlackInfoRulesViewBinding((BlackInfoFooterView) rootView, buttonBlackCancel,
          buttonBlackRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
