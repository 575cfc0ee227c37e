/*
 * Holds typed references into the replenishment_card_holder_view layout: a
 * ReplenishmentCardHolderView root, two MKImageView children and one MKTextView. inflate builds
 * the tree and passes it to bind. bind resolves card_logo, card_pan and checkbox_card in that
 * order, so when several are absent the exception names the first one. Every field is final and
 * non-null once an instance exists.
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
import ua.telviro.ui.freebank.top_up.cards.list.ReplenishmentCardHolderView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ReplenishmentCardHolderViewBinding implements ViewBinding {
  @NonNull
  private final ReplenishmentCardHolderView rootView;

  @NonNull
  public final MKImageView cardLogo;

  @NonNull
  public final MKTextView cardPan;

  @NonNull
  public final MKImageView checkboxCard;

  /**
   * Private, so instances come only from bind, after all three lookups have returned views.
   */
  private ReplenishmentCardHolderViewBinding(@NonNull ReplenishmentCardHolderView rootView,
      @NonNull MKImageView cardLogo, @NonNull MKTextView cardPan,
      @NonNull MKImageView checkboxCard) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.cardPan = cardPan;
    this.checkboxCard = checkboxCard;
  }

  @Override
  @NonNull
  public ReplenishmentCardHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplenishmentCardHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplenishmentCardHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and can be bound. The optional parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.replenishment_card_holder_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplenishmentCardHolderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported below.
    int id;
    missingId: {
      id = R.id.card_logo;
      MKImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_pan;
      MKTextView cardPan = ViewBindings.findChildViewById(rootView, id);
      if (cardPan == null) {
        break missingId;
      }

      id = R.id.checkbox_card;
      MKImageView checkboxCard = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCard == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of the wrong type
      // therefore surfaces as a ClassCastException only when the children are complete.
      return new ReplenishmentCardHolderViewBinding((ReplenishmentCardHolderView) rootView, cardLogo,
          cardPan, checkboxCard);
    }
    // getResourceName returns the fully qualified resource name in package:type/entry form, so the
    // message identifies the id even across packages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
