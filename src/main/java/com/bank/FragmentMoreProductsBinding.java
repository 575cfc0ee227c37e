/*
 * Inflates or binds the more-products layout and exposes its views as fields. inflate creates the
 * view tree and passes it to bind, which looks up each required child by id in a fixed order. bind
 * then builds the binding, or throws with the name of the first child it could not find. The
 * constructor stores each of its six child views under two or three field names.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

public final class FragmentMoreProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final RecyclerView footer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBinding progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subtitle;

  // Names the screen code reads; each holds the same view as the constructor argument named in it.
  @NonNull
  public final ConstraintLayout clToolBar;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final ProgressBinding progressLayout;
  @NonNull
  public final ProgressBinding layoutProgress;
  @NonNull
  public final AppCompatTextView tvTitle;
  @NonNull
  public final RecyclerView rvProducts;
  @NonNull
  public final RecyclerView rvFilterTags;

  public FragmentMoreProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconView, @NonNull AppCompatImageView iconImageView,
      @NonNull ProgressBinding titleView, @NonNull RecyclerView subtitleView,
      @NonNull RecyclerView actionsContainer, @NonNull AppCompatTextView actionsView) {
    // Fields share objects in these groups: rootLayout and clToolBar, icon and ivBack, content and
    // rvProducts, footer and rvFilterTags, subtitle and tvTitle, and progressBar, progressLayout
    // and layoutProgress; a change made through one name shows through the others.
    this.rootView = rootView;
    this.rootLayout = iconView;
    this.icon = iconImageView;
    this.progressBar = titleView;
    this.content = subtitleView;
    this.footer = actionsContainer;
    this.subtitle = actionsView;
    this.clToolBar = iconView;
    this.ivBack = iconImageView;
    this.progressLayout = titleView;
    this.layoutProgress = titleView;
    this.tvTitle = actionsView;
    this.rvProducts = subtitleView;
    this.rvFilterTags = actionsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, because inflating with
    // true would return the parent instead of the new layout; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreProductsBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the block, and id then names it.
    missingId: {
      // id is set before each lookup so that on a break it still holds the failing id; if
      // clToolBar and tvTitle are both missing, the error names clToolBar because it is checked
      // first.
      id = R.id.clToolBar;
      ConstraintLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The progress layout is found as a plain View and wrapped in a nested ProgressBinding,
      // which is what the three progress fields hold.
      ProgressBinding binding_titleView = ProgressBinding.bind(titleView);

      id = R.id.rvProducts;
      RecyclerView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.rvFilterTags;
      RecyclerView actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even when every child is found.
      return new FragmentMoreProductsBinding((ConstraintLayout) rootView, iconView, iconImageView, binding_titleView, subtitleView, actionsContainer, actionsView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
