/*
 * Gives callers the referral main screen as typed references: its MotionLayout root, thirty-three
 * child views, and one ProgressBinding for an included block. inflate builds the view tree and
 * passes it to bind. bind walks the ids in a fixed order, stops at the first one it cannot find
 * and reports it by resource name. The included block is fetched as a plain View and passed to
 * ProgressBinding.bind, so that call runs in the middle of the outer sequence. After construction
 * the object holds only final references and keeps no other state.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bank.creditdnepr.view.SemiCircleProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_referral_main: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentReferralMainBinding implements ViewBinding {
    /**
     * The inflated root, exposed only through getRoot; it is a different object from core even
     * though both are MotionLayouts.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Looked up first in bind, so a layout lacking this button fails before any other view is
     * checked.
     */
    @NonNull
    public final MaterialButton btnAllowAccess;

    @NonNull
    public final MaterialButton btnSendReferral;

    @NonNull
    public final AppCompatEditText etSearchInput;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivClearInput;

    @NonNull
    public final AppCompatImageView ivCloseSearch;

    @NonNull
    public final AppCompatImageView ivRectangle;

    @NonNull
    public final AppCompatImageView ivReferralInfo;

    @NonNull
    public final AppCompatImageView ivShareLogo;

    @NonNull
    public final LinearLayout llButtonBlock;

    /**
     * Typed as ConstraintLayout; the view carrying id llContactsBlock must be one, or bind throws
     * ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final ConstraintLayout llContactsBlock;

    @NonNull
    public final LinearLayout llLinkBlock;

    @NonNull
    public final LinearLayout llPermission;

    @NonNull
    public final MaterialCardView mcvSearch;

    /**
     * A second MotionLayout found by id beneath the root; because the lookup searches the root's
     * children and not the root, this can never be the same view as rootView.
     */
    @NonNull
    public final MotionLayout core;

    /**
     * Not a view but the binding built from the included view with id progressBinding, so callers
     * reach that block's inner views through this object.
     */
    @NonNull
    public final ProgressBinding progressBinding;

    @NonNull
    public final RecyclerView rvContacts;

    /**
     * Uses the project's own SemiCircleProgressView type, so the view under this id in the layout
     * must be of that class.
     */
    @NonNull
    public final SemiCircleProgressView semiCircleProgressView;

    @NonNull
    public final AppCompatTextView tvCanGetAmount;

    @NonNull
    public final AppCompatTextView tvCountContactFinishOnboardingDescription;

    @NonNull
    public final AppCompatTextView tvCountContactFinishOnboardingTitle;

    @NonNull
    public final AppCompatTextView tvCountContactInviteDescription;

    @NonNull
    public final AppCompatTextView tvCountContactInviteTitle;

    @NonNull
    public final AppCompatTextView tvCountSelectedContacts;

    @NonNull
    public final AppCompatTextView tvPermissionTitle;

    @NonNull
    public final AppCompatTextView tvReferralAmount;

    @NonNull
    public final AppCompatTextView tvReferralAmountDescription;

    @NonNull
    public final AppCompatTextView tvReferralLink;

    @NonNull
    public final AppCompatTextView tvReferralSendLink;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final AppCompatTextView tvSearchResult;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleAmount;

    public FragmentReferralMainBinding(@NonNull MotionLayout rootView,
            @NonNull MaterialButton btnAllowAccess,
            @NonNull MaterialButton btnSendReferral,
            @NonNull AppCompatEditText etSearchInput,
            @NonNull AppCompatImageView ivBack,
            @NonNull ShapeableImageView ivBackground,
            @NonNull AppCompatImageView ivClearInput,
            @NonNull AppCompatImageView ivCloseSearch,
            @NonNull AppCompatImageView ivRectangle,
            @NonNull AppCompatImageView ivReferralInfo,
            @NonNull AppCompatImageView ivShareLogo,
            @NonNull LinearLayout llButtonBlock,
            @NonNull ConstraintLayout llContactsBlock,
            @NonNull LinearLayout llLinkBlock,
            @NonNull LinearLayout llPermission,
            @NonNull MaterialCardView mcvSearch,
            @NonNull MotionLayout core,
            @NonNull ProgressBinding progressBinding,
            @NonNull RecyclerView rvContacts,
            @NonNull SemiCircleProgressView semiCircleProgressView,
            @NonNull AppCompatTextView tvCanGetAmount,
            @NonNull AppCompatTextView tvCountContactFinishOnboardingDescription,
            @NonNull AppCompatTextView tvCountContactFinishOnboardingTitle,
            @NonNull AppCompatTextView tvCountContactInviteDescription,
            @NonNull AppCompatTextView tvCountContactInviteTitle,
            @NonNull AppCompatTextView tvCountSelectedContacts,
            @NonNull AppCompatTextView tvPermissionTitle,
            @NonNull AppCompatTextView tvReferralAmount,
            @NonNull AppCompatTextView tvReferralAmountDescription,
            @NonNull AppCompatTextView tvReferralLink,
            @NonNull AppCompatTextView tvReferralSendLink,
            @NonNull AppCompatTextView tvSearch,
            @NonNull AppCompatTextView tvSearchResult,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleAmount) {
        this.rootView = rootView;
        this.btnAllowAccess = btnAllowAccess;
        this.btnSendReferral = btnSendReferral;
        this.etSearchInput = etSearchInput;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivClearInput = ivClearInput;
        this.ivCloseSearch = ivCloseSearch;
        this.ivRectangle = ivRectangle;
        this.ivReferralInfo = ivReferralInfo;
        this.ivShareLogo = ivShareLogo;
        this.llButtonBlock = llButtonBlock;
        this.llContactsBlock = llContactsBlock;
        this.llLinkBlock = llLinkBlock;
        this.llPermission = llPermission;
        this.mcvSearch = mcvSearch;
        this.core = core;
        this.progressBinding = progressBinding;
        this.rvContacts = rvContacts;
        this.semiCircleProgressView = semiCircleProgressView;
        this.tvCanGetAmount = tvCanGetAmount;
        this.tvCountContactFinishOnboardingDescription = tvCountContactFinishOnboardingDescription;
        this.tvCountContactFinishOnboardingTitle = tvCountContactFinishOnboardingTitle;
        this.tvCountContactInviteDescription = tvCountContactInviteDescription;
        this.tvCountContactInviteTitle = tvCountContactInviteTitle;
        this.tvCountSelectedContacts = tvCountSelectedContacts;
        this.tvPermissionTitle = tvPermissionTitle;
        this.tvReferralAmount = tvReferralAmount;
        this.tvReferralAmountDescription = tvReferralAmountDescription;
        this.tvReferralLink = tvReferralLink;
        this.tvReferralSendLink = tvReferralSendLink;
        this.tvSearch = tvSearch;
        this.tvSearchResult = tvSearchResult;
        this.tvTitle = tvTitle;
        this.tvTitleAmount = tvTitleAmount;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        // Returns the root MotionLayout that was passed to the constructor, not the inner core.
        return rootView;
    }

    @NonNull
    public static FragmentReferralMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the returned root stands alone
        // and has no layout params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferralMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root gets layout params suited to
        // parent; attaching happens by hand only when asked. attachToParent true with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_referral_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, so a layout lacking any required id throws here even after the
        // root was added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentReferralMainBinding bind(@NonNull View rootView) {
        // Each step writes the id before its lookup, so after a break this variable still names
        // the view that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnAllowAccess;
            // Lookups run in field order, so if several views are missing only the first in this
            // order is reported. The generic result is cast on assignment, so a view of another
            // class under this id throws ClassCastException instead of breaking out.
            MaterialButton btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
            if (btnAllowAccess == null) {
                break missingId;
            }

            id = R.id.btnSendReferral;
            MaterialButton btnSendReferral = ViewBindings.findChildViewById(rootView, id);
            if (btnSendReferral == null) {
                break missingId;
            }

            id = R.id.etSearchInput;
            AppCompatEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (etSearchInput == null) {
                break missingId;
            }

            id = R.id.ivBack;
            // Uses the same R.id.ivBack constant as FragmentReferralInfoBinding; the search is
            // limited to this rootView, so it only finds this layout's view.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivClearInput;
            AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
            if (ivClearInput == null) {
                break missingId;
            }

            id = R.id.ivCloseSearch;
            AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.ivRectangle;
            AppCompatImageView ivRectangle = ViewBindings.findChildViewById(rootView, id);
            if (ivRectangle == null) {
                break missingId;
            }

            id = R.id.ivReferralInfo;
            AppCompatImageView ivReferralInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivReferralInfo == null) {
                break missingId;
            }

            id = R.id.ivShareLogo;
            AppCompatImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivShareLogo == null) {
                break missingId;
            }

            id = R.id.llButtonBlock;
            LinearLayout llButtonBlock = ViewBindings.findChildViewById(rootView, id);
            if (llButtonBlock == null) {
                break missingId;
            }

            id = R.id.llContactsBlock;
            ConstraintLayout llContactsBlock = ViewBindings.findChildViewById(rootView, id);
            if (llContactsBlock == null) {
                break missingId;
            }

            id = R.id.llLinkBlock;
            LinearLayout llLinkBlock = ViewBindings.findChildViewById(rootView, id);
            if (llLinkBlock == null) {
                break missingId;
            }

            id = R.id.llPermission;
            LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
            if (llPermission == null) {
                break missingId;
            }

            id = R.id.mcvSearch;
            MaterialCardView mcvSearch = ViewBindings.findChildViewById(rootView, id);
            if (mcvSearch == null) {
                break missingId;
            }

            id = R.id.core;
            MotionLayout core = ViewBindings.findChildViewById(rootView, id);
            if (core == null) {
                break missingId;
            }

            id = R.id.progressBinding;
            // Typed as View: the included layout's root is handed whole to ProgressBinding.bind on
            // the next line instead of being cast here.
            View progressBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBinding == null) {
                break missingId;
            }
            // Runs before rvContacts and the views after it are looked up. Any exception thrown by
            // ProgressBinding.bind leaves this method directly and skips the missingId message
            // below.
            ProgressBinding binding_progressBinding = ProgressBinding.bind(progressBinding);

            id = R.id.rvContacts;
            // Worked case: with progressBinding found and rvContacts missing, id was set to
            // R.id.rvContacts just above, so the break reports rvContacts and not progressBinding.
            RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
            if (rvContacts == null) {
                break missingId;
            }

            id = R.id.semiCircleProgressView;
            SemiCircleProgressView semiCircleProgressView = ViewBindings.findChildViewById(rootView, id);
            if (semiCircleProgressView == null) {
                break missingId;
            }

            id = R.id.tvCanGetAmount;
            AppCompatTextView tvCanGetAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCanGetAmount == null) {
                break missingId;
            }

            id = R.id.tvCountContactFinishOnboardingDescription;
            // Each text view follows the same set-id, look-up, null-check pattern; an id renamed
            // in the layout must be renamed here too, or the R.id constant no longer exists and
            // the code does not compile.
            AppCompatTextView tvCountContactFinishOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCountContactFinishOnboardingDescription == null) {
                break missingId;
            }

            id = R.id.tvCountContactFinishOnboardingTitle;
            AppCompatTextView tvCountContactFinishOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountContactFinishOnboardingTitle == null) {
                break missingId;
            }

            id = R.id.tvCountContactInviteDescription;
            AppCompatTextView tvCountContactInviteDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCountContactInviteDescription == null) {
                break missingId;
            }

            id = R.id.tvCountContactInviteTitle;
            AppCompatTextView tvCountContactInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountContactInviteTitle == null) {
                break missingId;
            }

            id = R.id.tvCountSelectedContacts;
            AppCompatTextView tvCountSelectedContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvCountSelectedContacts == null) {
                break missingId;
            }

            id = R.id.tvPermissionTitle;
            AppCompatTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            id = R.id.tvReferralAmount;
            AppCompatTextView tvReferralAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralAmount == null) {
                break missingId;
            }

            id = R.id.tvReferralAmountDescription;
            AppCompatTextView tvReferralAmountDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralAmountDescription == null) {
                break missingId;
            }

            id = R.id.tvReferralLink;
            AppCompatTextView tvReferralLink = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralLink == null) {
                break missingId;
            }

            id = R.id.tvReferralSendLink;
            AppCompatTextView tvReferralSendLink = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralSendLink == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tvSearchResult;
            AppCompatTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResult == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleAmount;
            // The last of thirty-four lookups; getting past this check means every required id
            // resolved under the root.
            AppCompatTextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAmount == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and binding_progressBinding
            // fills the ProgressBinding slot in place of the raw included view. The cast requires
            // the inflated root to be a MotionLayout, else ClassCastException.
            return new FragmentReferralMainBinding((MotionLayout) rootView, btnAllowAccess, btnSendReferral, etSearchInput, ivBack, ivBackground, ivClearInput, ivCloseSearch, ivRectangle, ivReferralInfo, ivShareLogo, llButtonBlock, llContactsBlock, llLinkBlock, llPermission, mcvSearch, core, binding_progressBinding, rvContacts, semiCircleProgressView, tvCanGetAmount, tvCountContactFinishOnboardingDescription, tvCountContactFinishOnboardingTitle, tvCountContactInviteDescription, tvCountContactInviteTitle, tvCountSelectedContacts, tvPermissionTitle, tvReferralAmount, tvReferralAmountDescription, tvReferralLink, tvReferralSendLink, tvSearch, tvSearchResult, tvTitle, tvTitleAmount);
        }
        // Reached only through a break; for example, a missing tvSearch gives a message ending
        // with id/tvSearch, because getResourceName returns package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
