/*
 * Wraps an inflated transit_cash_back_holder row so code can reach its seven child views through
 * typed fields, with the root itself exposed as a TransitCashBackItem. inflate creates the tree
 * and hands it to bind. bind checks the children one by one and throws on the first one absent, so
 * a returned binding never holds a null view reference.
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
import ua.telviro.ui.cashback.holders.TransitCashBackItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class TransitCashBackHolderBinding implements ViewBinding {
  /**
   * Kept private and typed as TransitCashBackItem; getRoot is its only accessor.
   */
  @NonNull
  private final TransitCashBackItem rootView;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final MKTextView transitCbDateTextView;

  @NonNull
  public final MKTextView transitCbDescription;

  @NonNull
  public final MKImageView transitCbIcon;

  @NonNull
  public final MKTextView transitCbSum;

  @NonNull
  public final MKTextView transitCbTitle;

  private TransitCashBackHolderBinding(@NonNull TransitCashBackItem rootView,
      @NonNull ConstraintLayout dateContainer, @NonNull View dividerLine,
      @NonNull MKTextView transitCbDateTextView, @NonNull MKTextView transitCbDescription,
      @NonNull MKImageView transitCbIcon, @NonNull MKTextView transitCbSum,
      @NonNull MKTextView transitCbTitle) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dividerLine = dividerLine;
    this.transitCbDateTextView = transitCbDateTextView;
    this.transitCbDescription = transitCbDescription;
    this.transitCbIcon = transitCbIcon;
    this.transitCbSum = transitCbSum;
    this.transitCbTitle = transitCbTitle;
  }

  @Override
  @NonNull
  public TransitCashBackItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitCashBackHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params, and
    // the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitCashBackHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater. When it is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.transit_cash_back_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitCashBackHolderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    missingId: {
      // The generic lookup is cast to the declared type at each assignment. A view with the right
      // id but a different class fails here with ClassCastException instead of taking the null
      // path.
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

      id = R.id.transit_cb_date_text_view;
      MKTextView transitCbDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (transitCbDateTextView == null) {
        break missingId;
      }

      id = R.id.transit_cb_description;
      MKTextView transitCbDescription = ViewBindings.findChildViewById(rootView, id);
      if (transitCbDescription == null) {
        break missingId;
      }

      id = R.id.transit_cb_icon;
      MKImageView transitCbIcon = ViewBindings.findChildViewById(rootView, id);
      if (transitCbIcon == null) {
        break missingId;
      }

      id = R.id.transit_cb_sum;
      MKTextView transitCbSum = ViewBindings.findChildViewById(rootView, id);
      if (transitCbSum == null) {
        break missingId;
      }

      id = R.id.transit_cb_title;
      MKTextView transitCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (transitCbTitle == null) {
        break missingId;
      }

      // All seven lookups passed. The root cast fails with ClassCastException unless the layout's
      // top element is a TransitCashBackItem.
      return new TransitCashBackHolderBinding((TransitCashBackItem) rootView, dateContainer,
          dividerLine, transitCbDateTextView, transitCbDescription, transitCbIcon, transitCbSum,
          transitCbTitle);
    }
    // Reached only through a break, with id naming the first missing child. For example, it names
    // transit_cb_sum when the icon was found but the sum was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
