/*
 * Binds the bank_card_footer layout, whose root is a CardFooterItem holding an MKTextView and a
 * LinearLayout. inflate creates the tree, and bind resolves both children by id, throwing a
 * NullPointerException that names the first one absent.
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
import ua.telviro.ui.profile.cards.adapter.CardFooterItem;
import ua.telviro.ui.view.MKTextView;

public final class BankCardFooterBinding implements ViewBinding {
  @NonNull
  private final CardFooterItem rootView;

  @NonNull
  public final MKTextView bankRulesTextView;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  private BankCardFooterBinding(@NonNull CardFooterItem rootView,
      @NonNull MKTextView bankRulesTextView, @NonNull LinearLayout cardHeaderContainer) {
    this.rootView = rootView;
    this.bankRulesTextView = bankRulesTextView;
    this.cardHeaderContainer = cardHeaderContainer;
  }

  @Override
  @NonNull
  public CardFooterItem getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only and is attached separately below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bank_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order, so when both children are missing, only bank_rules_text_view is
    // reported.
    missingId: {
      id = R.id.bank_rules_text_view;
      MKTextView bankRulesTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankRulesTextView == null) {
        break missingId;
      }

      id = R.id.card_header_container;
      LinearLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      // The root must be a CardFooterItem, and this cast runs only after both children were found.
      return new BankCardFooterBinding((CardFooterItem) rootView, bankRulesTextView,
          cardHeaderContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
