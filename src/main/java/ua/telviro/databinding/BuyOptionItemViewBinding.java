/*
 * Gives typed access to the five children of the buy_option_item_view layout, whose root must be a
 * LinearLayout. inflate produces that layout and passes its root to bind. bind finds a CardView
 * and four MKTextViews by id and returns the binding only when all five are present; otherwise it
 * throws a NullPointerException with the missing id's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class BuyOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView blackPositieButton;

  @NonNull
  public final MKTextView blackPositieButtonText;

  @NonNull
  public final MKTextView blackStateH1;

  @NonNull
  public final MKTextView blackStateH2;

  @NonNull
  public final MKTextView blackStatus;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private BuyOptionItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView blackPositieButton, @NonNull MKTextView blackPositieButtonText,
      @NonNull MKTextView blackStateH1, @NonNull MKTextView blackStateH2,
      @NonNull MKTextView blackStatus) {
    this.rootView = rootView;
    this.blackPositieButton = blackPositieButton;
    this.blackPositieButtonText = blackPositieButtonText;
    this.blackStateH1 = blackStateH1;
    this.blackStateH2 = blackStateH2;
    this.blackStatus = blackStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the returned view the layout's own
    // LinearLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.buy_option_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyOptionItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check leaves id on the view that failed, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.black_positie_button;
      CardView blackPositieButton = ViewBindings.findChildViewById(rootView, id);
      if (blackPositieButton == null) {
        break missingId;
      }

      id = R.id.black_positie_button_text;
      MKTextView blackPositieButtonText = ViewBindings.findChildViewById(rootView, id);
      if (blackPositieButtonText == null) {
        break missingId;
      }

      id = R.id.black_state_h1;
      MKTextView blackStateH1 = ViewBindings.findChildViewById(rootView, id);
      if (blackStateH1 == null) {
        break missingId;
      }

      id = R.id.black_state_h2;
      MKTextView blackStateH2 = ViewBindings.findChildViewById(rootView, id);
      if (blackStateH2 == null) {
        break missingId;
      }

      id = R.id.black_status;
      MKTextView blackStatus = ViewBindings.findChildViewById(rootView, id);
      if (blackStatus == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      return new BuyOptionItemViewBinding((LinearLayout) rootView, blackPositieButton,
          blackPositieButtonText, blackStateH1, blackStateH2, blackStatus);
    }
    // For a layout lacking black_status, the message ends with ua.telviro:id/black_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
