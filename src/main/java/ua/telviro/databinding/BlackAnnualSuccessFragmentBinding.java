/*
 * Binds the black_annual_success_fragment layout to five typed child views under a LinearLayout
 * root. Inflation builds the view tree and then calls bind. bind resolves the children by id in
 * declaration order and throws a NullPointerException naming the first id it cannot find. It casts
 * the root only after every lookup has succeeded.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BlackAnnualSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKImageView blackLogo;

  @NonNull
  public final MKButton doneBtn;

  @NonNull
  public final MKImageView nortazoLogo;

  @NonNull
  public final MKTextView successDescription;

  @NonNull
  public final MKTextView successTitle;

  /**
   * Only bind calls this, so all five fields refer to views already found under the root.
   */
  private BlackAnnualSuccessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MKImageView blackLogo, @NonNull MKButton doneBtn, @NonNull MKImageView nortazoLogo,
      @NonNull MKTextView successDescription, @NonNull MKTextView successTitle) {
    this.rootView = rootView;
    this.blackLogo = blackLogo;
    this.doneBtn = doneBtn;
    this.nortazoLogo = nortazoLogo;
    this.successDescription = successDescription;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackAnnualSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; nothing adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackAnnualSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below, and only when
    // attachToParent is true, which then also requires a non-null parent.
    View root = inflater.inflate(R.layout.black_annual_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackAnnualSuccessFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // The return inside this block is the only normal exit; reaching the code after it means a
    // lookup returned null.
    missingId: {
      id = R.id.black_logo;
      MKImageView blackLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.id.done_btn;
      MKButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.nortazo_logo;
      // Lookups follow a fixed order, so if both logos are absent the error names black_logo, not
      // this one.
      MKImageView nortazoLogo = ViewBindings.findChildViewById(rootView, id);
      if (nortazoLogo == null) {
        break missingId;
      }

      id = R.id.success_description;
      MKTextView successDescription = ViewBindings.findChildViewById(rootView, id);
      if (successDescription == null) {
        break missingId;
      }

      id = R.id.success_title;
      MKTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // If every child is present but the root is not a LinearLayout, this cast throws
      // ClassCastException.
      return new BlackAnnualSuccessFragmentBinding((LinearLayout) rootView, blackLogo, doneBtn,
          nortazoLogo, successDescription, successTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
