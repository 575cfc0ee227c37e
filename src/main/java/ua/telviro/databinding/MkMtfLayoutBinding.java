/*
 * Gives typed access to the views of the mk_mtf_layout resource, whose root is cast to a
 * FrameLayout. Callers either inflate the layout through an inflate overload or hand an already
 * inflated root to bind, and both paths end in bind. bind looks up four required children by ID in
 * a fixed order and builds the binding only if all of them are found. The first one missing ends
 * the lookup with a NullPointerException that names its resource.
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

public final class MkMtfLayoutBinding implements ViewBinding {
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

  private MkMtfLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mtfCard,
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
  public static MkMtfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkMtfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached so that the returned root is the inflated view and not
    // the parent; the parent is passed only so it can supply layout params.
    View root = inflater.inflate(R.layout.mk_mtf_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkMtfLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, and id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.mtf_card;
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

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MkMtfLayoutBinding((FrameLayout) rootView, mtfCard, mtfEditTextLayout, mtfImage,
          mtfLabel);
    }
    // The numeric ID is turned into its full resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
