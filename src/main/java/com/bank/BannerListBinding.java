/*
 * Plain holder for the views of a banner-list layout: the constructor stores each given view in a
 * final field, and getRoot returns the ConstraintLayout root.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

public final class BannerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameter order differs from field order (after the root come logo, photo, container,
   * bannerList, title, pager), so callers must follow this signature, not the field list.
   */
  public BannerListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView logo,
      @NonNull ShapeableImageView photo, @NonNull LinearLayout container,
      @NonNull RecyclerView bannerList, @NonNull AppCompatTextView title,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bannerList = bannerList;
    this.container = container;
    this.logo = logo;
    this.pager = pager;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
