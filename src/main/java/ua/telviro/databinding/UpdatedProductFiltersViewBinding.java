/*
 * Binds the updated_product_filters_view layout by inflating it straight into a caller-supplied
 * parent and then treating that parent as the binding's root. Unlike the other bindings, there is
 * only one inflate overload and the parent is mandatory. The layout's views are attached to the
 * parent during inflation rather than added afterwards. bind then resolves eleven views by ID
 * under that root in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. Because the root is typed as plain View, bind performs no cast on it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class UpdatedProductFiltersViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. When the binding is created through inflate, this is
   * the parent container, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MaterialProgressBar bottomProgress;

  @NonNull
  public final MKButton buttonDone;

  @NonNull
  public final FrameLayout filterDetailsContent;

  @NonNull
  public final EditText filterPreviewHackEditText;

  @NonNull
  public final RecyclerView filterPreviewLayoutContainer;

  @NonNull
  public final MKTextView filtersTitleClean;

  @NonNull
  public final FrameLayout layoutDone;

  @NonNull
  public final RelativeLayout productFiltersContent;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView textTitle;

  /**
   * No type check is made on the root, so any view that contains the eleven IDs can back this
   * binding.
   */
  private UpdatedProductFiltersViewBinding(@NonNull View rootView, @NonNull LinearLayout back,
      @NonNull MaterialProgressBar bottomProgress, @NonNull MKButton buttonDone,
      @NonNull FrameLayout filterDetailsContent, @NonNull EditText filterPreviewHackEditText,
      @NonNull RecyclerView filterPreviewLayoutContainer, @NonNull MKTextView filtersTitleClean,
      @NonNull FrameLayout layoutDone, @NonNull RelativeLayout productFiltersContent,
      @NonNull ProgressView progressView, @NonNull MKTextView textTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottomProgress = bottomProgress;
    this.buttonDone = buttonDone;
    this.filterDetailsContent = filterDetailsContent;
    this.filterPreviewHackEditText = filterPreviewHackEditText;
    this.filterPreviewLayoutContainer = filterPreviewLayoutContainer;
    this.filtersTitleClean = filtersTitleClean;
    this.layoutDone = layoutDone;
    this.productFiltersContent = productFiltersContent;
    this.progressView = progressView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedProductFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before any inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so after this call the
    // layout's views sit inside parent.
    inflater.inflate(R.layout.updated_product_filters_view, parent);
    // Binding the parent rather than the value inflate returns keeps the container as the root,
    // and the lookups below search beneath it. Each lookup returns the first match among parent's
    // children in child order, so views already in parent that carry the same IDs would be found
    // ahead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static UpdatedProductFiltersViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so on a break the error below reports exactly the
    // view that was missing; all earlier steps in this block succeeded.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      MaterialProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.button_done;
      MKButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.filter_details_content;
      FrameLayout filterDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (filterDetailsContent == null) {
        break missingId;
      }

      id = R.id.filter_preview_hack_edit_text;
      EditText filterPreviewHackEditText = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewHackEditText == null) {
        break missingId;
      }

      id = R.id.filter_preview_layout_container;
      RecyclerView filterPreviewLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterPreviewLayoutContainer == null) {
        break missingId;
      }

      id = R.id.filters_title_clean;
      MKTextView filtersTitleClean = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitleClean == null) {
        break missingId;
      }

      id = R.id.layout_done;
      FrameLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.product_filters_content;
      RelativeLayout productFiltersContent = ViewBindings.findChildViewById(rootView, id);
      if (productFiltersContent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text_title;
      MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is passed through uncast.
      return new UpdatedProductFiltersViewBinding(rootView, back, bottomProgress, buttonDone,
          filterDetailsContent, filterPreviewHackEditText, filterPreviewLayoutContainer,
          filtersTitleClean, layoutDone, productFiltersContent, progressView, textTitle);
    }
    // Example: if the layout lacks progress_view, the block exits with id equal to
    // R.id.progress_view and the message names it in package:id/progress_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
