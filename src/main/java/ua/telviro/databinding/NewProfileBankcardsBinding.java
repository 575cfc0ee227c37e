/*
 * Binds a bank-cards screen whose root is a NewBankCardsView, exposing a card list and its scroll
 * container, an empty-state scroll view, two add-card text views and a progress view. Each inflate
 * creates the tree unattached, adds it to parent only on request, and then calls bind. bind
 * resolves the six ids in order, throws naming the first missing one, and casts the root only when
 * all six are present. All views stay in the tree together, and which of them show is left to the
 * code that uses the binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.cards.NewBankCardsView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class NewProfileBankcardsBinding implements ViewBinding {
  @NonNull
  private final NewBankCardsView rootView;

  @NonNull
  public final RecyclerView bankCardList;

  @NonNull
  public final NestedScrollView bankCardListContainer;

  @NonNull
  public final MKTextView buttonAddCard;

  @NonNull
  public final ScrollView emptyBankCards;

  @NonNull
  public final MKTextView fabButtonAddCard;

  @NonNull
  public final ProgressView progressView;

  private NewProfileBankcardsBinding(@NonNull NewBankCardsView rootView,
      @NonNull RecyclerView bankCardList, @NonNull NestedScrollView bankCardListContainer,
      @NonNull MKTextView buttonAddCard, @NonNull ScrollView emptyBankCards,
      @NonNull MKTextView fabButtonAddCard, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bankCardList = bankCardList;
    this.bankCardListContainer = bankCardListContainer;
    this.buttonAddCard = buttonAddCard;
    this.emptyBankCards = emptyBankCards;
    this.fabButtonAddCard = fabButtonAddCard;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public NewBankCardsView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileBankcardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileBankcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.new_profile_bankcards, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every one of the six ids under rootView, including both add-card views and the
   * empty-state view, whatever state the screen is in.
   */
  @NonNull
  public static NewProfileBankcardsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bank_card_list;
      RecyclerView bankCardList = ViewBindings.findChildViewById(rootView, id);
      if (bankCardList == null) {
        break missingId;
      }

      id = R.id.bank_card_list_container;
      NestedScrollView bankCardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankCardListContainer == null) {
        break missingId;
      }

      id = R.id.button_add_card;
      MKTextView buttonAddCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCard == null) {
        break missingId;
      }

      id = R.id.empty_bank_cards;
      ScrollView emptyBankCards = ViewBindings.findChildViewById(rootView, id);
      if (emptyBankCards == null) {
        break missingId;
      }

      id = R.id.fab_button_add_card;
      MKTextView fabButtonAddCard = ViewBindings.findChildViewById(rootView, id);
      if (fabButtonAddCard == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Casting here means a root of any class other than NewBankCardsView throws
      // ClassCastException, but only after all children were found.
      return new NewProfileBankcardsBinding((NewBankCardsView) rootView, bankCardList,
          bankCardListContainer, buttonAddCard, emptyBankCards, fabButtonAddCard, progressView);
    }
    // The message names the id of the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
