/*
 * Binds the bnpl_dialog layout, whose root is a BnplProgressMessageDialog holding a message text
 * view and a progress view. Callers either inflate the layout, which then runs bind on the new
 * root, or call bind on a view they already have.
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
import ua.telviro.ui.bnpl.dialogs.BnplProgressMessageDialog;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplDialogBinding implements ViewBinding {
  @NonNull
  private final BnplProgressMessageDialog rootView;

  @NonNull
  public final MKTextView bnplMessageTextView;

  @NonNull
  public final ProgressView progressView;

  private BnplDialogBinding(@NonNull BnplProgressMessageDialog rootView,
      @NonNull MKTextView bnplMessageTextView, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bnplMessageTextView = bnplMessageTextView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public BnplProgressMessageDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches the view itself.
    // Attaching happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bnpl_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. For
    // example, a tree with the message view but no progress_view breaks at the second check with
    // id equal to R.id.progress_view.
    missingId: {
      id = R.id.bnpl_message_text_view;
      MKTextView bnplMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplMessageTextView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a BnplProgressMessageDialog.
      return new BnplDialogBinding((BnplProgressMessageDialog) rootView, bnplMessageTextView,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
