/*
 * Maps the bonus_header_used_view_holder layout to a binding with a LinearLayout root and a single
 * MKTextView header field. bind does the lookup, and the inflate overloads only create the tree
 * first. A missing header ends in a NullPointerException that carries the resource name.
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
import ua.telviro.ui.view.MKTextView;

/**
 * View binding for {@code bonus_header_used_view_holder.xml}
 */
public final class BonusHeaderUsedViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView bonusHeaderUsedHeader;

  private BonusHeaderUsedViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView bonusHeaderUsedHeader) {
    this.rootView = rootView;
    this.bonusHeaderUsedHeader = bonusHeaderUsedHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusHeaderUsedViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination that
    // needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusHeaderUsedViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_header_used_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusHeaderUsedViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bonus_header_used_header;
      MKTextView bonusHeaderUsedHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusHeaderUsedHeader == null) {
        break missingId;
      }

      return new BonusHeaderUsedViewHolderBinding((LinearLayout) rootView, bonusHeaderUsedHeader);
    }
    // getResourceName turns the integer id into a string of the form
    // package:id/bonus_header_used_header for the message. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
