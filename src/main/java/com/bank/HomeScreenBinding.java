/*
 * Holds typed references to the views of a home screen whose top view is a MotionLayout, so
 * callers can reach each view without their own id lookups. The caller builds the binding by
 * passing 35 already-found views, and the constructor stores each one in the field of the same
 * name. The one exception is llMyCards, which the constructor finds itself by searching under the
 * root it was given. getRoot then hands back that root MotionLayout as the top of the bound view
 * tree.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bank.creditdnepr.view.DotIndicatorView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import eightbitlab.com.blurview.BlurView;

public final class HomeScreenBinding implements ViewBinding {
  /**
   * This is the only field not set from a constructor argument. It is filled by an id search under
   * root at construction time, so it refers to whatever child carries that id in the root's tree
   * at that moment.
   */
  @NonNull
  public final LinearLayout llMyCards;


  /**
   * getRoot returns this value. It is stored apart from motionLayout and motionContainer, and
   * nothing here requires them to be different instances.
   */
  @NonNull public final MotionLayout root;
  @NonNull public final MaterialCardView cardView;
  @NonNull public final BlurView blurTopLeft;
  @NonNull public final BlurView blurTopRight;
  @NonNull public final BlurView blurBottomLeft;
  @NonNull public final BlurView blurBottomRight;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final ConstraintLayout headerLayout;
  @NonNull public final ConstraintLayout footerLayout;
  @NonNull public final DotIndicatorView dotIndicator;
  @NonNull public final ShapeableImageView avatar;
  @NonNull public final ShapeableImageView banner;
  @NonNull public final AppCompatImageView iconLeft;
  @NonNull public final AppCompatImageView iconRight;
  /**
   * The five option rows are plain LinearLayouts. The binding only keeps references to them and
   * attaches no click or layout behaviour of its own.
   */
  @NonNull public final LinearLayout optionOne;
  @NonNull public final LinearLayout optionTwo;
  @NonNull public final LinearLayout optionThree;
  @NonNull public final LinearLayout optionFour;
  @NonNull public final LinearLayout optionFive;
  @NonNull public final MaterialCardView cardFirst;
  @NonNull public final MaterialCardView cardSecond;
  @NonNull public final MaterialCardView cardThird;
  @NonNull public final MotionLayout motionLayout;
  @NonNull public final MotionLayout motionContainer;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SwipeRefreshLayout refreshLayout;
  /**
   * Each of the seven captions gets its view purely by its position in the constructor's parameter
   * list.
   */
  @NonNull public final AppCompatTextView captionOne;
  @NonNull public final AppCompatTextView captionTwo;
  @NonNull public final AppCompatTextView captionThree;
  @NonNull public final AppCompatTextView captionFour;
  @NonNull public final AppCompatTextView captionFive;
  @NonNull public final AppCompatTextView captionSix;
  @NonNull public final AppCompatTextView captionSeven;
  /**
   * The two pagers are held as given; adapters and page state are left to the code that uses the
   * binding.
   */
  @NonNull public final ViewPager2 pagerTop;
  @NonNull public final ViewPager2 pagerBottom;

  /**
   * Each argument is assigned unchecked to its matching field. Many parameters share a type, so
   * their order matters: for example, swapping the first two BlurView arguments still compiles but
   * silently swaps blurTopLeft and blurTopRight.
   */
  public HomeScreenBinding(
      @NonNull MotionLayout root,
      @NonNull MaterialCardView cardView,
      @NonNull BlurView blurTopLeft,
      @NonNull BlurView blurTopRight,
      @NonNull BlurView blurBottomLeft,
      @NonNull BlurView blurBottomRight,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout footerLayout,
      @NonNull DotIndicatorView dotIndicator,
      @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView banner,
      @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight,
      @NonNull LinearLayout optionOne,
      @NonNull LinearLayout optionTwo,
      @NonNull LinearLayout optionThree,
      @NonNull LinearLayout optionFour,
      @NonNull LinearLayout optionFive,
      @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardSecond,
      @NonNull MaterialCardView cardThird,
      @NonNull MotionLayout motionLayout,
      @NonNull MotionLayout motionContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView captionOne,
      @NonNull AppCompatTextView captionTwo,
      @NonNull AppCompatTextView captionThree,
      @NonNull AppCompatTextView captionFour,
      @NonNull AppCompatTextView captionFive,
      @NonNull AppCompatTextView captionSix,
      @NonNull AppCompatTextView captionSeven,
      @NonNull ViewPager2 pagerTop,
      @NonNull ViewPager2 pagerBottom) {
    // root is stored first, but the llMyCards search reads the root parameter rather than this
    // field. Reordering these assignments therefore does not change what that search finds.
    this.root = root;
    this.cardView = cardView;
    this.blurTopLeft = blurTopLeft;
    this.blurTopRight = blurTopRight;
    this.blurBottomLeft = blurBottomLeft;
    this.blurBottomRight = blurBottomRight;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.dotIndicator = dotIndicator;
    this.avatar = avatar;
    this.banner = banner;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.motionLayout = motionLayout;
    this.motionContainer = motionContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.captionFive = captionFive;
    this.captionSix = captionSix;
    this.captionSeven = captionSeven;
    this.pagerTop = pagerTop;
    this.pagerBottom = pagerBottom;
      // Views that the callers of this constructor do not pass are looked up under the root.
      this.llMyCards = ViewBindings.findChildViewById(root, R.id.llMyCards);
  }

  /**
   * This meets the ViewBinding contract by returning the stored root MotionLayout. It does no view
   * lookup of its own.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
