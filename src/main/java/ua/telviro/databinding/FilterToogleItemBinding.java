/*
 * Wraps the toggle filter item layout, a ToogleFilterItem root with a SwitchButton and an
 * MKTextView label. bind looks up the switch, then the label. It throws NullPointerException with
 * the resource name of the first one absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import ua.telviro.R;
import ua.telviro.ui.products.filter.view.ToogleFilterItem;
import ua.telviro.ui.view.MKTextView;

public final class FilterToogleItemBinding implements ViewBinding {
  @NonNull
  private final ToogleFilterItem rootView;

  @NonNull
  public final SwitchButton toogle;

  @NonNull
  public final MKTextView toogleLable;

  private FilterToogleItemBinding(@NonNull ToogleFilterItem rootView, @NonNull SwitchButton toogle,
      @NonNull MKTextView toogleLable) {
    this.rootView = rootView;
    this.toogle = toogle;
    this.toogleLable = toogleLable;
  }

  @Override
  @NonNull
  public ToogleFilterItem getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterToogleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterToogleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive layout params during inflation; the attach
    // happens separately when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_toogle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterToogleItemBinding bind(@NonNull View rootView) {

    int id;
    // id is reassigned before each lookup so that, when break jumps past the constructor, it
    // identifies the failed child. With the switch present but the label missing, it holds the
    // label ID.
    missingId: {
      id = R.id.toogle;
      SwitchButton toogle = ViewBindings.findChildViewById(rootView, id);
      if (toogle == null) {
        break missingId;
      }

      id = R.id.toogle_lable;
      MKTextView toogleLable = ViewBindings.findChildViewById(rootView, id);
      if (toogleLable == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ToogleFilterItem fails with
      // ClassCastException only after both children are found.
      return new FilterToogleItemBinding((ToogleFilterItem) rootView, toogle, toogleLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
