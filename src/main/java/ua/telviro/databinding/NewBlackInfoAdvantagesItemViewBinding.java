/*
 * Binds a layout rooted at a LinearLayout that holds one required text view, found by
 * R.id.advantages_list_item_text. Both inflate overloads build
 * R.layout.new_black_info_advantages_item_view and pass the root to bind. bind returns a binding
 * only when that child exists and is an MKTextView; otherwise it throws, naming the missing id.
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

public final class NewBlackInfoAdvantagesItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView advantagesListItemText;

  private NewBlackInfoAdvantagesItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView advantagesListItemText) {
    this.rootView = rootView;
    this.advantagesListItemText = advantagesListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackInfoAdvantagesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackInfoAdvantagesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to resolve the root's layout attributes, keeping attach false so bind
    // gets the LinearLayout root. A true attachToParent adds it afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.new_black_info_advantages_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackInfoAdvantagesItemViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has two outcomes. Either the child is found and the
    // binding is returned, or the break leaves id equal to R.id.advantages_list_item_text for the
    // error message.
    missingId: {
      id = R.id.advantages_list_item_text;
      MKTextView advantagesListItemText = ViewBindings.findChildViewById(rootView, id);
      if (advantagesListItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root class throws ClassCastException here even
      // when the text view was found.
      return new NewBlackInfoAdvantagesItemViewBinding((LinearLayout) rootView,
          advantagesListItemText);
    }
    // Reached only when the lookup returned null; getResourceName gives the full package:type/name
    // string placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
