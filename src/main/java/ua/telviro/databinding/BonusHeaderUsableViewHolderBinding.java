/*
 * Gives typed access to the bonus_header_usable_view_holder layout, which has a LinearLayout root
 * and one MKTextView header. Both inflate overloads end in bind. bind can also be called directly
 * on a view that was inflated elsewhere, and it throws if the header id is absent.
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
 * View binding for {@code bonus_header_usable_view_holder.xml}
 */
public final class BonusHeaderUsableViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView bonusHeaderUsableHeader;

  private BonusHeaderUsableViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView bonusHeaderUsableHeader) {
    this.rootView = rootView;
    this.bonusHeaderUsableHeader = bonusHeaderUsableHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusHeaderUsableViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater builds no layout params for the root and does not
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusHeaderUsableViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_header_usable_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusHeaderUsableViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bonus_header_usable_header;
      // findChildViewById searches below rootView and its generic result is cast to MKTextView. A
      // view with this id of another type therefore throws ClassCastException here rather than
      // returning null.
      MKTextView bonusHeaderUsableHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusHeaderUsableHeader == null) {
        break missingId;
      }

      return new BonusHeaderUsableViewHolderBinding((LinearLayout) rootView,
          bonusHeaderUsableHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
