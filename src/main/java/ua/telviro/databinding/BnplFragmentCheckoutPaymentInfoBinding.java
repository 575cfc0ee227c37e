/*
 * Wraps the bnpl_fragment_checkout_payment_info layout in one object whose final fields give typed
 * access to fourteen child views and the RelativeLayout root. Both inflate overloads build the
 * tree and pass it to bind. bind looks up each required id beneath the root in a fixed order, then
 * either constructs the binding or throws, naming the first id it could not find. Each field is
 * assigned once, in a private constructor reached only from bind, so a binding never changes after
 * it is created.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplFragmentCheckoutPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MKTextView bnplTitle;

  @NonNull
  public final MKTextView bnplTitle2;

  @NonNull
  public final MKTextView disclaimerTextView;

  @NonNull
  public final FrameLayout goToNextButton;

  @NonNull
  public final MKTextView goToNextButtonText;

  @NonNull
  public final NestedScrollView infoContainer;

  @NonNull
  public final MKImageView limitInfoImage;

  @NonNull
  public final LinearLayout limitInfoView;

  @NonNull
  public final MKTextView limitLabel;

  @NonNull
  public final MKTextView limitValue;

  @NonNull
  public final RecyclerView paymentDatesRecyclerView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView totalAmount;

  @NonNull
  public final MKTextView totalTextTitle;

  /**
   * Takes views that bind has already found and null-checked. The argument order must match the
   * call in bind: many parameters share the MKTextView type, so swapping two would still compile
   * but wire the wrong views to these fields.
   */
  private BnplFragmentCheckoutPaymentInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MKTextView bnplTitle, @NonNull MKTextView bnplTitle2,
      @NonNull MKTextView disclaimerTextView, @NonNull FrameLayout goToNextButton,
      @NonNull MKTextView goToNextButtonText, @NonNull NestedScrollView infoContainer,
      @NonNull MKImageView limitInfoImage, @NonNull LinearLayout limitInfoView,
      @NonNull MKTextView limitLabel, @NonNull MKTextView limitValue,
      @NonNull RecyclerView paymentDatesRecyclerView, @NonNull ProgressView progressView,
      @NonNull MKTextView totalAmount, @NonNull MKTextView totalTextTitle) {
    this.rootView = rootView;
    this.bnplTitle = bnplTitle;
    this.bnplTitle2 = bnplTitle2;
    this.disclaimerTextView = disclaimerTextView;
    this.goToNextButton = goToNextButton;
    this.goToNextButtonText = goToNextButtonText;
    this.infoContainer = infoContainer;
    this.limitInfoImage = limitInfoImage;
    this.limitInfoView = limitInfoView;
    this.limitLabel = limitLabel;
    this.limitValue = limitValue;
    this.paymentDatesRecyclerView = paymentDatesRecyclerView;
    this.progressView = progressView;
    this.totalAmount = totalAmount;
    this.totalTextTitle = totalTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes are not turned into LayoutParams and the
   * view stays detached.
   */
  @NonNull
  public static BnplFragmentCheckoutPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentCheckoutPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root rather than the
    // parent, which is what bind needs; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.bnpl_fragment_checkout_payment_info, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout, but rootView must be that layout's
   * root, because the lookups search beneath it and it is cast to RelativeLayout at the end.
   */
  @NonNull
  public static BnplFragmentCheckoutPaymentInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A failed lookup breaks out of this block past the return, so the throw below runs only after
    // such a break.
    missingId: {
      id = R.id.bnpl_title;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. If a
      // view with this id exists but is not an MKTextView, the implicit generic cast at this
      // assignment throws ClassCastException instead.
      MKTextView bnplTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplTitle == null) {
        break missingId;
      }

      id = R.id.bnpl_title2;
      MKTextView bnplTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bnplTitle2 == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_view;
      MKTextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.go_to_next_button;
      FrameLayout goToNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goToNextButton == null) {
        break missingId;
      }

      id = R.id.go_to_next_button_text;
      MKTextView goToNextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (goToNextButtonText == null) {
        break missingId;
      }

      id = R.id.info_container;
      NestedScrollView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.limit_info_image;
      MKImageView limitInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (limitInfoImage == null) {
        break missingId;
      }

      id = R.id.limit_info_view;
      LinearLayout limitInfoView = ViewBindings.findChildViewById(rootView, id);
      if (limitInfoView == null) {
        break missingId;
      }

      id = R.id.limit_label;
      MKTextView limitLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitLabel == null) {
        break missingId;
      }

      id = R.id.limit_value;
      MKTextView limitValue = ViewBindings.findChildViewById(rootView, id);
      if (limitValue == null) {
        break missingId;
      }

      id = R.id.payment_dates_recycler_view;
      RecyclerView paymentDatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.total_amount;
      MKTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_text_title;
      MKTextView totalTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTextTitle == null) {
        break missingId;
      }

      // The cast comes only after all fourteen lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new BnplFragmentCheckoutPaymentInfoBinding((RelativeLayout) rootView, bnplTitle,
          bnplTitle2, disclaimerTextView, goToNextButton, goToNextButtonText, infoContainer,
          limitInfoImage, limitInfoView, limitLabel, limitValue, paymentDatesRecyclerView,
          progressView, totalAmount, totalTextTitle);
    }
    // Lookups run in alphabetical id order. If limit_label is absent, the eight earlier lookups
    // pass, id equals R.id.limit_label, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a layout lacking any of these ids fails at bind time
    // rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
