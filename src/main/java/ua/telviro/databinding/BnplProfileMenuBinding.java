/*
 * Gives typed access to the count text view and the two LinearLayout children of the
 * bnpl_profile_menu layout, whose root must be a BnplProfile. Inflating hands the layout root to
 * bind, which looks up each child by ID and builds the binding only when all three are found.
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
import ua.telviro.ui.bnpl.profile.menu.BnplProfile;
import ua.telviro.ui.view.MKTextView;

public final class BnplProfileMenuBinding implements ViewBinding {
  @NonNull
  private final BnplProfile rootView;

  @NonNull
  public final MKTextView bnplCountTextView;

  @NonNull
  public final LinearLayout bnplInfoView;

  @NonNull
  public final LinearLayout openBnpl;

  private BnplProfileMenuBinding(@NonNull BnplProfile rootView,
      @NonNull MKTextView bnplCountTextView, @NonNull LinearLayout bnplInfoView,
      @NonNull LinearLayout openBnpl) {
    this.rootView = rootView;
    this.bnplCountTextView = bnplCountTextView;
    this.bnplInfoView = bnplInfoView;
    this.openBnpl = openBnpl;
  }

  @Override
  @NonNull
  public BnplProfile getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent. Attaching happens below
    // only when asked for, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    // The order is count text, info view, open view. Because id is assigned before each lookup,
    // the exception names the first of these that is absent.
    missingId: {
      id = R.id.bnpl_count_text_view;
      MKTextView bnplCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplCountTextView == null) {
        break missingId;
      }

      id = R.id.bnpl_info_view;
      LinearLayout bnplInfoView = ViewBindings.findChildViewById(rootView, id);
      if (bnplInfoView == null) {
        break missingId;
      }

      id = R.id.open_bnpl;
      LinearLayout openBnpl = ViewBindings.findChildViewById(rootView, id);
      if (openBnpl == null) {
        break missingId;
      }

      // A root that is not a BnplProfile fails this cast with ClassCastException.
      return new BnplProfileMenuBinding((BnplProfile) rootView, bnplCountTextView, bnplInfoView,
          openBnpl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
