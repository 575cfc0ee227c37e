/*
 * Binds the try_black_success_fragment layout to typed references for six child views; the
 * layout's root must be a LinearLayout. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child in turn and throws a NullPointerException naming the first ID it cannot
 * find. Only when every child is found does it build the immutable holder that getRoot and the
 * public fields expose.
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

public final class TryBlackSuccessFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKImageView blackLogo;

  @NonNull
  public final MKTextView congrats;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final MKButton doneBtn;

  @NonNull
  public final MKImageView image;

  @NonNull
  public final MKImageView nortazoLogoIv;

  private TryBlackSuccessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MKImageView blackLogo, @NonNull MKTextView congrats, @NonNull MKTextView description,
      @NonNull MKButton doneBtn, @NonNull MKImageView image, @NonNull MKImageView nortazoLogoIv) {
    this.rootView = rootView;
    this.blackLogo = blackLogo;
    this.congrats = congrats;
    this.description = description;
    this.doneBtn = doneBtn;
    this.image = image;
    this.nortazoLogoIv = nortazoLogoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while leaving the adding to the next step. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.try_black_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackSuccessFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before searching, so a break out of this labeled block leaves id set
    // to the first view that was not found. The order of these steps therefore decides which ID
    // the error reports.
    missingId: {
      id = R.id.black_logo;
      MKImageView blackLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.id.congrats;
      MKTextView congrats = ViewBindings.findChildViewById(rootView, id);
      if (congrats == null) {
        break missingId;
      }

      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done_btn;
      MKButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.image;
      MKImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nortazo_logo_iv;
      MKImageView nortazoLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (nortazoLogoIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new TryBlackSuccessFragmentBinding((LinearLayout) rootView, blackLogo, congrats,
          description, doneBtn, image, nortazoLogoIv);
    }
    // Example: if congrats is absent, id still holds R.id.congrats and the message ends with its
    // full resource name in package:id/congrats form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
