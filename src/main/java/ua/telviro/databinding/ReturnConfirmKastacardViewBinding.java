/*
 * Binds the return_confirm_kastacard_view layout, whose root is a LinearLayout, to a holder with a
 * Button, two TextViews and a section field. inflate builds the tree and calls bind. bind looks up
 * kastacard_button, casts the root into kastacardSection, then looks up kastacard_text and
 * kastacard_title. A missing child ends binding with a NullPointerException that names its
 * resource id, and a non-LinearLayout root ends it with a ClassCastException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class ReturnConfirmKastacardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button kastacardButton;

  /**
   * Not a separate child: bind fills it with the root itself, so it and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout kastacardSection;

  @NonNull
  public final TextView kastacardText;

  @NonNull
  public final TextView kastacardTitle;

  /**
   * Private; only bind constructs instances, with views it has already found or cast.
   */
  private ReturnConfirmKastacardViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button kastacardButton, @NonNull LinearLayout kastacardSection,
      @NonNull TextView kastacardText, @NonNull TextView kastacardTitle) {
    this.rootView = rootView;
    this.kastacardButton = kastacardButton;
    this.kastacardSection = kastacardSection;
    this.kastacardText = kastacardText;
    this.kastacardTitle = kastacardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnConfirmKastacardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnConfirmKastacardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind casts. Attaching
    // when requested needs a non-null parent.
    View root = inflater.inflate(R.layout.return_confirm_kastacard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnConfirmKastacardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported below.
    int id;
    missingId: {
      id = R.id.kastacard_button;
      Button kastacardButton = ViewBindings.findChildViewById(rootView, id);
      if (kastacardButton == null) {
        break missingId;
      }

      // Cast between lookups: this line runs only after kastacard_button was found. With a root of
      // the wrong type it throws ClassCastException before kastacard_text and kastacard_title are
      // checked.
      LinearLayout kastacardSection = (LinearLayout) rootView;

      id = R.id.kastacard_text;
      TextView kastacardText = ViewBindings.findChildViewById(rootView, id);
      if (kastacardText == null) {
        break missingId;
      }

      id = R.id.kastacard_title;
      TextView kastacardTitle = ViewBindings.findChildViewById(rootView, id);
      if (kastacardTitle == null) {
        break missingId;
      }

      // This second cast is of the same object as kastacardSection, so it cannot fail once the
      // earlier cast has succeeded.
      return new ReturnConfirmKastacardViewBinding((LinearLayout) rootView, kastacardButton,
          kastacardSection, kastacardText, kastacardTitle);
    }
    // Names whichever of kastacard_button, kastacard_text or kastacard_title was checked first and
    // found absent. For example, with both text views missing, only kastacard_text is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
