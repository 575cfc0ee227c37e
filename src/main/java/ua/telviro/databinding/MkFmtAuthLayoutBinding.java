/*
 * Holds typed references to the card, the text input container, the image and the label of the
 * mk_fmt_auth_layout layout, whose root is a plain FrameLayout. inflate builds the layout and
 * calls bind, which checks the four required children in order. bind returns the holder when every
 * child is found. Otherwise it throws and names the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class MkFmtAuthLayoutBinding implements ViewBinding {
  /**
   * Unlike most layouts here, the root is a plain FrameLayout, so getRoot needs no custom view
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mtfCard;

  @NonNull
  public final FrameLayout mtfEditTextLayout;

  @NonNull
  public final ImageView mtfImage;

  @NonNull
  public final MKTextView mtfLabel;

  private MkFmtAuthLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mtfCard,
      @NonNull FrameLayout mtfEditTextLayout, @NonNull ImageView mtfImage,
      @NonNull MKTextView mtfLabel) {
    this.rootView = rootView;
    this.mtfCard = mtfCard;
    this.mtfEditTextLayout = mtfEditTextLayout;
    this.mtfImage = mtfImage;
    this.mtfLabel = mtfLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkFmtAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkFmtAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent, the
    // addView call fails.
    View root = inflater.inflate(R.layout.mk_fmt_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkFmtAuthLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mtf_card is looked up first and mtf_label last; if mtf_card and mtf_editTextLayout are found
    // but mtf_image is not, the message names mtf_image and mtf_label is never tried.
    missingId: {
      id = R.id.mtf_card;
      // The lookup searches the root's descendants only, so a match on the root's own id does not
      // count.
      FrameLayout mtfCard = ViewBindings.findChildViewById(rootView, id);
      if (mtfCard == null) {
        break missingId;
      }

      id = R.id.mtf_editTextLayout;
      FrameLayout mtfEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtfEditTextLayout == null) {
        break missingId;
      }

      id = R.id.mtf_image;
      ImageView mtfImage = ViewBindings.findChildViewById(rootView, id);
      if (mtfImage == null) {
        break missingId;
      }

      id = R.id.mtf_label;
      MKTextView mtfLabel = ViewBindings.findChildViewById(rootView, id);
      if (mtfLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException even when all four
      // children are present.
      return new MkFmtAuthLayoutBinding((FrameLayout) rootView, mtfCard, mtfEditTextLayout,
          mtfImage, mtfLabel);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
