/*
 * Binds the dialog_select_gender layout, whose root is a GenderSelectDialog holding female and
 * male LinearLayouts. inflate creates the tree and delegates to bind. bind looks up female_layout,
 * then male_layout, and throws naming the first one absent; the root is cast and the binding built
 * only after both are found.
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
import ua.telviro.ui.profile.GenderSelectDialog;

public final class DialogSelectGenderBinding implements ViewBinding {
  @NonNull
  private final GenderSelectDialog rootView;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final LinearLayout maleLayout;

  private DialogSelectGenderBinding(@NonNull GenderSelectDialog rootView,
      @NonNull LinearLayout femaleLayout, @NonNull LinearLayout maleLayout) {
    this.rootView = rootView;
    this.femaleLayout = femaleLayout;
    this.maleLayout = maleLayout;
  }

  @Override
  @NonNull
  public GenderSelectDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params; the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGenderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, getResourceName below reports
    // exactly the view that was not found.
    missingId: {
      id = R.id.female_layout;
      LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.male_layout;
      LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      return new DialogSelectGenderBinding((GenderSelectDialog) rootView, femaleLayout, maleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
