/*
 * Gives typed access to the views of the fragment_main_screen_new_design layout, from a fresh
 * inflation or an existing tree. Both inflate overloads pass the root to bind, which checks
 * thirty-four ids in the order the fields are declared and throws naming the first one absent.
 * When all are found, bind passes the root and those thirty-four views to the private constructor.
 * The constructor stores them and then fills the thirty-fifth view field, mcvCashBackCircle, with
 * a lookup of its own, since bind neither checks nor passes that one.
 */
package com.bank.creditdnepr.databinding;

import androidx.constraintlayout.motion.widget.MotionLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bank.creditdnepr.view.DotIndicatorView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_main_screen_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentMainScreenNewDesignBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout after all its lookups,
     * so a root of another class fails only at that last step.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The six AppCompatTextView fields from here on are of one type, so the compiler cannot catch
     * two of them being swapped in the constructor call.
     */
    @NonNull
    public final AppCompatTextView tvMyCardsTitle;

    @NonNull
    public final AppCompatTextView tvReplenish;

    @NonNull
    public final AppCompatTextView tvSend;

    @NonNull
    public final AppCompatTextView tvOtherPayments;

    @NonNull
    public final AppCompatTextView tvExchange;

    @NonNull
    public final AppCompatTextView tvOpenCard;

    /**
     * vpCards and vpNotifications are both ViewPager2; only their ids keep them apart when bound.
     */
    @NonNull
    public final ViewPager2 vpCards;

    @NonNull
    public final LinearLayout llMyCards;

    /**
     * The four llButton fields pair by name with the four bvButton fields below; each is looked up
     * separately, so either half of a pair may be the one reported missing.
     */
    @NonNull
    public final LinearLayout llButtonToPup;

    @NonNull
    public final LinearLayout llButtonExchange;

    @NonNull
    public final LinearLayout llButtonOtherPayments;

    @NonNull
    public final LinearLayout llButtonSend;

    @NonNull
    public final MaterialButton btnOpenCard;

    /**
     * SwipeRefreshLayout and MotionLayout come from separate AndroidX libraries, so both must be
     * on the classpath for this class to load.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MotionLayout motionLayout;

    /**
     * recyclerView and rvListActions share the RecyclerView type and differ only by id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager2 vpNotifications;

    /**
     * clCashBackBell and clNotificationsBell are both ConstraintLayout, as is clCardShimmer, and
     * are told apart by id alone.
     */
    @NonNull
    public final ConstraintLayout clCashBackBell;

    @NonNull
    public final ConstraintLayout clNotificationsBell;

    @NonNull
    public final AppCompatImageView ivCloseFreebank;

    /**
     * ivCloseFreebank and ivLaunchQrScanner are checked back to back in bind, after both bell
     * containers.
     */
    @NonNull
    public final AppCompatImageView ivLaunchQrScanner;

    @NonNull
    public final RecyclerView rvListActions;

    /**
     * Three image views of one type in a row: ivCardBackground, ivCardBackgroundSelected and
     * ivCardBackgroundNext; their order in the constructor call is checked by position only.
     */
    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivCardBackgroundSelected;

    @NonNull
    public final AppCompatImageView ivCardBackgroundNext;

    /**
     * Typed as the app's own DotIndicatorView, so the layout must declare that exact class or a
     * subclass under this id for bind's cast to succeed.
     */
    @NonNull
    public final DotIndicatorView dotIndicator;

    @NonNull
    public final ConstraintLayout clCardShimmer;

    /**
     * The four bvButton fields are plain View, so any view class under these ids satisfies bind;
     * nothing narrower can be read from them without a cast.
     */
    @NonNull
    public final View bvButtonSend;

    @NonNull
    public final View bvButtonToPup;

    @NonNull
    public final View bvButtonOtherPayments;

    @NonNull
    public final View bvButtonExchange;

    /**
     * Checked just before mcvNotificationCircle; a layout missing both reports
     * tvCountNotification.
     */
    @NonNull
    public final AppCompatTextView tvCountNotification;

    @NonNull
    public final MaterialCardView mcvNotificationCircle;

    /**
     * Not checked by bind and not a constructor parameter; the constructor stores whatever its own
     * search for R.id.mcvCashBackCircle returns.
     */
    @NonNull
    public final MaterialCardView mcvCashBackCircle;

    /**
     * Found last among the checked views; its absence is reported only when the thirty-three
     * checks before it all passed.
     */
    @NonNull
    public final LinearLayout srLayout;

    /**
     * Takes the root plus thirty-four views in bind's order; mcvCashBackCircle is the one field
     * set without a parameter.
     */
    private FragmentMainScreenNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvMyCardsTitle,
            @NonNull AppCompatTextView tvReplenish,
            @NonNull AppCompatTextView tvSend,
            @NonNull AppCompatTextView tvOtherPayments,
            @NonNull AppCompatTextView tvExchange,
            @NonNull AppCompatTextView tvOpenCard,
            @NonNull ViewPager2 vpCards,
            @NonNull LinearLayout llMyCards,
            @NonNull LinearLayout llButtonToPup,
            @NonNull LinearLayout llButtonExchange,
            @NonNull LinearLayout llButtonOtherPayments,
            @NonNull LinearLayout llButtonSend,
            @NonNull MaterialButton btnOpenCard,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull MotionLayout motionLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ViewPager2 vpNotifications,
            @NonNull ConstraintLayout clCashBackBell,
            @NonNull ConstraintLayout clNotificationsBell,
            @NonNull AppCompatImageView ivCloseFreebank,
            @NonNull AppCompatImageView ivLaunchQrScanner,
            @NonNull RecyclerView rvListActions,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatImageView ivCardBackgroundSelected,
            @NonNull AppCompatImageView ivCardBackgroundNext,
            @NonNull DotIndicatorView dotIndicator,
            @NonNull ConstraintLayout clCardShimmer,
            @NonNull View bvButtonSend,
            @NonNull View bvButtonToPup,
            @NonNull View bvButtonOtherPayments,
            @NonNull View bvButtonExchange,
            @NonNull AppCompatTextView tvCountNotification,
            @NonNull MaterialCardView mcvNotificationCircle,
            @NonNull LinearLayout srLayout) {
        this.rootView = rootView;
        this.tvMyCardsTitle = tvMyCardsTitle;
        this.tvReplenish = tvReplenish;
        this.tvSend = tvSend;
        this.tvOtherPayments = tvOtherPayments;
        this.tvExchange = tvExchange;
        this.tvOpenCard = tvOpenCard;
        this.vpCards = vpCards;
        this.llMyCards = llMyCards;
        this.llButtonToPup = llButtonToPup;
        this.llButtonExchange = llButtonExchange;
        this.llButtonOtherPayments = llButtonOtherPayments;
        this.llButtonSend = llButtonSend;
        this.btnOpenCard = btnOpenCard;
        this.swipeRefresh = swipeRefresh;
        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
        this.vpNotifications = vpNotifications;
        this.clCashBackBell = clCashBackBell;
        this.clNotificationsBell = clNotificationsBell;
        this.ivCloseFreebank = ivCloseFreebank;
        this.ivLaunchQrScanner = ivLaunchQrScanner;
        this.rvListActions = rvListActions;
        this.ivCardBackground = ivCardBackground;
        this.ivCardBackgroundSelected = ivCardBackgroundSelected;
        this.ivCardBackgroundNext = ivCardBackgroundNext;
        this.dotIndicator = dotIndicator;
        this.clCardShimmer = clCardShimmer;
        this.bvButtonSend = bvButtonSend;
        this.bvButtonToPup = bvButtonToPup;
        this.bvButtonOtherPayments = bvButtonOtherPayments;
        this.bvButtonExchange = bvButtonExchange;
        this.tvCountNotification = tvCountNotification;
        this.mcvNotificationCircle = mcvNotificationCircle;
        this.srLayout = srLayout;
        // Runs after all other fields are set and searches the same root bind searched; bind made
        // no check for this id, so the stored value is the raw search result.
        this.mcvCashBackCircle = ViewBindings.findChildViewById(rootView, R.id.mcvCashBackCircle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainScreenNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and without layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainScreenNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return parent
        // instead of the layout root; attaching is done by addView below so bind still receives
        // the layout root.
        View root = inflater.inflate(R.layout.fragment_main_screen_new_design, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null; it also
            // attaches before bind, so a missing view is reported after root has joined parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainScreenNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // First of thirty-four checks; when several views are missing, the earliest in this
            // order is the one named.
            id = R.id.tvMyCardsTitle;
            AppCompatTextView tvMyCardsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCardsTitle == null) {
                break missingId;
            }

            id = R.id.tvReplenish;
            AppCompatTextView tvReplenish = ViewBindings.findChildViewById(rootView, id);
            if (tvReplenish == null) {
                break missingId;
            }

            id = R.id.tvSend;
            AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvOtherPayments;
            AppCompatTextView tvOtherPayments = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherPayments == null) {
                break missingId;
            }

            id = R.id.tvExchange;
            AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tvOpenCard;
            AppCompatTextView tvOpenCard = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenCard == null) {
                break missingId;
            }

            id = R.id.vpCards;
            // A view with this id of another class than ViewPager2 throws ClassCastException on
            // assignment instead of breaking out as missing.
            ViewPager2 vpCards = ViewBindings.findChildViewById(rootView, id);
            if (vpCards == null) {
                break missingId;
            }

            id = R.id.llMyCards;
            LinearLayout llMyCards = ViewBindings.findChildViewById(rootView, id);
            if (llMyCards == null) {
                break missingId;
            }

            id = R.id.llButtonToPup;
            LinearLayout llButtonToPup = ViewBindings.findChildViewById(rootView, id);
            if (llButtonToPup == null) {
                break missingId;
            }

            id = R.id.llButtonExchange;
            LinearLayout llButtonExchange = ViewBindings.findChildViewById(rootView, id);
            if (llButtonExchange == null) {
                break missingId;
            }

            id = R.id.llButtonOtherPayments;
            LinearLayout llButtonOtherPayments = ViewBindings.findChildViewById(rootView, id);
            if (llButtonOtherPayments == null) {
                break missingId;
            }

            id = R.id.llButtonSend;
            LinearLayout llButtonSend = ViewBindings.findChildViewById(rootView, id);
            if (llButtonSend == null) {
                break missingId;
            }

            id = R.id.btnOpenCard;
            MaterialButton btnOpenCard = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCard == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            // swipeRefresh is checked before motionLayout, so a layout lacking both reports
            // swipeRefresh.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vpNotifications;
            ViewPager2 vpNotifications = ViewBindings.findChildViewById(rootView, id);
            if (vpNotifications == null) {
                break missingId;
            }

            id = R.id.clCashBackBell;
            ConstraintLayout clCashBackBell = ViewBindings.findChildViewById(rootView, id);
            if (clCashBackBell == null) {
                break missingId;
            }

            id = R.id.clNotificationsBell;
            ConstraintLayout clNotificationsBell = ViewBindings.findChildViewById(rootView, id);
            if (clNotificationsBell == null) {
                break missingId;
            }

            id = R.id.ivCloseFreebank;
            AppCompatImageView ivCloseFreebank = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseFreebank == null) {
                break missingId;
            }

            id = R.id.ivLaunchQrScanner;
            AppCompatImageView ivLaunchQrScanner = ViewBindings.findChildViewById(rootView, id);
            if (ivLaunchQrScanner == null) {
                break missingId;
            }

            id = R.id.rvListActions;
            RecyclerView rvListActions = ViewBindings.findChildViewById(rootView, id);
            if (rvListActions == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.ivCardBackgroundSelected;
            AppCompatImageView ivCardBackgroundSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackgroundSelected == null) {
                break missingId;
            }

            id = R.id.ivCardBackgroundNext;
            AppCompatImageView ivCardBackgroundNext = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackgroundNext == null) {
                break missingId;
            }

            id = R.id.dotIndicator;
            // The cast to DotIndicatorView happens here; a stock view placed under this id would
            // fail with ClassCastException.
            DotIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.clCardShimmer;
            ConstraintLayout clCardShimmer = ViewBindings.findChildViewById(rootView, id);
            if (clCardShimmer == null) {
                break missingId;
            }

            id = R.id.bvButtonSend;
            // Declared as View, so this lookup and the three after it fail only when the id is
            // absent, never on the view's class.
            View bvButtonSend = ViewBindings.findChildViewById(rootView, id);
            if (bvButtonSend == null) {
                break missingId;
            }

            id = R.id.bvButtonToPup;
            View bvButtonToPup = ViewBindings.findChildViewById(rootView, id);
            if (bvButtonToPup == null) {
                break missingId;
            }

            id = R.id.bvButtonOtherPayments;
            View bvButtonOtherPayments = ViewBindings.findChildViewById(rootView, id);
            if (bvButtonOtherPayments == null) {
                break missingId;
            }

            id = R.id.bvButtonExchange;
            View bvButtonExchange = ViewBindings.findChildViewById(rootView, id);
            if (bvButtonExchange == null) {
                break missingId;
            }

            id = R.id.tvCountNotification;
            AppCompatTextView tvCountNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvCountNotification == null) {
                break missingId;
            }

            id = R.id.mcvNotificationCircle;
            // mcvNotificationCircle is checked, while mcvCashBackCircle is not looked up anywhere
            // in bind.
            MaterialCardView mcvNotificationCircle = ViewBindings.findChildViewById(rootView, id);
            if (mcvNotificationCircle == null) {
                break missingId;
            }

            id = R.id.srLayout;
            // srLayout is a LinearLayout like the root, but it is found by id below the root while
            // the root itself is only cast.
            LinearLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter list exactly; several runs of
            // same-typed views here would compile even if shuffled.
            return new FragmentMainScreenNewDesignBinding((LinearLayout) rootView, tvMyCardsTitle, tvReplenish, tvSend, tvOtherPayments, tvExchange, tvOpenCard, vpCards, llMyCards, llButtonToPup, llButtonExchange, llButtonOtherPayments, llButtonSend, btnOpenCard, swipeRefresh, motionLayout, recyclerView, vpNotifications, clCashBackBell, clNotificationsBell, ivCloseFreebank, ivLaunchQrScanner, rvListActions, ivCardBackground, ivCardBackgroundSelected, ivCardBackgroundNext, dotIndicator, clCardShimmer, bvButtonSend, bvButtonToPup, bvButtonOtherPayments, bvButtonExchange, tvCountNotification, mcvNotificationCircle, srLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if all views up to clCardShimmer are found but bvButtonSend is not, id holds
        // R.id.bvButtonSend and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
