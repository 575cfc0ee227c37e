/*
 * Wraps the dialog_search_list_layout view tree and exposes six of its views as fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both lead into bind, or passes an already inflated root straight to
 * bind. bind finds each required child by id in a fixed order and throws on the first one it
 * cannot find, so a constructed instance holds every reference non-null. The root must be a
 * LinearLayout, because bind casts it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class DialogSearchListLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView addNewItemBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final MKTextView errorMesssage;

  @NonNull
  public final SearchView filter;

  @NonNull
  public final ListView list;

  private DialogSearchListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView addNewItemBtn, @NonNull LinearLayout content,
      @NonNull LinearLayout emptyListLayout, @NonNull MKTextView errorMesssage,
      @NonNull SearchView filter, @NonNull ListView list) {
    this.rootView = rootView;
    this.addNewItemBtn = addNewItemBtn;
    this.content = content;
    this.emptyListLayout = emptyListLayout;
    this.errorMesssage = errorMesssage;
    this.filter = filter;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout's own root rather than the parent;
    // attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching so that, on a miss, the break leaves id naming
    // the missing view for the message below.
    missingId: {
      id = R.id.add_new_item_btn;
      MKTextView addNewItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewItemBtn == null) {
        break missingId;
      }

      // content is not looked up: it is the root view itself, cast to LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.empty_list_layout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.error_messsage;
      MKTextView errorMesssage = ViewBindings.findChildViewById(rootView, id);
      if (errorMesssage == null) {
        break missingId;
      }

      id = R.id.filter;
      SearchView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new DialogSearchListLayoutBinding((LinearLayout) rootView, addNewItemBtn, content,
          emptyListLayout, errorMesssage, filter, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
