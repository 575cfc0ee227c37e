/*
 * Binds the cancel_black_success_fragment layout, a LinearLayout root with a logo image, a title,
 * a description and a done button, all required. inflate creates the tree and calls bind. bind
 * resolves the four children in a fixed order inside a labeled block and either returns a complete
 * binding or reports the first missing ID.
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

public final class CancelBlackSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKImageView blackLogo;

  @NonNull
  public final MKTextView cancelDescription;

  @NonNull
  public final MKTextView cancelTitle;

  @NonNull
  public final MKButton doneBtn;

  private CancelBlackSuccessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MKImageView blackLogo, @NonNull MKTextView cancelDescription,
      @NonNull MKTextView cancelTitle, @NonNull MKButton doneBtn) {
    this.rootView = rootView;
    this.blackLogo = blackLogo;
    this.cancelDescription = cancelDescription;
    this.cancelTitle = cancelTitle;
    this.doneBtn = doneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelBlackSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelBlackSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_black_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelBlackSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID in id and breaks out of the block, so every missing-view
    // case shares the single throw after it; id is definitely assigned there because every break
    // sets it first.
    missingId: {
      MKImageView blackLogo = ViewBindings.findChildViewById(rootView, R.id.black_logo);
      if (blackLogo == null) {
        id = R.id.black_logo;
        break missingId;
      }

      MKTextView cancelDescription = ViewBindings.findChildViewById(rootView, R.id.cancel_description);
      if (cancelDescription == null) {
        id = R.id.cancel_description;
        break missingId;
      }

      // Example: if black_logo and cancel_description exist but cancel_title and done_btn do not,
      // the lookup stops here and only cancel_title appears in the message.
      MKTextView cancelTitle = ViewBindings.findChildViewById(rootView, R.id.cancel_title);
      if (cancelTitle == null) {
        id = R.id.cancel_title;
        break missingId;
      }

      MKButton doneBtn = ViewBindings.findChildViewById(rootView, R.id.done_btn);
      if (doneBtn == null) {
        id = R.id.done_btn;
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so the return leaves the method
      // before the throw.
      return new CancelBlackSuccessFragmentBinding((LinearLayout) rootView, blackLogo,
          cancelDescription, cancelTitle, doneBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
