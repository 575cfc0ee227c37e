/*
 * Binds the bonus_empty_view layout, whose root must be an EmptyBonusView, to typed fields for its
 * two MKTextView children. Inflation goes through bind, which checks the children in field order
 * and stops at the first one it cannot find. The instance holds its views for the lifetime of the
 * binding and does no other work.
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
import ua.telviro.ui.profile.bonuses.EmptyBonusView;
import ua.telviro.ui.view.MKTextView;

/**
 * View binding for {@code bonus_empty_view.xml}
 */
public final class BonusEmptyViewBinding implements ViewBinding {
  @NonNull
  private final EmptyBonusView rootView;

  @NonNull
  public final MKTextView emptyBasketDescription;

  @NonNull
  public final MKTextView emptyBonusGoto;

  private BonusEmptyViewBinding(@NonNull EmptyBonusView rootView,
      @NonNull MKTextView emptyBasketDescription, @NonNull MKTextView emptyBonusGoto) {
    this.rootView = rootView;
    this.emptyBasketDescription = emptyBasketDescription;
    this.emptyBonusGoto = emptyBonusGoto;
  }

  @Override
  @NonNull
  public EmptyBonusView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.bonus_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_basket_description;
      MKTextView emptyBasketDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketDescription == null) {
        break missingId;
      }

      id = R.id.empty_bonus_goto;
      MKTextView emptyBonusGoto = ViewBindings.findChildViewById(rootView, id);
      if (emptyBonusGoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not an EmptyBonusView, even when
      // both children were found.
      return new BonusEmptyViewBinding((EmptyBonusView) rootView, emptyBasketDescription,
          emptyBonusGoto);
    }
    // For example, if empty_basket_description is found but empty_bonus_goto is not, id still
    // holds R.id.empty_bonus_goto here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
