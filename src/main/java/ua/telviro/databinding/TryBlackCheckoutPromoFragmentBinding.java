/*
 * Holds typed references to the eleven required children of try_black_checkout_promo_fragment
 * under a ConstraintLayout root. inflate builds the tree, optionally attaches it, and passes the
 * root to bind; bind can also be used alone on an existing tree. Each child is found by id in a
 * fixed sequence. The first absent one ends binding with a NullPointerException carrying its
 * resource name, so no partly filled instance is returned.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class TryBlackCheckoutPromoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKButton activateBlackButton;

  /**
   * Typed as LinearLayout. A view of another class under advanteges_bg fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout advantegesBg;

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
  public final MKTextView tvBlackPromoSubtitle;

  @NonNull
  public final MKTextView tvBlackPromoTitle;

  private TryBlackCheckoutPromoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKButton activateBlackButton, @NonNull LinearLayout advantegesBg,
      @NonNull MKTextView blackPromoDetails, @NonNull MKButton continueButton,
      @NonNull ImageView ivClose, @NonNull ImageView ivPromo, @NonNull ImageView nortazoLogo,
      @NonNull LinearLayout llAdvantages, @NonNull ProgressView progressView,
      @NonNull MKTextView tvBlackPromoSubtitle, @NonNull MKTextView tvBlackPromoTitle) {
    this.rootView = rootView;
    this.activateBlackButton = activateBlackButton;
    this.advantegesBg = advantegesBg;
    this.blackPromoDetails = blackPromoDetails;
    this.continueButton = continueButton;
    this.ivClose = ivClose;
    this.ivPromo = ivPromo;
    this.nortazoLogo = nortazoLogo;
    this.llAdvantages = llAdvantages;
    this.progressView = progressView;
    this.tvBlackPromoSubtitle = tvBlackPromoSubtitle;
    this.tvBlackPromoTitle = tvBlackPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding.getRoot to ConstraintLayout and returns the same object bind received.
    return rootView;
  }

  @NonNull
  public static TryBlackCheckoutPromoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root is detached and has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackCheckoutPromoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the explicit addView below does it instead.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.try_black_checkout_promo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackCheckoutPromoFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    // The labeled block lets each failed check jump straight to the error path, with id still
    // holding the child just searched for.
    missingId: {
      // The order decides which name is reported. With advanteges_bg and progress_view both
      // missing, bind stops at advanteges_bg, the second lookup.
      id = R.id.activate_black_button;
      MKButton activateBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (activateBlackButton == null) {
        break missingId;
      }

      id = R.id.advanteges_bg;
      LinearLayout advantegesBg = ViewBindings.findChildViewById(rootView, id);
      if (advantegesBg == null) {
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

      // Reached only when none of the eleven lookups broke out. The root cast throws
      // ClassCastException for any other root class.
      return new TryBlackCheckoutPromoFragmentBinding((ConstraintLayout) rootView,
          activateBlackButton, advantegesBg, blackPromoDetails, continueButton, ivClose, ivPromo,
          nortazoLogo, llAdvantages, progressView, tvBlackPromoSubtitle, tvBlackPromoTitle);
    }
    // getResourceName gives a package:id/entry string, so the example above produces a message
    // ending in id/advanteges_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
