/*
 * Binds the available_cash_back_holder layout, whose root is a MainAccountCashBackItem, to typed
 * fields for its cashback icon, title, description and sum, a date container with its date text,
 * and a divider. inflate produces a detached root, adds it to the parent only when requested, and
 * passes it to bind. bind can also be applied to an already inflated view. bind looks up all seven
 * children by id in declaration order and throws NullPointerException with the resource name of
 * the first one that is missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.cashback.holders.MainAccountCashBackItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class AvailableCashBackHolderBinding implements ViewBinding {
  @NonNull
  private final MainAccountCashBackItem rootView;

  @NonNull
  public final MKTextView availableCbDescription;

  @NonNull
  public final MKImageView availableCbIcon;

  @NonNull
  public final MKTextView availableCbSum;

  @NonNull
  public final MKTextView availableCbTitle;

  /**
   * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout dateContainer;

  /**
   * Declared as plain View, so any view type in the layout satisfies this field.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final MKTextView mainAccountCbDateTextView;

  private AvailableCashBackHolderBinding(@NonNull MainAccountCashBackItem rootView,
      @NonNull MKTextView availableCbDescription, @NonNull MKImageView availableCbIcon,
      @NonNull MKTextView availableCbSum, @NonNull MKTextView availableCbTitle,
      @NonNull ConstraintLayout dateContainer, @NonNull View dividerLine,
      @NonNull MKTextView mainAccountCbDateTextView) {
    this.rootView = rootView;
    this.availableCbDescription = availableCbDescription;
    this.availableCbIcon = availableCbIcon;
    this.availableCbSum = availableCbSum;
    this.availableCbTitle = availableCbTitle;
    this.dateContainer = dateContainer;
    this.dividerLine = dividerLine;
    this.mainAccountCbDateTextView = mainAccountCbDateTextView;
  }

  @Override
  @NonNull
  public MainAccountCashBackItem getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableCashBackHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container for its XML layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableCashBackHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the holder root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.available_cash_back_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableCashBackHolderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.available_cb_description;
      MKTextView availableCbDescription = ViewBindings.findChildViewById(rootView, id);
      if (availableCbDescription == null) {
        break missingId;
      }

      id = R.id.available_cb_icon;
      MKImageView availableCbIcon = ViewBindings.findChildViewById(rootView, id);
      if (availableCbIcon == null) {
        break missingId;
      }

      id = R.id.available_cb_sum;
      MKTextView availableCbSum = ViewBindings.findChildViewById(rootView, id);
      if (availableCbSum == null) {
        break missingId;
      }

      id = R.id.available_cb_title;
      MKTextView availableCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (availableCbTitle == null) {
        break missingId;
      }

      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.main_account_cb_date_text_view;
      MKTextView mainAccountCbDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountCbDateTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups pass, so a wrongly typed root shows up
      // as ClassCastException rather than the missing-view error.
      return new AvailableCashBackHolderBinding((MainAccountCashBackItem) rootView,
          availableCbDescription, availableCbIcon, availableCbSum, availableCbTitle, dateContainer,
          dividerLine, mainAccountCbDateTextView);
    }
    // Example: when divider_line is absent, the five earlier lookups succeed, id ends as
    // R.id.divider_line, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
