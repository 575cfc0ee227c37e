/*
 * Extends the support drawer layout so that drawers implementing MKDrawerVisibilityLocked can be
 * pinned on screen. A drawer counts as pinned when its activated flag is set, which
 * setVisibleDrawer does. onLayout then places each such drawer fully inside the layout and shows
 * or hides it by that flag. The first pinned drawer's gravity is saved in MKSavedState, and on
 * restore the drawer with the same horizontal gravity is pinned again.
 */
package ua.telviro.ui.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.customview.view.AbsSavedState;
import androidx.drawerlayout.widget.DrawerLayout;

public class MKDrawerLayout extends DrawerLayout {

    public MKDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MKDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * An animated close reaches the parent only when the drawer is not in LOCK_MODE_LOCKED_CLOSED;
     * a close with animate false always reaches it.
     */
    @Override
    public void closeDrawer(View view, boolean animate) {
        if (!animate || getDrawerLockMode(view) != LOCK_MODE_LOCKED_CLOSED) {
            super.closeDrawer(view, animate);
        }
    }

    /**
     * Runs the parent layout first and then re-places every pinned drawer, so its position
     * overrides wherever the parent put it.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            updateDrawerVisibility(child);
        }
    }

    /**
     * State of another type goes straight to the parent. A saved gravity of 0 (Gravity.NO_GRAVITY,
     * the default) means no drawer was pinned; otherwise the matching drawer is activated and
     * given full alpha.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof MKSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        MKSavedState ss = (MKSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        if (ss.mIsVisibleDrawerGravity != 0) {
            View visibleDrawer = findDrawerWithGravity(ss.mIsVisibleDrawerGravity);
            if (visibleDrawer != null) {
                setVisibleDrawer(visibleDrawer, true);
                visibleDrawer.setAlpha(1.0f);
            }
        }
    }

    /**
     * Records only the first activated pinned drawer in child order; if none is activated, the
     * gravity stays NO_GRAVITY.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superSave = super.onSaveInstanceState();
        MKSavedState ss = new MKSavedState(superSave);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.isActivated() && child instanceof MKDrawerVisibilityLocked) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                ss.mIsVisibleDrawerGravity = lp.gravity;
                break;
            }
        }

        return ss;
    }

    /**
     * Compares only the horizontal bits, so a saved LEFT|TOP still finds a drawer declared as
     * LEFT; returns the first match in child order, or null.
     */
    private View findDrawerWithGravity(int gravity) {
        final int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final LayoutParams childLp = (LayoutParams) child.getLayoutParams();
            if ((childLp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == horizontalGravity) {
                return child;
            }
        }
        return null;
    }

    /**
     * Drawer явно показывать
     */
    public void setVisibleDrawer(View drawerView, boolean activate) {
        drawerView.setActivated(activate);
        updateDrawerVisibility(drawerView);
    }

    /**
     * Skips GONE children, views without MKDrawerVisibilityLocked and children with NO_GRAVITY;
     * the child keeps its measured size and is placed against the top margin, or the bottom margin
     * for BOTTOM gravity.
     */
    private void updateDrawerVisibility(View child) {
        if (child.getVisibility() == View.GONE || !(child instanceof MKDrawerVisibilityLocked)) {
            return;
        }
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.gravity == Gravity.NO_GRAVITY) {
            return;
        }

        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();

        int childLeft = 0;
        if ((lp.gravity & 3) == 3) { // Gravity.LEFT
            childLeft = -childWidth + childWidth;
        } else {
            // Any gravity without both LEFT bits puts the drawer flush with the right edge: a
            // parent 1080 wide and a child 300 wide give left 780.
            childLeft = getRight() - getLeft() - childWidth;
        }

        if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.BOTTOM) {
            child.layout(childLeft, lp.topMargin, childLeft + childWidth, lp.topMargin + childHeight);
        } else {
            int height = getBottom() - getTop();
            child.layout(childLeft, height - lp.bottomMargin - child.getMeasuredHeight(),
                    childLeft + childWidth, height - lp.bottomMargin);
        }

        int visibility = child.isActivated() ? VISIBLE : INVISIBLE;
        // setVisibilityForce is called only when the visibility actually changes, so repeated
        // layouts do not call it again.
        if (child.getVisibility() != visibility) {
            ((MKDrawerVisibilityLocked) child).setVisibilityForce(visibility);
        }

    }

    /**
     * Adds the pinned drawer's gravity to the parent's saved state; writeToParcel writes it after
     * the parent's data and the Parcel constructor reads it back in that same order.
     */
    public static class MKSavedState extends AbsSavedState {
        public static final Parcelable.Creator<MKSavedState> CREATOR
                = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<MKSavedState>() {
            @Override
            public MKSavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new MKSavedState(in, loader);
            }

            @Override
            public MKSavedState[] newArray(int size) {
                return new MKSavedState[size];
            }
        });

        private int mIsVisibleDrawerGravity = Gravity.NO_GRAVITY;

        public MKSavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            mIsVisibleDrawerGravity = in.readInt();
        }

        public MKSavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mIsVisibleDrawerGravity);
        }
    }

    public interface MKDrawerVisibilityLocked {
        void setVisibilityForce(int visibility);
    }
}
