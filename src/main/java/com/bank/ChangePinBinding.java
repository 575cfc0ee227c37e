/*
 * Binds the views of the dialog_error_password layout. inflate builds the view tree with no
 * parent, checks a fixed list of ids in order and throws on the first absent one, then passes the
 * found views to the constructor. The constructor stores them and resolves several further ids
 * itself under the same root, such as keyboardView and imgCardInfoRightImage. getRoot returns the
 * inflated root, which the caller must attach.
 */
package com.bank;

import com.bank.creditdnepr.view.KeyboardNewDesignView;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

public final class ChangePinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

    /**
     * Not passed in: the constructor finds it by id, and findChildViewById yields null if that id
     * is not present below rootView.
     */
    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView textProgramRequisties;

    @NonNull
    public final AppCompatImageView imgCardInfoRightImage;

    @NonNull
    public final MaterialCardView containerView;

    @NonNull
    public final KeyboardNewDesignView keyboardView;

  @NonNull
  public final LinearLayout llRepeatPin;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final MaterialCardView mcvContainer;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * There are ten positional parameters, and several pairs share a type (btnCancel and btnConfirm,
   * tvDescription and tvTitle), so a swap compiles and binds the wrong view.
   */
  public ChangePinBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull AppCompatImageView ivLogo, @NonNull MaterialCardView mcvContainer,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle,
          @NonNull AppCompatImageView ivBack,
          @NonNull LinearLayout llRepeatPin) {
    this.llRepeatPin = llRepeatPin;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.dialogCard = ViewBindings.findChildViewById(rootView, R.id.dialogCard);
    this.blurView = blurView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivLogo = ivLogo;
    this.mcvContainer = mcvContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
        this.title = ViewBindings.findChildViewById(rootView, R.id.title);
        this.textProgramRequisties = ViewBindings.findChildViewById(rootView, R.id.textProgramRequisties);
        this.imgCardInfoRightImage = ViewBindings.findChildViewById(rootView, R.id.imgCardInfoRightImage);
        this.containerView = ViewBindings.findChildViewById(rootView, R.id.containerView);
        this.keyboardView = ViewBindings.findChildViewById(rootView, R.id.keyboardView);
    // Views that the callers of this constructor do not pass are looked up under the root.
    this.ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent and attachToRoot false returns the layout's own root unattached,
   * so it gets no layout params from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_error_password, null, false);
    // Set before each lookup so it still holds the missing view's id when a break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(root, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(root, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(root, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(root, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Required to exist but never stored; only its presence is checked.
      id = R.id.llBottomContainer;
      ConstraintLayout llBottomContainer = ViewBindings.findChildViewById(root, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.mcvContainer;
      MaterialCardView mcvContainer = ViewBindings.findChildViewById(root, id);
      if (mcvContainer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(root, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ivBack and llRepeatPin are checked last and fill the last two constructor parameters, in
      // the same order.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
          break missingId;
      }

      id = R.id.llRepeatPin;
      LinearLayout llRepeatPin = ViewBindings.findChildViewById(root, id);
      if (llRepeatPin == null) {
          break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and it runs only after every id
      // was found.
      return new ChangePinBinding((ConstraintLayout) root, blurView, btnCancel, btnConfirm, ivLogo,
          mcvContainer, tvDescription, tvTitle, ivBack, llRepeatPin);
    }
    // getResourceName gives "package:id/name", so the message reads like "Missing required view
    // with ID: com.rebbix.telviro:id/btnCancel".
    String missingId = root.getResources().getResourceName(id);
    // Reached only by a break, so if both ivLogo and tvTitle were absent the message would name
    // ivLogo, the earlier check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
