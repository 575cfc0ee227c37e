/*
 * Binds the new_black_promo_view layout, a BlackPromoView root with six text views: activate,
 * activate conditions, description, duration, hint and title. inflate builds the tree, optionally
 * adds it to a parent and hands the root to bind, which resolves each child by id in that order. A
 * binding is returned only when all six are present; otherwise a NullPointerException names the
 * first id not found.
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
import ua.telviro.ui.black.BlackPromoView;
import ua.telviro.ui.view.MKTextView;

public final class NewBlackPromoViewBinding implements ViewBinding {
  @NonNull
  private final BlackPromoView rootView;

  @NonNull
  public final MKTextView blackPromoActivate;

  @NonNull
  public final MKTextView blackPromoActivateConditions;

  @NonNull
  public final MKTextView blackPromoDescription;

  @NonNull
  public final MKTextView blackPromoDuration;

  @NonNull
  public final MKTextView blackPromoHint;

  @NonNull
  public final MKTextView blackPromoTitle;

  private NewBlackPromoViewBinding(@NonNull BlackPromoView rootView,
      @NonNull MKTextView blackPromoActivate, @NonNull MKTextView blackPromoActivateConditions,
      @NonNull MKTextView blackPromoDescription, @NonNull MKTextView blackPromoDuration,
      @NonNull MKTextView blackPromoHint, @NonNull MKTextView blackPromoTitle) {
    this.rootView = rootView;
    this.blackPromoActivate = blackPromoActivate;
    this.blackPromoActivateConditions = blackPromoActivateConditions;
    this.blackPromoDescription = blackPromoDescription;
    this.blackPromoDuration = blackPromoDuration;
    this.blackPromoHint = blackPromoHint;
    this.blackPromoTitle = blackPromoTitle;
  }

  @Override
  @NonNull
  public BlackPromoView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackPromoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackPromoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the return is the promo view's own root; parent, when given,
    // is used only for layout params.
    View root = inflater.inflate(R.layout.new_black_promo_view, parent, false);
    if (attachToParent) {
      // Reached with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackPromoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each search lets the shared throw below name the specific view that
      // failed.
      id = R.id.black_promo_activate;
      MKTextView blackPromoActivate = ViewBindings.findChildViewById(rootView, id);
      if (blackPromoActivate == null) {
        break missingId;
      }

      id = R.id.black_promo_activate_conditions;
      MKTextView blackPromoActivateConditions = ViewBindings.findChildViewById(rootView, id);
      if (blackPromoActivateConditions == null) {
        break missingId;
      }

      id = R.id.black_promo_description;
      MKTextView blackPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackPromoDescription == null) {
        break missingId;
      }

      id = R.id.black_promo_duration;
      MKTextView blackPromoDuration = ViewBindings.findChildViewById(rootView, id);
      if (blackPromoDuration == null) {
        break missingId;
      }

      id = R.id.black_promo_hint;
      MKTextView blackPromoHint = ViewBindings.findChildViewById(rootView, id);
      if (blackPromoHint == null) {
        break missingId;
      }

      id = R.id.black_promo_title;
      MKTextView blackPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackPromoTitle == null) {
        break missingId;
      }

      // A root that is not a BlackPromoView causes ClassCastException here, after all lookups have
      // passed.
      return new NewBlackPromoViewBinding((BlackPromoView) rootView, blackPromoActivate,
          blackPromoActivateConditions, blackPromoDescription, blackPromoDuration, blackPromoHint,
          blackPromoTitle);
    }
    // Resolves the failed numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
