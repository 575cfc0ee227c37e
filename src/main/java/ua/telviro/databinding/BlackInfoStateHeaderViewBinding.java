/*
 * Links a layout rooted in a BlackInfoStateViewNew to its only two children, an advantages list
 * and its title. inflate creates the view tree and calls bind. bind looks up both children by id
 * and builds the binding, or throws for the first id not found.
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
import ua.telviro.ui.black.header.BlackInfoStateViewNew;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoStateHeaderViewBinding implements ViewBinding {
  @NonNull
  private final BlackInfoStateViewNew rootView;

  @NonNull
  public final RecyclerView advantagesList;

  @NonNull
  public final MKTextView advantagesTitle;

  private BlackInfoStateHeaderViewBinding(@NonNull BlackInfoStateViewNew rootView,
      @NonNull RecyclerView advantagesList, @NonNull MKTextView advantagesTitle) {
    this.rootView = rootView;
    this.advantagesList = advantagesList;
    this.advantagesTitle = advantagesTitle;
  }

  @Override
  @NonNull
  public BlackInfoStateViewNew getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoStateHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoStateHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if non-null, is used only for layout params.
    View root = inflater.inflate(R.layout.black_info_state_header_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoStateHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // advantages_list is checked before advantages_title, so if both are missing the message names
    // advantages_list.
    missingId: {
      id = R.id.advantages_list;
      RecyclerView advantagesList = ViewBindings.findChildViewById(rootView, id);
      if (advantagesList == null) {
        break missingId;
      }

      id = R.id.advantages_title;
      MKTextView advantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesTitle == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a BlackInfoStateViewNew.
      return new BlackInfoStateHeaderViewBinding((BlackInfoStateViewNew) rootView, advantagesList,
          advantagesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
