/*
 * Binds the new_black_info_success_view layout, whose root is a NestedScrollView holding four text
 * views for days, hint, title and the go-to button. inflate builds the tree, optionally attaches
 * it, and passes the root to bind. bind resolves every child by id and returns a binding only when
 * all are found; otherwise it throws with the first missing id's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class NewBlackInfoSuccessViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MKTextView blackInfoSuccessDays;

  @NonNull
  public final MKTextView blackInfoSuccessHint;

  @NonNull
  public final MKTextView blackInfoSuccessTitle;

  @NonNull
  public final MKTextView buttonBlackInfoSuccessGoto;

  private NewBlackInfoSuccessViewBinding(@NonNull NestedScrollView rootView,
      @NonNull MKTextView blackInfoSuccessDays, @NonNull MKTextView blackInfoSuccessHint,
      @NonNull MKTextView blackInfoSuccessTitle, @NonNull MKTextView buttonBlackInfoSuccessGoto) {
    this.rootView = rootView;
    this.blackInfoSuccessDays = blackInfoSuccessDays;
    this.blackInfoSuccessHint = blackInfoSuccessHint;
    this.blackInfoSuccessTitle = blackInfoSuccessTitle;
    this.buttonBlackInfoSuccessGoto = buttonBlackInfoSuccessGoto;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackInfoSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout params declared on the root have no container to be
    // resolved against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackInfoSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that the inflater returns the scroll view itself,
    // not parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.new_black_info_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackInfoSuccessViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id, which lets the code after the block report exactly the
      // view that broke out.
      id = R.id.black_info_success_days;
      MKTextView blackInfoSuccessDays = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoSuccessDays == null) {
        break missingId;
      }

      id = R.id.black_info_success_hint;
      MKTextView blackInfoSuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoSuccessHint == null) {
        break missingId;
      }

      id = R.id.black_info_success_title;
      MKTextView blackInfoSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoSuccessTitle == null) {
        break missingId;
      }

      id = R.id.button_black_info_success_goto;
      MKTextView buttonBlackInfoSuccessGoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlackInfoSuccessGoto == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all four children are found, and fails
      // with ClassCastException for any other root.
      return new NewBlackInfoSuccessViewBinding((NestedScrollView) rootView, blackInfoSuccessDays,
          blackInfoSuccessHint, blackInfoSuccessTitle, buttonBlackInfoSuccessGoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
