/*
 * Binds the try_black_promotion_fragment layout, whose root is a NestedScrollView, to typed fields
 * for its seven children: two MKButtons, a LinearLayout, two MKTextViews, an MKImageView and a
 * ProgressView. inflate creates the tree and hands it to bind. bind looks up each child in the
 * order the fields are declared and stops at the first one absent, reporting its resource name.
 * Only when all seven exist does it cast the root and call the private constructor. Fields never
 * change after construction, so a newly inflated tree needs a new binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class TryBlackPromotionFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MKButton activateBtn;

  /**
   * Only the LinearLayout itself is bound; any views inside it are reached through it, not through
   * fields of this binding.
   */
  @NonNull
  public final LinearLayout advantagesList;

  @NonNull
  public final MKTextView blackPromoDescription;

  @NonNull
  public final MKImageView nortazoLogo;

  @NonNull
  public final MKTextView missedBenefits;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKButton remindLaterBtn;

  private TryBlackPromotionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MKButton activateBtn, @NonNull LinearLayout advantagesList,
      @NonNull MKTextView blackPromoDescription, @NonNull MKImageView nortazoLogo,
      @NonNull MKTextView missedBenefits, @NonNull ProgressView progressView,
      @NonNull MKButton remindLaterBtn) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.advantagesList = advantagesList;
    this.blackPromoDescription = blackPromoDescription;
    this.nortazoLogo = nortazoLogo;
    this.missedBenefits = missedBenefits;
    this.progressView = progressView;
    this.remindLaterBtn = remindLaterBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.try_black_promotion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackPromotionFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activate_btn;
      MKButton activateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.advantages_list;
      LinearLayout advantagesList = ViewBindings.findChildViewById(rootView, id);
      if (advantagesList == null) {
        break missingId;
      }

      id = R.id.black_promo_description;
      MKTextView blackPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackPromoDescription == null) {
        break missingId;
      }

      id = R.id.nortazo_logo;
      MKImageView nortazoLogo = ViewBindings.findChildViewById(rootView, id);
      if (nortazoLogo == null) {
        break missingId;
      }

      id = R.id.missed_benefits;
      MKTextView missedBenefits = ViewBindings.findChildViewById(rootView, id);
      if (missedBenefits == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remind_later_btn;
      MKButton remindLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterBtn == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups, so a missing child is reported
      // before a wrong root type would be.
      return new TryBlackPromotionFragmentBinding((NestedScrollView) rootView, activateBtn,
          advantagesList, blackPromoDescription, nortazoLogo, missedBenefits, progressView,
          remindLaterBtn);
    }
    // If progress_view is absent, for example, the first five lookups succeed, id holds
    // R.id.progress_view, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
