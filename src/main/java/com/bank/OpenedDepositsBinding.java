/*
 * Turns an inflated opened_deposits view tree into an object whose fields point at its child
 * views. Both inflate overloads end in bind, which looks up each required id in a fixed order. It
 * wraps the layoutProgress, toolbar and viewBinding views in their own nested bindings and passes
 * everything to the private constructor. If any id is not found, bind throws instead of returning
 * a partial object, so every public field of a returned instance was found in the tree. The
 * instance only holds references and does no work after construction.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.opened_deposits: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class OpenedDepositsBinding implements ViewBinding {
    /**
     * The view bind received, returned by getRoot; bind casts it to LinearLayout, so a layout
     * whose top element is another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not the raw view but a nested binding built by ProgressBinding.bind from the view with id
     * layoutProgress.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnOpenDeposit;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final View contentView;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final AppCompatEditText etIban;

    @NonNull
    public final AppCompatEditText etInn;

    @NonNull
    public final AppCompatEditText etPassport;

    @NonNull
    public final AppCompatEditText etPassportPrc;

    @NonNull
    public final AppCompatEditText etActualPayeeName;

    @NonNull
    public final AppCompatEditText etReceiverName;

    /**
     * Nested binding built by FragmentSaveTemplateBinding.bind from the view with id toolbar.
     */
    @NonNull
    public final FragmentSaveTemplateBinding toolbar;

    @NonNull
    public final LinearLayout llSwitchContainer;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final View getString;

    @NonNull
    public final View requireActivity;

    @NonNull
    public final View p2pSuccess;

    /**
     * Nested binding built by CreditProductBinding.bind from the view with id viewBinding.
     */
    @NonNull
    public final CreditProductBinding viewBinding;

    /**
     * Arguments are positional and several share a type, such as the six AppCompatEditText fields,
     * so swapping two of them still compiles but binds a field to the wrong view; the order must
     * match the call at the end of bind.
     */
    private OpenedDepositsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnOpenDeposit,
            @NonNull AppCompatTextView tvFee,
            @NonNull View contentView,
            @NonNull MaterialButton btnSend,
            @NonNull AppCompatEditText etIban,
            @NonNull AppCompatEditText etInn,
            @NonNull AppCompatEditText etPassport,
            @NonNull AppCompatEditText etPassportPrc,
            @NonNull AppCompatEditText etActualPayeeName,
            @NonNull AppCompatEditText etReceiverName,
            @NonNull FragmentSaveTemplateBinding toolbar,
            @NonNull LinearLayout llSwitchContainer,
            @NonNull MaterialButton btnNext,
            @NonNull View getString,
            @NonNull View requireActivity,
            @NonNull View p2pSuccess,
            @NonNull CreditProductBinding viewBinding) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.btnOpenDeposit = btnOpenDeposit;
        this.tvFee = tvFee;
        this.contentView = contentView;
        this.btnSend = btnSend;
        this.etIban = etIban;
        this.etInn = etInn;
        this.etPassport = etPassport;
        this.etPassportPrc = etPassportPrc;
        this.etActualPayeeName = etActualPayeeName;
        this.etReceiverName = etReceiverName;
        this.toolbar = toolbar;
        this.llSwitchContainer = llSwitchContainer;
        this.btnNext = btnNext;
        this.getString = getString;
        this.requireActivity = requireActivity;
        this.p2pSuccess = p2pSuccess;
        this.viewBinding = viewBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the new tree is attached nowhere and its root gets no layout
     * params from a parent.
     */
    @NonNull
    public static OpenedDepositsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenedDepositsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root, which bind
        // needs; a given parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.opened_deposits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree that is already inflated, such as a fragment's view; it inflates nothing
     * itself.
     */
    @NonNull
    public static OpenedDepositsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The order of these lookups decides which id is reported when several are absent: a
            // tree lacking both tvFee and etIban reports tvFee, which is checked first.
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Built only after the null check, so the nested bind always receives a view that was
            // found.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnOpenDeposit;
            MaterialButton btnOpenDeposit = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDeposit == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.etIban;
            AppCompatEditText etIban = ViewBindings.findChildViewById(rootView, id);
            if (etIban == null) {
                break missingId;
            }

            id = R.id.etInn;
            AppCompatEditText etInn = ViewBindings.findChildViewById(rootView, id);
            if (etInn == null) {
                break missingId;
            }

            id = R.id.etPassport;
            AppCompatEditText etPassport = ViewBindings.findChildViewById(rootView, id);
            if (etPassport == null) {
                break missingId;
            }

            id = R.id.etPassportPrc;
            AppCompatEditText etPassportPrc = ViewBindings.findChildViewById(rootView, id);
            if (etPassportPrc == null) {
                break missingId;
            }

            id = R.id.etActualPayeeName;
            AppCompatEditText etActualPayeeName = ViewBindings.findChildViewById(rootView, id);
            if (etActualPayeeName == null) {
                break missingId;
            }

            id = R.id.etReceiverName;
            AppCompatEditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            FragmentSaveTemplateBinding binding_toolbar = FragmentSaveTemplateBinding.bind(toolbar);

            id = R.id.llSwitchContainer;
            LinearLayout llSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchContainer == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.getString;
            View getString = ViewBindings.findChildViewById(rootView, id);
            if (getString == null) {
                break missingId;
            }

            id = R.id.requireActivity;
            View requireActivity = ViewBindings.findChildViewById(rootView, id);
            if (requireActivity == null) {
                break missingId;
            }

            id = R.id.p2pSuccess;
            View p2pSuccess = ViewBindings.findChildViewById(rootView, id);
            if (p2pSuccess == null) {
                break missingId;
            }

            id = R.id.viewBinding;
            View viewBinding = ViewBindings.findChildViewById(rootView, id);
            if (viewBinding == null) {
                break missingId;
            }
            CreditProductBinding binding_viewBinding = CreditProductBinding.bind(viewBinding);

            // Reached only when all eighteen lookups succeeded; the nested bindings go in where
            // their raw views were found.
            return new OpenedDepositsBinding((LinearLayout) rootView, binding_layoutProgress, btnOpenDeposit, tvFee, contentView, btnSend, etIban, etInn, etPassport, etPassportPrc, etActualPayeeName, etReceiverName, binding_toolbar, llSwitchContainer, btnNext, getString, requireActivity, p2pSuccess, binding_viewBinding);
        }
        // getResourceName turns the numeric id into its full resource name, ending in ":id/tvFee"
        // for the tvFee case, so the message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches it, so it reaches whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
