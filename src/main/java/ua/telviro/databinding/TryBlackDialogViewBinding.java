/*
 * Binds the try_black_dialog_view layout, whose root is itself a TryBlackDialogView, to typed
 * fields for that root and its four MKTextView children. The inflate overloads build the tree and
 * pass it to bind. bind looks up each child by id, stopping at the first one absent, and otherwise
 * constructs the instance. The root appears twice, as the value getRoot returns and as the
 * tryBlackDialogView field, and both hold the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.try_black.dialog.TryBlackDialogView;
import ua.telviro.ui.view.MKTextView;

public final class TryBlackDialogViewBinding implements ViewBinding {
  @NonNull
  private final TryBlackDialogView rootView;

  @NonNull
  public final MKTextView tryBlackAction;

  @NonNull
  public final MKTextView tryBlackClose;

  @NonNull
  public final MKTextView tryBlackDescription;

  /**
   * Same object as rootView; bind casts the root once more to fill this field.
   */
  @NonNull
  public final TryBlackDialogView tryBlackDialogView;

  @NonNull
  public final MKTextView tryBlackTitle;

  private TryBlackDialogViewBinding(@NonNull TryBlackDialogView rootView,
      @NonNull MKTextView tryBlackAction, @NonNull MKTextView tryBlackClose,
      @NonNull MKTextView tryBlackDescription,
      @NonNull TryBlackDialogView tryBlackDialogView, @NonNull MKTextView tryBlackTitle) {
    this.rootView = rootView;
    this.tryBlackAction = tryBlackAction;
    this.tryBlackClose = tryBlackClose;
    this.tryBlackDescription = tryBlackDescription;
    this.tryBlackDialogView = tryBlackDialogView;
    this.tryBlackTitle = tryBlackTitle;
  }

  @Override
  @NonNull
  public TryBlackDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. With attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.try_black_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackDialogViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.try_black_action;
      MKTextView tryBlackAction = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackAction == null) {
        break missingId;
      }

      id = R.id.try_black_close;
      MKTextView tryBlackClose = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackClose == null) {
        break missingId;
      }

      id = R.id.try_black_description;
      MKTextView tryBlackDescription = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackDescription == null) {
        break missingId;
      }

      // This cast runs before the title lookup, so a root of another type fails with
      // ClassCastException even when the title is missing as well.
      TryBlackDialogView tryBlackDialogView = (TryBlackDialogView) rootView;

      id = R.id.try_black_title;
      MKTextView tryBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackTitle == null) {
        break missingId;
      }

      return new TryBlackDialogViewBinding((TryBlackDialogView) rootView, tryBlackAction,
          tryBlackClose, tryBlackDescription, tryBlackDialogView, tryBlackTitle);
    }
    // Only reached through a break, so id still holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
