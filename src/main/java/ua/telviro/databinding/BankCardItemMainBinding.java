/*
 * Binds the bank_card_item_main layout, rooted at a MainCardItem, which combines an included bank
 * card view with a main-card icon and title. bind resolves the included view through
 * BankCardViewBinding.bind first, then the icon, then the title. It builds the binding only when
 * all three are found; a missing one ends in a NullPointerException naming its id.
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
import ua.telviro.ui.profile.cards.adapter.MainCardItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BankCardItemMainBinding implements ViewBinding {
  @NonNull
  private final MainCardItem rootView;

  @NonNull
  public final BankCardViewBinding bankCardView;

  @NonNull
  public final MKImageView mainCardIcon;

  @NonNull
  public final MKTextView mainCardTitle;

  private BankCardItemMainBinding(@NonNull MainCardItem rootView,
      @NonNull BankCardViewBinding bankCardView, @NonNull MKImageView mainCardIcon,
      @NonNull MKTextView mainCardTitle) {
    this.rootView = rootView;
    this.bankCardView = bankCardView;
    this.mainCardIcon = mainCardIcon;
    this.mainCardTitle = mainCardTitle;
  }

  @Override
  @NonNull
  public MainCardItem getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_card_item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardItemMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bank_card_view;
      // The included card is fetched as a plain View; its own children are checked by the nested
      // bind on the next step.
      View bankCardView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardView == null) {
        break missingId;
      }
      // Any failure inside the nested bind throws from there. So an error naming
      // bank_card_num_view, card_image or card_menu comes from this call, not from the icon or
      // title lookups.
      BankCardViewBinding binding_bankCardView = BankCardViewBinding.bind(bankCardView);

      id = R.id.main_card_icon;
      MKImageView mainCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainCardIcon == null) {
        break missingId;
      }

      id = R.id.main_card_title;
      MKTextView mainCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainCardTitle == null) {
        break missingId;
      }

      // The root must be a MainCardItem, or the cast throws ClassCastException.
      return new BankCardItemMainBinding((MainCardItem) rootView, binding_bankCardView, mainCardIcon,
          mainCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
