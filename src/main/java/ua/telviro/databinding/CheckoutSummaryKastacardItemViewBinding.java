/*
 * Gives typed access to the summary row of the checkout layout
 * checkout_summary_kastacard_item_view, rooted at a SummaryNortazoCardItemView. It exposes an
 * action image, an icon image, and label and value texts. inflate builds the tree and passes it to
 * bind. bind takes the root by cast and then finds four children in order, throwing with the name
 * of the first one missing.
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
import ua.telviro.ui.checkout.summary.SummaryNortazoCardItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * Holds the views of checkout_summary_kastacard_item_view. nortazoCardPriceView is the root itself,
 * so both fields refer to the same object.
 */
public final class CheckoutSummaryKastacardItemViewBinding implements ViewBinding {
  @NonNull
  private final SummaryNortazoCardItemView rootView;

  @NonNull
  public final SummaryNortazoCardItemView nortazoCardPriceView;

  @NonNull
  public final MKImageView payInfoAction;

  @NonNull
  public final MKImageView payInfoIcon;

  @NonNull
  public final MKTextView payInfoLabel;

  @NonNull
  public final MKTextView payInfoValue;

  private CheckoutSummaryKastacardItemViewBinding(@NonNull SummaryNortazoCardItemView rootView,
      @NonNull SummaryNortazoCardItemView nortazoCardPriceView, @NonNull MKImageView payInfoAction,
      @NonNull MKImageView payInfoIcon, @NonNull MKTextView payInfoLabel,
      @NonNull MKTextView payInfoValue) {
    this.rootView = rootView;
    this.nortazoCardPriceView = nortazoCardPriceView;
    this.payInfoAction = payInfoAction;
    this.payInfoIcon = payInfoIcon;
    this.payInfoLabel = payInfoLabel;
    this.payInfoValue = payInfoValue;
  }

  @Override
  @NonNull
  public SummaryNortazoCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryKastacardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSummaryKastacardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only supplies layout params. Adding to the parent is a
    // separate, optional step, so the returned binding is the same either way.
    View root = inflater.inflate(R.layout.checkout_summary_kastacard_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryKastacardItemViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cannot come from a lookup, since findChildViewById searches only below the view
      // it is given. This cast runs before any child is checked, so a root of the wrong class
      // fails with ClassCastException, not with the missing-view message.
      SummaryNortazoCardItemView nortazoCardPriceView = (SummaryNortazoCardItemView) rootView;

      // pay_info_action is looked up first here. When it is missing, the message names it even if
      // the icon, label or value are missing too.
      id = R.id.pay_info_action;
      MKImageView payInfoAction = ViewBindings.findChildViewById(rootView, id);
      if (payInfoAction == null) {
        break missingId;
      }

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

      // The same cast as above is repeated, so it cannot fail once the first cast has passed.
      return new CheckoutSummaryKastacardItemViewBinding((SummaryNortazoCardItemView) rootView,
          nortazoCardPriceView, payInfoAction, payInfoIcon, payInfoLabel, payInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
