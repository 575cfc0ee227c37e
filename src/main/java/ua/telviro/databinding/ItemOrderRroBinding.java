/*
 * Binds item_order_rro, a LinearLayout root showing receipt and RRO titles and numbers with a
 * separator line. bind finds five children by ID in order and throws on the first absent one.
 * rroInfoLayout is not looked up at all; it is the root itself. Both inflate overloads end in
 * bind.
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

public final class ItemOrderRroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View orderRroSeparateLine;

  @NonNull
  public final MKTextView receiptNumber;

  @NonNull
  public final MKTextView receiptTitle;

  /**
   * Refers to the same object as rootView, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout rroInfoLayout;

  @NonNull
  public final MKTextView rroNumber;

  @NonNull
  public final MKTextView rroTitle;

  private ItemOrderRroBinding(@NonNull LinearLayout rootView,
      @NonNull View orderRroSeparateLine, @NonNull MKTextView receiptNumber,
      @NonNull MKTextView receiptTitle, @NonNull LinearLayout rroInfoLayout,
      @NonNull MKTextView rroNumber, @NonNull MKTextView rroTitle) {
    this.rootView = rootView;
    this.orderRroSeparateLine = orderRroSeparateLine;
    this.receiptNumber = receiptNumber;
    this.receiptTitle = receiptTitle;
    this.rroInfoLayout = rroInfoLayout;
    this.rroNumber = rroNumber;
    this.rroTitle = rroTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_rro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is order_rro_separate_line, receipt_number, receipt_title, rro_number,
    // rro_title. id holds whichever was tried last, so that is the one named in the exception.
    missingId: {
      id = R.id.order_rro_separate_line;
      View orderRroSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (orderRroSeparateLine == null) {
        break missingId;
      }

      id = R.id.receipt_number;
      MKTextView receiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (receiptNumber == null) {
        break missingId;
      }

      id = R.id.receipt_title;
      MKTextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      // Uses the root directly, because findChildViewById searches only below the root. This step
      // leaves id unchanged, and a root that is not a LinearLayout throws ClassCastException here
      // before rro_number is looked up.
      LinearLayout rroInfoLayout = (LinearLayout) rootView;

      id = R.id.rro_number;
      MKTextView rroNumber = ViewBindings.findChildViewById(rootView, id);
      if (rroNumber == null) {
        break missingId;
      }

      id = R.id.rro_title;
      MKTextView rroTitle = ViewBindings.findChildViewById(rootView, id);
      if (rroTitle == null) {
        break missingId;
      }

      return new ItemOrderRroBinding((LinearLayout) rootView, orderRroSeparateLine, receiptNumber,
          receiptTitle, rroInfoLayout, rroNumber, rroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
