/*
 * Binds the bnpl_list_empty_state layout, rooted at a BnplListEmptyStateView, to five children: a
 * clickable frame, an image and three text views. Inflating always goes through bind, which
 * resolves the ids in the order back_to_purchase, bnpl_empty_state_description,
 * bnpl_empty_state_image, bnpl_empty_state_title, pay_all_text. It stops at the first absent id
 * with a NullPointerException naming it. A returned binding therefore holds all five views, fixed
 * for its lifetime.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.lists.view.empty.BnplListEmptyStateView;
import ua.telviro.ui.view.MKTextView;

public final class BnplListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final BnplListEmptyStateView rootView;

  @NonNull
  public final FrameLayout backToPurchase;

  @NonNull
  public final MKTextView bnplEmptyStateDescription;

  @NonNull
  public final ImageView bnplEmptyStateImage;

  @NonNull
  public final MKTextView bnplEmptyStateTitle;

  @NonNull
  public final MKTextView payAllText;

  private BnplListEmptyStateBinding(@NonNull BnplListEmptyStateView rootView,
      @NonNull FrameLayout backToPurchase, @NonNull MKTextView bnplEmptyStateDescription,
      @NonNull ImageView bnplEmptyStateImage, @NonNull MKTextView bnplEmptyStateTitle,
      @NonNull MKTextView payAllText) {
    this.rootView = rootView;
    this.backToPurchase = backToPurchase;
    this.bnplEmptyStateDescription = bnplEmptyStateDescription;
    this.bnplEmptyStateImage = bnplEmptyStateImage;
    this.bnplEmptyStateTitle = bnplEmptyStateTitle;
    this.payAllText = payAllText;
  }

  @Override
  @NonNull
  public BnplListEmptyStateView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is neither attached nor given parent layout params; adding it
   * to a hierarchy is left to the caller.
   */
  @NonNull
  public static BnplListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bnpl_list_empty_state, parent, false);
    // A true attachToParent needs a non-null parent; because bind runs after addView, a missing
    // child still throws with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplListEmptyStateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.back_to_purchase;
      FrameLayout backToPurchase = ViewBindings.findChildViewById(rootView, id);
      if (backToPurchase == null) {
        break missingId;
      }

      id = R.id.bnpl_empty_state_description;
      MKTextView bnplEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (bnplEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.bnpl_empty_state_image;
      ImageView bnplEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (bnplEmptyStateImage == null) {
        break missingId;
      }

      id = R.id.bnpl_empty_state_title;
      MKTextView bnplEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.pay_all_text;
      MKTextView payAllText = ViewBindings.findChildViewById(rootView, id);
      if (payAllText == null) {
        break missingId;
      }

      return new BnplListEmptyStateBinding((BnplListEmptyStateView) rootView, backToPurchase,
          bnplEmptyStateDescription, bnplEmptyStateImage, bnplEmptyStateTitle, payAllText);
    }
    // Reached only through a break. If, say, both the image and the title are absent, the message
    // names bnpl_empty_state_image, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
