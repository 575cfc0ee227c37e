/*
 * Holds typed references to the views of a list screen. The root ConstraintLayout has header,
 * content and footer sections, along with two cards, two images, three text views, a RecyclerView
 * and an included progress binding. It only stores the references passed to its constructor and
 * returns the root from getRoot. It does no lookup or checking of its own, so the caller must
 * supply views that all come from the same inflated layout.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final ProgressBinding progressContainer;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Parameters come in a different order from the fields; for example, logoView comes before
   * imageView, and secondCard before progressContainer. Several parameters share a type (three
   * ConstraintLayouts besides the root, two cards, three text views), so swapping two arguments of
   * the same type still compiles.
   */
  public ItemsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView logoView,
      @NonNull ShapeableImageView imageView, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull ProgressBinding progressContainer,
      @NonNull RecyclerView itemsRecycler, @NonNull AppCompatTextView priceView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.firstCard = firstCard;
    this.logoView = logoView;
    this.itemsRecycler = itemsRecycler;
    this.progressContainer = progressContainer;
    this.secondCard = secondCard;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
