/*
 * Wraps the recycler_section_header layout, a lone TextView that is both the root and
 * listItemSectionText. inflate builds the view and passes it to bind, which casts it and creates
 * the holder without any child lookups.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class RecyclerSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listItemSectionText;

  private RecyclerSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView listItemSectionText) {
    this.rootView = rootView;
    this.listItemSectionText = listItemSectionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; the view is attached below, and only when asked.
    View root = inflater.inflate(R.layout.recycler_section_header, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSectionHeaderBinding bind(@NonNull View rootView) {
    // Nothing else touches the argument before the cast, and casting null succeeds, so without
    // this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException.
    TextView listItemSectionText = (TextView) rootView;

    return new RecyclerSectionHeaderBinding((TextView) rootView, listItemSectionText);
  }
}
