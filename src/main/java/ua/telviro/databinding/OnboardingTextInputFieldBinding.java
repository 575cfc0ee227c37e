/*
 * Binds a text input field whose root is a TextInputLayout holding a TextInputEditText found by
 * ID. inflate builds the view without attaching and adds it to a parent only when asked. bind then
 * finds the edit text and reuses the root as textLayout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;

public final class OnboardingTextInputFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText field;

  @NonNull
  public final TextInputLayout textLayout;

  private OnboardingTextInputFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText field, @NonNull TextInputLayout textLayout) {
    this.rootView = rootView;
    this.field = field;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTextInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTextInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_text_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTextInputFieldBinding bind(@NonNull View rootView) {
    int id;
    // Only R.id.field is looked up, so if it is missing the break skips the return and the
    // exception names that ID.
    missingId: {
      id = R.id.field;
      TextInputEditText field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // textLayout is the root itself rather than a child, so textLayout and getRoot() return the
      // same object; a root that is not a TextInputLayout fails here with ClassCastException.
      TextInputLayout textLayout = (TextInputLayout) rootView;

      return new OnboardingTextInputFieldBinding((TextInputLayout) rootView, field, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
