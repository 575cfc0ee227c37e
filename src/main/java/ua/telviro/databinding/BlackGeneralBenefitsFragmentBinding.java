/*
 * Binds the black_general_benefits_fragment layout to five typed child views, two text views, an
 * image and two buttons, under a NestedScrollView root. inflate creates the tree, attaches it only
 * when asked, and then calls bind. bind resolves the children in a fixed order and reports the
 * first absent id as a NullPointerException. It casts the root to NestedScrollView only after all
 * lookups succeed.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BlackGeneralBenefitsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MKTextView blackDescription;

  @NonNull
  public final MKTextView blackTitle;

  @NonNull
  public final MKImageView brandsImg;

  @NonNull
  public final MKButton cancelBlackBtn;

  @NonNull
  public final MKButton stayWithBlackBtn;

  /**
   * Private; bind is the only caller, so every field refers to a view found under the root.
   */
  private BlackGeneralBenefitsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MKTextView blackDescription, @NonNull MKTextView blackTitle,
      @NonNull MKImageView brandsImg, @NonNull MKButton cancelBlackBtn,
      @NonNull MKButton stayWithBlackBtn) {
    this.rootView = rootView;
    this.blackDescription = blackDescription;
    this.blackTitle = blackTitle;
    this.brandsImg = brandsImg;
    this.cancelBlackBtn = cancelBlackBtn;
    this.stayWithBlackBtn = stayWithBlackBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackGeneralBenefitsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackGeneralBenefitsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater builds matching layout params; attachment, if requested,
    // follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.black_general_benefits_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackGeneralBenefitsFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // The normal path returns inside this block; falling out of it means some lookup came back
    // null.
    missingId: {
      id = R.id.black_description;
      MKTextView blackDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackDescription == null) {
        break missingId;
      }

      id = R.id.black_title;
      MKTextView blackTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackTitle == null) {
        break missingId;
      }

      id = R.id.brands_img;
      MKImageView brandsImg = ViewBindings.findChildViewById(rootView, id);
      if (brandsImg == null) {
        break missingId;
      }

      // These button ids are the same R.id constants BlackAnalyticsFragmentBinding uses, but each
      // binding searches only under its own root.
      id = R.id.cancel_black_btn;
      MKButton cancelBlackBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBlackBtn == null) {
        break missingId;
      }

      id = R.id.stay_with_black_btn;
      MKButton stayWithBlackBtn = ViewBindings.findChildViewById(rootView, id);
      if (stayWithBlackBtn == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after all five children were
      // found.
      return new BlackGeneralBenefitsFragmentBinding((NestedScrollView) rootView, blackDescription,
          blackTitle, brandsImg, cancelBlackBtn, stayWithBlackBtn);
    }
    // For example, if brands_img is missing, the two text lookups succeed, the third returns null,
    // and the message names brands_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
