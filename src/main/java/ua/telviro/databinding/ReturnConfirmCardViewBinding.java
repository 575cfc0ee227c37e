/*
 * Binds the return_confirm_card_view layout, whose root is a ReturnConfirmCardView, to fourteen
 * typed fields. Thirteen of them are descendant views; the fourteenth is a nested
 * ReturnConfirmTitleViewBinding built from the return_confirm_title_view child. inflate creates
 * the tree and calls bind. bind checks each id in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names it. The nested binding is created in the
 * middle of that sequence, so whatever its own bind does runs before return_value and sum_title
 * are looked up.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.create.view.confirm.card.ReturnConfirmCardView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnConfirmCardViewBinding implements ViewBinding {
  @NonNull
  private final ReturnConfirmCardView rootView;

  @NonNull
  public final MKTextView cardHint;

  @NonNull
  public final MKImageView cardHintIcon;

  @NonNull
  public final MKTextView cardHintTitle;

  @NonNull
  public final MKImageView cardIcon;

  @NonNull
  public final LinearLayout cardInfoLayout;

  @NonNull
  public final MKTextView cardNumber;

  @NonNull
  public final MKTextView currency;

  @NonNull
  public final ConstraintLayout hintContainer;

  @NonNull
  public final LinearLayout nortazoCardBtn;

  @NonNull
  public final MKImageView nortazoCardIcon;

  @NonNull
  public final MKTextView nortazoCardTextBtn;

  /**
   * A binding object rather than a View. Reach the child's own views through its fields, and reach
   * the child view itself through its getRoot.
   */
  @NonNull
  public final ReturnConfirmTitleViewBinding returnConfirmTitleView;

  @NonNull
  public final MKTextView returnValue;

  @NonNull
  public final MKTextView sumTitle;

  /**
   * Private; bind supplies every argument only after all fourteen lookups and the nested bind have
   * completed.
   */
  private ReturnConfirmCardViewBinding(@NonNull ReturnConfirmCardView rootView,
      @NonNull MKTextView cardHint, @NonNull MKImageView cardHintIcon,
      @NonNull MKTextView cardHintTitle, @NonNull MKImageView cardIcon,
      @NonNull LinearLayout cardInfoLayout, @NonNull MKTextView cardNumber,
      @NonNull MKTextView currency, @NonNull ConstraintLayout hintContainer,
      @NonNull LinearLayout nortazoCardBtn, @NonNull MKImageView nortazoCardIcon,
      @NonNull MKTextView nortazoCardTextBtn,
      @NonNull ReturnConfirmTitleViewBinding returnConfirmTitleView,
      @NonNull MKTextView returnValue, @NonNull MKTextView sumTitle) {
    this.rootView = rootView;
    this.cardHint = cardHint;
    this.cardHintIcon = cardHintIcon;
    this.cardHintTitle = cardHintTitle;
    this.cardIcon = cardIcon;
    this.cardInfoLayout = cardInfoLayout;
    this.cardNumber = cardNumber;
    this.currency = currency;
    this.hintContainer = hintContainer;
    this.nortazoCardBtn = nortazoCardBtn;
    this.nortazoCardIcon = nortazoCardIcon;
    this.nortazoCardTextBtn = nortazoCardTextBtn;
    this.returnConfirmTitleView = returnConfirmTitleView;
    this.returnValue = returnValue;
    this.sumTitle = sumTitle;
  }

  @Override
  @NonNull
  public ReturnConfirmCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnConfirmCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnConfirmCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and can be cast in bind. A non-null
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.return_confirm_card_view, parent, false);
    // Attaching by hand here requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnConfirmCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported below.
    int id;
    missingId: {
      id = R.id.card_hint;
      MKTextView cardHint = ViewBindings.findChildViewById(rootView, id);
      if (cardHint == null) {
        break missingId;
      }

      id = R.id.card_hint_icon;
      MKImageView cardHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardHintIcon == null) {
        break missingId;
      }

      id = R.id.card_hint_title;
      MKTextView cardHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardHintTitle == null) {
        break missingId;
      }

      id = R.id.card_icon;
      MKImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_info_layout;
      LinearLayout cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }

      id = R.id.card_number;
      MKTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.currency;
      MKTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.hint_container;
      ConstraintLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.nortazo_card_btn;
      LinearLayout nortazoCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (nortazoCardBtn == null) {
        break missingId;
      }

      id = R.id.nortazo_card_icon;
      MKImageView nortazoCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (nortazoCardIcon == null) {
        break missingId;
      }

      id = R.id.nortazo_card_text_btn;
      MKTextView nortazoCardTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nortazoCardTextBtn == null) {
        break missingId;
      }

      // Fetched as a plain View because it is not stored directly; only the binding derived from
      // it is kept.
      id = R.id.return_confirm_title_view;
      View returnConfirmTitleView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmTitleView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. It
      // is called before the remaining lookups, so a problem inside the nested layout is raised
      // ahead of any check on return_value or sum_title.
      ReturnConfirmTitleViewBinding binding_returnConfirmTitleView = ReturnConfirmTitleViewBinding.bind(returnConfirmTitleView);

      id = R.id.return_value;
      MKTextView returnValue = ViewBindings.findChildViewById(rootView, id);
      if (returnValue == null) {
        break missingId;
      }

      id = R.id.sum_title;
      MKTextView sumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumTitle == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup has succeeded. A root of the wrong
      // type therefore throws ClassCastException only when the whole child set is present.
      return new ReturnConfirmCardViewBinding((ReturnConfirmCardView) rootView, cardHint,
          cardHintIcon, cardHintTitle, cardIcon, cardInfoLayout, cardNumber, currency, hintContainer,
          nortazoCardBtn, nortazoCardIcon, nortazoCardTextBtn, binding_returnConfirmTitleView, returnValue,
          sumTitle);
    }
    // id holds the first id that was not found. For example, if currency and sum_title are both
    // absent, currency is the seventh lookup, the break skips everything after it, and the message
    // names R.id.currency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
