/*
 * Exposes the views of the age_restriction_dialog_fragment layout: a LinearLayout root holding a
 * title, a description, two buttons, a card and a close image. inflate creates the layout and bind
 * looks up all six children by id under the root, then builds one instance whose fields never
 * change. bind throws NullPointerException naming the first missing id, so callers either get
 * every view or no binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class AgeRestrictionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView ageRestrictionDescription;

  @NonNull
  public final MKTextView ageRestrictionTitle;

  @NonNull
  public final MKButton btnDenyAge;

  /**
   * Set from the view with id btn_сonfirm_age in bind.
   */
  @NonNull
  public final MKButton btnOnfirmAge;

  @NonNull
  public final CardView card18plus;

  @NonNull
  public final MKImageView closeBtn;

  private AgeRestrictionDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView ageRestrictionDescription, @NonNull MKTextView ageRestrictionTitle,
      @NonNull MKButton btnDenyAge, @NonNull MKButton btnOnfirmAge, @NonNull CardView card18plus,
      @NonNull MKImageView closeBtn) {
    this.rootView = rootView;
    this.ageRestrictionDescription = ageRestrictionDescription;
    this.ageRestrictionTitle = ageRestrictionTitle;
    this.btnDenyAge = btnDenyAge;
    this.btnOnfirmAge = btnOnfirmAge;
    this.card18plus = card18plus;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeRestrictionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeRestrictionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching to parent happens only if
    // requested.
    View root = inflater.inflate(R.layout.age_restriction_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeRestrictionDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Order here decides which id is reported: with both card18plus and close_btn missing, the
      // message names card18plus, since it is checked first.
      id = R.id.age_restriction_description;
      MKTextView ageRestrictionDescription = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionDescription == null) {
        break missingId;
      }

      id = R.id.age_restriction_title;
      MKTextView ageRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionTitle == null) {
        break missingId;
      }

      id = R.id.btn_deny_age;
      MKButton btnDenyAge = ViewBindings.findChildViewById(rootView, id);
      if (btnDenyAge == null) {
        break missingId;
      }

      id = R.id.btn_сonfirm_age;
      MKButton btnOnfirmAge = ViewBindings.findChildViewById(rootView, id);
      if (btnOnfirmAge == null) {
        break missingId;
      }

      id = R.id.card18plus;
      CardView card18plus = ViewBindings.findChildViewById(rootView, id);
      if (card18plus == null) {
        break missingId;
      }

      id = R.id.close_btn;
      MKImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AgeRestrictionDialogFragmentBinding((LinearLayout) rootView,
          ageRestrictionDescription, ageRestrictionTitle, btnDenyAge, btnOnfirmAge, card18plus,
          closeBtn);
    }
    // id is left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
