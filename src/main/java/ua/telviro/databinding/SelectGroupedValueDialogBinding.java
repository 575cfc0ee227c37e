/*
 * Binds the grouped value selection layout: a ConstraintLayout root holding a title, a close icon,
 * a divider, a TabLayout, a ViewPager2 and a save button. Inflation creates the root detached,
 * adds it to the parent if asked, and then bind resolves the six children by ID in a fixed order.
 * The binding is built only when all of them are found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SelectGroupedValueDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MKTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private SelectGroupedValueDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull View divider, @NonNull Button saveButton,
      @NonNull TabLayout tabLayout, @NonNull MKTextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root stays detached, and no parent layout params
   * apply.
   */
  @NonNull
  public static SelectGroupedValueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGroupedValueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the root. The addView below does that only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.select_grouped_value_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGroupedValueDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so the code after this block knows which view was missing.
    // The first null ends the search, and later IDs are never looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when every child exists.
      return new SelectGroupedValueDialogBinding((ConstraintLayout) rootView, close, divider,
          saveButton, tabLayout, title, viewPager);
    }
    // For instance, a layout without tab_layout reaches here with id equal to R.id.tab_layout, and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
