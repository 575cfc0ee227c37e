/*
 * Binds the bank_card_view layout, whose root is itself a BankCardView; the item bindings call its
 * bind on the views they include. bind looks up the card number text, the card image and the menu
 * container. It stores the root twice: as rootView behind getRoot and as the public bankCardView
 * field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.cards.adapter.BankCardView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BankCardViewBinding implements ViewBinding {
  @NonNull
  private final BankCardView rootView;

  @NonNull
  public final MKTextView bankCardNumView;

  @NonNull
  public final BankCardView bankCardView;

  @NonNull
  public final MKImageView cardImage;

  @NonNull
  public final FrameLayout cardMenu;

  private BankCardViewBinding(@NonNull BankCardView rootView,
      @NonNull MKTextView bankCardNumView, @NonNull BankCardView bankCardView,
      @NonNull MKImageView cardImage, @NonNull FrameLayout cardMenu) {
    this.rootView = rootView;
    this.bankCardNumView = bankCardNumView;
    this.bankCardView = bankCardView;
    this.cardImage = cardImage;
    this.cardMenu = cardMenu;
  }

  @Override
  @NonNull
  public BankCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params; attaching happens just below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bank_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bank_card_num_view;
      MKTextView bankCardNumView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is recorded and this step cannot break
      // out of the block. A root that is not a BankCardView throws ClassCastException instead of
      // the missing-view exception.
      BankCardView bankCardView = (BankCardView) rootView;

      id = R.id.card_image;
      MKImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_menu;
      FrameLayout cardMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu == null) {
        break missingId;
      }

      // rootView and bankCardView receive the same object, so both fields always refer to one
      // view.
      return new BankCardViewBinding((BankCardView) rootView, bankCardNumView, bankCardView,
          cardImage, cardMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
