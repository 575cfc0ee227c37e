/*
 * Holds direct references to the views of the bnpl_loan_details_fragment layout so callers read
 * them as fields instead of looking each one up by id. The inflate overloads create the layout and
 * pass its root to bind. bind finds every required view by id, wraps the three included
 * sub-layouts in their own binding types, and builds the instance through the private constructor.
 * Every field is final and set once, so the binding reflects the view tree only as it was at bind
 * time. A missing view makes bind throw a NullPointerException naming the absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class BnplLoanDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a binding object built from the view with id bnpl_details_bank_card_view, not a view
   * itself; bnplDetailsOrderView and bnplDetailsProgressView work the same way.
   */
  @NonNull
  public final BnplDetailsBankCardViewBinding bnplDetailsBankCardView;

  @NonNull
  public final RelativeLayout bnplDetailsContainer;

  @NonNull
  public final BnplDetailsOrderViewBinding bnplDetailsOrderView;

  @NonNull
  public final BnplDetailsProgressViewBinding bnplDetailsProgressView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MKTextView nextPaymentAmount;

  @NonNull
  public final MKTextView nextPaymentBottomLeft;

  @NonNull
  public final MKTextView nextPaymentBottomRight;

  @NonNull
  public final MKTextView nextPaymentDate;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View nextPaymentDivider;

  @NonNull
  public final MKTextView nextPaymentTitle;

  @NonNull
  public final ConstraintLayout nextPaymentView;

  @NonNull
  public final MKTextView openPayments;

  @NonNull
  public final NestedScrollView orderDetailsView;

  /**
   * A FrameLayout rather than a text view; its label is the separate payAllText field, whereas
   * paySingleButton is itself a text view.
   */
  @NonNull
  public final FrameLayout payAllButton;

  @NonNull
  public final MKTextView payAllText;

  @NonNull
  public final MKTextView paySingleButton;

  @NonNull
  public final ProgressView progressView;

  /**
   * Only stores its arguments and checks none of them, relying on bind having found every view
   * first.
   */
  private BnplLoanDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BnplDetailsBankCardViewBinding bnplDetailsBankCardView,
      @NonNull RelativeLayout bnplDetailsContainer,
      @NonNull BnplDetailsOrderViewBinding bnplDetailsOrderView,
      @NonNull BnplDetailsProgressViewBinding bnplDetailsProgressView,
      @NonNull LinearLayout buttonsContainer, @NonNull MKTextView nextPaymentAmount,
      @NonNull MKTextView nextPaymentBottomLeft, @NonNull MKTextView nextPaymentBottomRight,
      @NonNull MKTextView nextPaymentDate, @NonNull View nextPaymentDivider,
      @NonNull MKTextView nextPaymentTitle, @NonNull ConstraintLayout nextPaymentView,
      @NonNull MKTextView openPayments, @NonNull NestedScrollView orderDetailsView,
      @NonNull FrameLayout payAllButton, @NonNull MKTextView payAllText,
      @NonNull MKTextView paySingleButton, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bnplDetailsBankCardView = bnplDetailsBankCardView;
    this.bnplDetailsContainer = bnplDetailsContainer;
    this.bnplDetailsOrderView = bnplDetailsOrderView;
    this.bnplDetailsProgressView = bnplDetailsProgressView;
    this.buttonsContainer = buttonsContainer;
    this.nextPaymentAmount = nextPaymentAmount;
    this.nextPaymentBottomLeft = nextPaymentBottomLeft;
    this.nextPaymentBottomRight = nextPaymentBottomRight;
    this.nextPaymentDate = nextPaymentDate;
    this.nextPaymentDivider = nextPaymentDivider;
    this.nextPaymentTitle = nextPaymentTitle;
    this.nextPaymentView = nextPaymentView;
    this.openPayments = openPayments;
    this.orderDetailsView = orderDetailsView;
    this.payAllButton = payAllButton;
    this.payAllText = payAllText;
    this.paySingleButton = paySingleButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static BnplLoanDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplLoanDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; a given parent is still used to build the
    // root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bnpl_loan_details_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view fails only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static BnplLoanDetailsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that was not found; reaching the return inside means every lookup succeeded.
    missingId: {
      // id is reassigned before each lookup; for example, if bnpl_details_order_view is absent, id
      // holds R.id.bnpl_details_order_view at the break, and the progress view and all later
      // lookups never run.
      id = R.id.bnpl_details_bank_card_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      View bnplDetailsBankCardView = ViewBindings.findChildViewById(rootView, id);
      if (bnplDetailsBankCardView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding type here, before the remaining lookups
      // run.
      BnplDetailsBankCardViewBinding binding_bnplDetailsBankCardView = BnplDetailsBankCardViewBinding.bind(bnplDetailsBankCardView);

      id = R.id.bnpl_details_container;
      // findChildViewById is generic, so a found view of a different class would fail with
      // ClassCastException at this assignment rather than come back as null.
      RelativeLayout bnplDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bnplDetailsContainer == null) {
        break missingId;
      }

      id = R.id.bnpl_details_order_view;
      View bnplDetailsOrderView = ViewBindings.findChildViewById(rootView, id);
      if (bnplDetailsOrderView == null) {
        break missingId;
      }
      BnplDetailsOrderViewBinding binding_bnplDetailsOrderView = BnplDetailsOrderViewBinding.bind(bnplDetailsOrderView);

      id = R.id.bnpl_details_progress_view;
      View bnplDetailsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (bnplDetailsProgressView == null) {
        break missingId;
      }
      BnplDetailsProgressViewBinding binding_bnplDetailsProgressView = BnplDetailsProgressViewBinding.bind(bnplDetailsProgressView);

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.next_payment_amount;
      MKTextView nextPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentAmount == null) {
        break missingId;
      }

      id = R.id.next_payment_bottom_left;
      MKTextView nextPaymentBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentBottomLeft == null) {
        break missingId;
      }

      id = R.id.next_payment_bottom_right;
      MKTextView nextPaymentBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentBottomRight == null) {
        break missingId;
      }

      id = R.id.next_payment_date;
      MKTextView nextPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentDate == null) {
        break missingId;
      }

      id = R.id.next_payment_divider;
      View nextPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentDivider == null) {
        break missingId;
      }

      id = R.id.next_payment_title;
      MKTextView nextPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentTitle == null) {
        break missingId;
      }

      id = R.id.next_payment_view;
      ConstraintLayout nextPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentView == null) {
        break missingId;
      }

      id = R.id.open_payments;
      MKTextView openPayments = ViewBindings.findChildViewById(rootView, id);
      if (openPayments == null) {
        break missingId;
      }

      id = R.id.order_details_view;
      NestedScrollView orderDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsView == null) {
        break missingId;
      }

      id = R.id.pay_all_button;
      FrameLayout payAllButton = ViewBindings.findChildViewById(rootView, id);
      if (payAllButton == null) {
        break missingId;
      }

      id = R.id.pay_all_text;
      MKTextView payAllText = ViewBindings.findChildViewById(rootView, id);
      if (payAllText == null) {
        break missingId;
      }

      id = R.id.pay_single_button;
      MKTextView paySingleButton = ViewBindings.findChildViewById(rootView, id);
      if (paySingleButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups; a root of another type fails
      // with ClassCastException instead of the missing-view error.
      return new BnplLoanDetailsFragmentBinding((FrameLayout) rootView, binding_bnplDetailsBankCardView,
          bnplDetailsContainer, binding_bnplDetailsOrderView, binding_bnplDetailsProgressView,
          buttonsContainer, nextPaymentAmount, nextPaymentBottomLeft, nextPaymentBottomRight,
          nextPaymentDate, nextPaymentDivider, nextPaymentTitle, nextPaymentView, openPayments,
          orderDetailsView, payAllButton, payAllText, paySingleButton, progressView);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
