/*
 * Binds the bank_card_item layout rooted at a CardItem, which contains an included bank card view
 * and a header LinearLayout. bind finds the included view by id and passes it to
 * BankCardViewBinding.bind, so the nested binding is fully resolved before the header container is
 * looked up.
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
import ua.telviro.ui.profile.cards.adapter.CardItem;

public final class BankCardItemBinding implements ViewBinding {
  @NonNull
  private final CardItem rootView;

  @NonNull
  public final BankCardViewBinding bankCardView;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  private BankCardItemBinding(@NonNull CardItem rootView, @NonNull BankCardViewBinding bankCardView,
      @NonNull LinearLayout cardHeaderContainer) {
    this.rootView = rootView;
    this.bankCardView = bankCardView;
    this.cardHeaderContainer = cardHeaderContainer;
  }

  @Override
  @NonNull
  public CardItem getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bank_card_view;
      // Looked up as a plain View, because its children are resolved by the nested binding rather
      // than here.
      View bankCardView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardView == null) {
        break missingId;
      }
      // The nested bind does its own checks and throws with its own missing id before
      // card_header_container is ever checked. It also requires this view to be a BankCardView.
      BankCardViewBinding binding_bankCardView = BankCardViewBinding.bind(bankCardView);

      id = R.id.card_header_container;
      LinearLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      // The root must be a CardItem, or this cast throws ClassCastException.
      return new BankCardItemBinding((CardItem) rootView, binding_bankCardView, cardHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
