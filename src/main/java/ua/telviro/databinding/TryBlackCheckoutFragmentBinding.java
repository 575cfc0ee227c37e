/*
 * Exposes the twelve named children of the try_black_checkout_fragment layout, plus its
 * ConstraintLayout root, as final fields. Instances come only from bind, called directly or
 * through the inflate overloads, which create the tree and forward its root. bind tries each child
 * in a fixed order, storing the current id first. It throws a NullPointerException naming the
 * first child missing, so a returned binding has every field filled.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class TryBlackCheckoutFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKButton activateBlackButton;

  @NonNull
  public final ImageView blackLogo;

  @NonNull
  public final MKTextView blackPromoDetails;

  @NonNull
  public final MKButton continueButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView nortazoLogo;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final FrameLayout topbar;

  @NonNull
  public final MKTextView tvBlackPromoSubtitle;

  @NonNull
  public final MKTextView tvBlackPromoTitle;

  private TryBlackCheckoutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKButton activateBlackButton, @NonNull ImageView blackLogo,
      @NonNull MKTextView blackPromoDetails, @NonNull MKButton continueButton,
      @NonNull ImageView ivClose, @NonNull ImageView ivPromo, @NonNull ImageView nortazoLogo,
      @NonNull LinearLayout llAdvantages, @NonNull ProgressView progressView,
      @NonNull FrameLayout topbar, @NonNull MKTextView tvBlackPromoSubtitle,
      @NonNull MKTextView tvBlackPromoTitle) {
    this.rootView = rootView;
    this.activateBlackButton = activateBlackButton;
    this.blackLogo = blackLogo;
    this.blackPromoDetails = blackPromoDetails;
    this.continueButton = continueButton;
    this.ivClose = ivClose;
    this.ivPromo = ivPromo;
    this.nortazoLogo = nortazoLogo;
    this.llAdvantages = llAdvantages;
    this.progressView = progressView;
    this.topbar = topbar;
    this.tvBlackPromoSubtitle = tvBlackPromoSubtitle;
    this.tvBlackPromoTitle = tvBlackPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Attachment is left to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.try_black_checkout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated trees get the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static TryBlackCheckoutFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both ivClose and topbar are
      // absent, only ivClose is reported, since its check comes first.
      id = R.id.activate_black_button;
      // The result is cast to MKButton at this assignment. A view of another class with this id
      // throws ClassCastException rather than reaching the null check.
      MKButton activateBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (activateBlackButton == null) {
        break missingId;
      }

      id = R.id.black_logo;
      ImageView blackLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.id.black_promo_details;
      MKTextView blackPromoDetails = ViewBindings.findChildViewById(rootView, id);
      if (blackPromoDetails == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MKButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.nortazo_logo;
      ImageView nortazoLogo = ViewBindings.findChildViewById(rootView, id);
      if (nortazoLogo == null) {
        break missingId;
      }

      id = R.id.llAdvantages;
      LinearLayout llAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantages == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvBlackPromoSubtitle;
      MKTextView tvBlackPromoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackPromoSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBlackPromoTitle;
      MKTextView tvBlackPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackPromoTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a ConstraintLayout or this
      // cast throws.
      return new TryBlackCheckoutFragmentBinding((ConstraintLayout) rootView, activateBlackButton,
          blackLogo, blackPromoDetails, continueButton, ivClose, ivPromo, nortazoLogo, llAdvantages,
          progressView, topbar, tvBlackPromoSubtitle, tvBlackPromoTitle);
    }
    // Converts the stored int id to its package:id/entry name for the message, which ends in
    // id/ivClose in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing child, so no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
