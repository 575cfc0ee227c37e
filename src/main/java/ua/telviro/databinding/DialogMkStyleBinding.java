/*
 * Binds the dialog_mk_style layout: a LinearLayout root with two LinearLayout buttons and an
 * MKTextView. bind resolves the three children in a fixed order (negative button, positive button,
 * then campaign_name) and builds the binding only when every lookup succeeds. inflate only creates
 * the view tree and delegates to bind.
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

public final class DialogMkStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonNegative;

  @NonNull
  public final LinearLayout buttonPositive;

  @NonNull
  public final MKTextView campaignName;

  private DialogMkStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonNegative, @NonNull LinearLayout buttonPositive,
      @NonNull MKTextView campaignName) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.campaignName = campaignName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMkStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMkStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mk_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMkStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below instead of returning
    // null. Because the checks run in order, the first missing view is the one reported: with
    // buttonNegative and campaign_name both absent, the message names buttonNegative.
    missingId: {
      id = R.id.buttonNegative;
      LinearLayout buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      LinearLayout buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      MKTextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException, after all three children were found.
      return new DialogMkStyleBinding((LinearLayout) rootView, buttonNegative, buttonPositive,
          campaignName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
