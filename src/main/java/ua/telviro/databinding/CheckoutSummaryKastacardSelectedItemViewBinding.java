/*
 * Gives typed access to the selected variant of the summary row, rooted at a
 * SummaryNortazoCardSelectedItemView. It holds an icon and label and value texts, and no action
 * image. inflate builds the view tree and passes it to bind. bind casts the root and looks up the
 * three children in order, returning a binding only when all are present.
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
import ua.telviro.ui.checkout.summary.SummaryNortazoCardSelectedItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * Holds the views of checkout_summary_kastacard_selected_item_view. nortazoCardPriceView and
 * rootView are one and the same object.
 */
public final class CheckoutSummaryKastacardSelectedItemViewBinding implements ViewBinding {
  @NonNull
  private final SummaryNortazoCardSelectedItemView rootView;

  @NonNull
  public final SummaryNortazoCardSelectedItemView nortazoCardPriceView;

  @NonNull
  public final MKImageView payInfoIcon;

  @NonNull
  public final MKTextView payInfoLabel;

  @NonNull
  public final MKTextView payInfoValue;

  private CheckoutSummaryKastacardSelectedItemViewBinding(
      @NonNull SummaryNortazoCardSelectedItemView rootView,
      @NonNull SummaryNortazoCardSelectedItemView nortazoCardPriceView,
      @NonNull MKImageView payInfoIcon, @NonNull MKTextView payInfoLabel,
      @NonNull MKTextView payInfoValue) {
    this.rootView = rootView;
    this.nortazoCardPriceView = nortazoCardPriceView;
    this.payInfoIcon = payInfoIcon;
    this.payInfoLabel = payInfoLabel;
    this.payInfoValue = payInfoValue;
  }

  @Override
  @NonNull
  public SummaryNortazoCardSelectedItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryKastacardSelectedItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummaryKastacardSelectedItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; when true, the root is added with addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_summary_kastacard_selected_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryKastacardSelectedItemViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById searches only the root's descendants
      // and would never return the root. A root of another class throws ClassCastException before
      // any child is checked.
      SummaryNortazoCardSelectedItemView nortazoCardPriceView = (SummaryNortazoCardSelectedItemView) rootView;

      // Three lookups run in order: icon, label, value. With the label and value both missing,
      // only pay_info_label is reported.
      id = R.id.pay_info_icon;
      MKImageView payInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (payInfoIcon == null) {
        break missingId;
      }

      id = R.id.pay_info_label;
      MKTextView payInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (payInfoLabel == null) {
        break missingId;
      }

      id = R.id.pay_info_value;
      MKTextView payInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (payInfoValue == null) {
        break missingId;
      }

      return new CheckoutSummaryKastacardSelectedItemViewBinding(
          (SummaryNortazoCardSelectedItemView) rootView, nortazoCardPriceView, payInfoIcon, payInfoLabel,
          payInfoValue);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
