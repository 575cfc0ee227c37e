/*
 * Binds the layout fragment_bank_get_money_success, rooted at a ConstraintLayout, to typed
 * references for twelve descendants: seven text views, an image, a progress view, a FrameLayout
 * and two RelativeLayouts. inflate delegates to bind, which resolves each id in turn and hands all
 * twelve views to the private constructor only when none is missing. The object keeps no state
 * beyond these final references, and every inflate or bind call builds a new one.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class FragmentBankGetMoneySuccessBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout, the type bind casts the supplied
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView bankSuccessGoToNextText;

  @NonNull
  public final ProgressView bankSuccessProgressView;

  @NonNull
  public final FrameLayout bankSuccessTopUpCartButton;

  @NonNull
  public final MKTextView bankTopUpCardLater;

  @NonNull
  public final MKImageView cardStatusImage;

  @NonNull
  public final MKTextView title;

  @NonNull
  public final MKTextView uahCreditMax;

  @NonNull
  public final RelativeLayout uahCreditMaxContainer;

  @NonNull
  public final MKTextView uahOwnNow;

  @NonNull
  public final RelativeLayout uahOwnNowContainer;

  @NonNull
  public final MKTextView uahTotalNow;

  @NonNull
  public final MKTextView uahTotalNowTitle;

  private FragmentBankGetMoneySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView bankSuccessGoToNextText, @NonNull ProgressView bankSuccessProgressView,
      @NonNull FrameLayout bankSuccessTopUpCartButton, @NonNull MKTextView bankTopUpCardLater,
      @NonNull MKImageView cardStatusImage, @NonNull MKTextView title,
      @NonNull MKTextView uahCreditMax, @NonNull RelativeLayout uahCreditMaxContainer,
      @NonNull MKTextView uahOwnNow, @NonNull RelativeLayout uahOwnNowContainer,
      @NonNull MKTextView uahTotalNow, @NonNull MKTextView uahTotalNowTitle) {
    this.rootView = rootView;
    this.bankSuccessGoToNextText = bankSuccessGoToNextText;
    this.bankSuccessProgressView = bankSuccessProgressView;
    this.bankSuccessTopUpCartButton = bankSuccessTopUpCartButton;
    this.bankTopUpCardLater = bankTopUpCardLater;
    this.cardStatusImage = cardStatusImage;
    this.title = title;
    this.uahCreditMax = uahCreditMax;
    this.uahCreditMaxContainer = uahCreditMaxContainer;
    this.uahOwnNow = uahOwnNow;
    this.uahOwnNowContainer = uahOwnNowContainer;
    this.uahTotalNow = uahTotalNow;
    this.uahTotalNowTitle = uahTotalNowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentBankGetMoneySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankGetMoneySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own root, not the parent;
    // attaching is done by addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_get_money_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids bank_success_go_to_next_text, bank_success_progress_view and
   * bank_success_top_up_cart_button are also looked up by other bindings here; each lookup
   * searches only under the given rootView, so a view with the same id in another tree is not
   * picked up.
   */
  @NonNull
  public static FragmentBankGetMoneySuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bank_success_go_to_next_text;
      // The lookup result is cast to MKTextView at this assignment; a view with this id but
      // another class throws ClassCastException before any null check.
      MKTextView bankSuccessGoToNextText = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessGoToNextText == null) {
        break missingId;
      }

      id = R.id.bank_success_progress_view;
      ProgressView bankSuccessProgressView = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessProgressView == null) {
        break missingId;
      }

      id = R.id.bank_success_top_up_cart_button;
      FrameLayout bankSuccessTopUpCartButton = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessTopUpCartButton == null) {
        break missingId;
      }

      id = R.id.bank_top_up_card_later;
      MKTextView bankTopUpCardLater = ViewBindings.findChildViewById(rootView, id);
      if (bankTopUpCardLater == null) {
        break missingId;
      }

      id = R.id.card_status_image;
      MKImageView cardStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusImage == null) {
        break missingId;
      }

      // If, for instance, both title and uah_total_now are absent, id still holds title when the
      // block is left, so the first miss in order is reported.
      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uah_credit_max;
      MKTextView uahCreditMax = ViewBindings.findChildViewById(rootView, id);
      if (uahCreditMax == null) {
        break missingId;
      }

      id = R.id.uah_credit_max_container;
      RelativeLayout uahCreditMaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (uahCreditMaxContainer == null) {
        break missingId;
      }

      id = R.id.uah_own_now;
      MKTextView uahOwnNow = ViewBindings.findChildViewById(rootView, id);
      if (uahOwnNow == null) {
        break missingId;
      }

      id = R.id.uah_own_now_container;
      RelativeLayout uahOwnNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (uahOwnNowContainer == null) {
        break missingId;
      }

      id = R.id.uah_total_now;
      MKTextView uahTotalNow = ViewBindings.findChildViewById(rootView, id);
      if (uahTotalNow == null) {
        break missingId;
      }

      id = R.id.uah_total_now_title;
      MKTextView uahTotalNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (uahTotalNowTitle == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so passing a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentBankGetMoneySuccessBinding((ConstraintLayout) rootView,
          bankSuccessGoToNextText, bankSuccessProgressView, bankSuccessTopUpCartButton,
          bankTopUpCardLater, cardStatusImage, title, uahCreditMax, uahCreditMaxContainer,
          uahOwnNow, uahOwnNowContainer, uahTotalNow, uahTotalNowTitle);
    }
    // getResourceName yields the full package:type/entry name of the last id tried, and would
    // itself throw Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
