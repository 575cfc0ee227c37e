/*
 * Binds the dialog content layout to typed references for its conditions RecyclerView and status
 * text, with the root exposed as a NortazoIdActivateDialog. Both inflate overloads end in bind.
 * bind checks the two children in order before constructing the holder and throws a
 * NullPointerException naming the first absent id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.kastaid.NortazoIdActivateDialog;
import ua.telviro.ui.view.MKTextView;

/**
 * Holds the views of the dialog content, rooted at a NortazoIdActivateDialog, with its conditions
 * list and status text.
 */
public final class NortazoIdDialogContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as the dialog so
   * callers need no cast.
   */
  @NonNull
  private final NortazoIdActivateDialog rootView;

  @NonNull
  public final RecyclerView conditionsList;

  @NonNull
  public final MKTextView statusDescription;

  private NortazoIdDialogContentBinding(@NonNull NortazoIdActivateDialog rootView,
      @NonNull RecyclerView conditionsList, @NonNull MKTextView statusDescription) {
    this.rootView = rootView;
    this.conditionsList = conditionsList;
    this.statusDescription = statusDescription;
  }

  @Override
  @NonNull
  public NortazoIdActivateDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoIdDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no layout params from a container; use the
    // three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortazoIdDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nortazo_id_dialog_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NortazoIdDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conditions_list;
      RecyclerView conditionsList = ViewBindings.findChildViewById(rootView, id);
      // A null result means conditions_list is absent under the root. Control jumps past the
      // return with id still equal to that id.
      if (conditionsList == null) {
        break missingId;
      }

      id = R.id.status_description;
      MKTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      // The cast throws if the root is not a NortazoIdActivateDialog.
      return new NortazoIdDialogContentBinding((NortazoIdActivateDialog) rootView, conditionsList,
          statusDescription);
    }
    // Only one missing id is ever reported, the first found absent, because each failed lookup
    // breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
