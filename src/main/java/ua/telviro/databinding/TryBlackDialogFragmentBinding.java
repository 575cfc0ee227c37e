/*
 * Holds typed references to the root ConstraintLayout and four MKTextView children of the
 * try_black_dialog_fragment layout, so callers read them as fields instead of looking them up.
 * Either inflate overload creates the view tree and hands it to bind, which resolves each child by
 * id and builds the instance through the private constructor. bind can also be called directly on
 * a tree inflated elsewhere, and all fields are set once.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class TryBlackDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView tryBlackAction;

  @NonNull
  public final MKTextView tryBlackClose;

  @NonNull
  public final MKTextView tryBlackDescription;

  @NonNull
  public final MKTextView tryBlackTitle;

  private TryBlackDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView tryBlackAction, @NonNull MKTextView tryBlackClose,
      @NonNull MKTextView tryBlackDescription, @NonNull MKTextView tryBlackTitle) {
    this.rootView = rootView;
    this.tryBlackAction = tryBlackAction;
    this.tryBlackClose = tryBlackClose;
    this.tryBlackDescription = tryBlackDescription;
    this.tryBlackTitle = tryBlackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attaching follows from the flag. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.try_black_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackDialogFragmentBinding bind(@NonNull View rootView) {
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

      id = R.id.try_black_title;
      MKTextView tryBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new TryBlackDialogFragmentBinding((ConstraintLayout) rootView, tryBlackAction,
          tryBlackClose, tryBlackDescription, tryBlackTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name, so a missing close
    // text, for example, reports the try_black_close entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
