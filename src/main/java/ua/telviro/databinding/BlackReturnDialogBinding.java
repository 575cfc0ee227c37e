/*
 * Binds the black_return_dialog layout, whose root is the BlackReturnDialog view itself, to its
 * title and description text views. Callers either inflate or bind an existing view. In both cases
 * they get a binding whose fields are all non-null, because bind checks each child before calling
 * the private constructor and throws otherwise.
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
import ua.telviro.ui.black.annual.BlackReturnDialog;
import ua.telviro.ui.view.MKTextView;

public final class BlackReturnDialogBinding implements ViewBinding {
  @NonNull
  private final BlackReturnDialog rootView;

  @NonNull
  public final MKTextView blackCongratulationDescriptionTextView;

  @NonNull
  public final MKTextView blackCongratulationTitleTextView;

  private BlackReturnDialogBinding(@NonNull BlackReturnDialog rootView,
      @NonNull MKTextView blackCongratulationDescriptionTextView,
      @NonNull MKTextView blackCongratulationTitleTextView) {
    this.rootView = rootView;
    this.blackCongratulationDescriptionTextView = blackCongratulationDescriptionTextView;
    this.blackCongratulationTitleTextView = blackCongratulationTitleTextView;
  }

  @Override
  @NonNull
  public BlackReturnDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackReturnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackReturnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_return_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackReturnDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is looked up before the title, so when both are missing the exception
      // names black_congratulation_description_text_view.
      id = R.id.black_congratulation_description_text_view;
      MKTextView blackCongratulationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (blackCongratulationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.black_congratulation_title_text_view;
      MKTextView blackCongratulationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blackCongratulationTitleTextView == null) {
        break missingId;
      }

      return new BlackReturnDialogBinding((BlackReturnDialog) rootView,
          blackCongratulationDescriptionTextView, blackCongratulationTitleTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. When the
    // title lookup fails, the message ends with the package-qualified name of
    // black_congratulation_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
