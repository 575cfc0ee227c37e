/*
 * Binds the bnpl_fragment_go_to_diia layout, rooted at a NestedScrollView, to nine typed final
 * fields: four MKTextViews, two MKImageViews, a FrameLayout, a LinearLayout and a ProgressView.
 * Construction runs through inflate, an optional addView on the parent, then bind. bind resolves
 * every id under the root and either builds the binding or throws for the first id missing. Fields
 * are set once, in the private constructor.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplFragmentGoToDiiaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MKTextView diaDiscription;

  @NonNull
  public final MKImageView diaImageView;

  @NonNull
  public final MKTextView diaTitle;

  @NonNull
  public final MKImageView diiaQrCodeImageView;

  @NonNull
  public final FrameLayout diiaQrCodeView;

  @NonNull
  public final MKTextView diiaTimer;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final LinearLayout refreshDiaButton;

  @NonNull
  public final MKTextView refreshDiaText;

  /**
   * The two MKImageView parameters and the four MKTextView parameters share types, so their order
   * must match the call in bind, or the wrong views land in these fields.
   */
  private BnplFragmentGoToDiiaBinding(@NonNull NestedScrollView rootView,
      @NonNull MKTextView diaDiscription, @NonNull MKImageView diaImageView,
      @NonNull MKTextView diaTitle, @NonNull MKImageView diiaQrCodeImageView,
      @NonNull FrameLayout diiaQrCodeView, @NonNull MKTextView diiaTimer,
      @NonNull ProgressView progressView, @NonNull LinearLayout refreshDiaButton,
      @NonNull MKTextView refreshDiaText) {
    this.rootView = rootView;
    this.diaDiscription = diaDiscription;
    this.diaImageView = diaImageView;
    this.diaTitle = diaTitle;
    this.diiaQrCodeImageView = diiaQrCodeImageView;
    this.diiaQrCodeView = diiaQrCodeView;
    this.diiaTimer = diiaTimer;
    this.progressView = progressView;
    this.refreshDiaButton = refreshDiaButton;
    this.refreshDiaText = refreshDiaText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Detached variant: with no parent, the root's layout_* attributes do not become LayoutParams.
   */
  @NonNull
  public static BnplFragmentGoToDiiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentGoToDiiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the NestedScrollView root as the view returned to
    // bind.
    View root = inflater.inflate(R.layout.bnpl_fragment_go_to_diia, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentGoToDiiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each null lookup breaks out of this block to the throw; the return inside is the block's
    // only normal exit.
    missingId: {
      id = R.id.dia_discription;
      MKTextView diaDiscription = ViewBindings.findChildViewById(rootView, id);
      if (diaDiscription == null) {
        break missingId;
      }

      id = R.id.dia_image_view;
      MKImageView diaImageView = ViewBindings.findChildViewById(rootView, id);
      if (diaImageView == null) {
        break missingId;
      }

      id = R.id.dia_title;
      MKTextView diaTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaTitle == null) {
        break missingId;
      }

      id = R.id.diia_qr_code_image_view;
      // A view under this id that is not an MKImageView fails the implicit cast at this assignment
      // with ClassCastException.
      MKImageView diiaQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (diiaQrCodeImageView == null) {
        break missingId;
      }

      id = R.id.diia_qr_code_view;
      FrameLayout diiaQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (diiaQrCodeView == null) {
        break missingId;
      }

      id = R.id.diia_timer;
      MKTextView diiaTimer = ViewBindings.findChildViewById(rootView, id);
      if (diiaTimer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refresh_dia_button;
      // refresh_dia_button is bound as a LinearLayout, so the layout must declare it as a
      // LinearLayout or a subclass.
      LinearLayout refreshDiaButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshDiaButton == null) {
        break missingId;
      }

      id = R.id.refresh_dia_text;
      MKTextView refreshDiaText = ViewBindings.findChildViewById(rootView, id);
      if (refreshDiaText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView must then be a NestedScrollView, or
      // the cast throws ClassCastException.
      return new BnplFragmentGoToDiiaBinding((NestedScrollView) rootView, diaDiscription,
          diaImageView, diaTitle, diiaQrCodeImageView, diiaQrCodeView, diiaTimer, progressView,
          refreshDiaButton, refreshDiaText);
    }
    // If diia_timer is the first missing id, the five lookups before it pass and id holds
    // R.id.diia_timer, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
