/*
 * Turns the inflated edit-template screen into one object whose fields hand out its views, so
 * callers need not search the tree by id. inflate builds the layout and passes its root to bind,
 * which looks up twenty-seven required ids in a fixed order and throws as soon as one is absent.
 * One of those ids is an included card layout, and bind wraps it in its own binding. Only when
 * every id is found does bind call the private constructor. The constructor stores those views and
 * then does thirteen more lookups itself from the same root, the last of them for the nested
 * progress overlay. The root must be a LinearLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_edit_template_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEditTemplateNewDesignBinding implements ViewBinding {
    /**
     * Kept for getRoot. bind casts the view it is given to LinearLayout, so a layout whose top
     * view has another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * tvTitle and the four fields after it are not constructor parameters. The constructor fetches
     * them from rootView by id, so bind's ordered check does not cover them.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout llP2pReceiverPhoneBlock;

    @NonNull
    public final AppCompatImageView ivScanQR;

    @NonNull
    public final AppCompatEditText etReceiver;

    @NonNull
    public final AppCompatImageView ivScreenBackground;

    /**
     * Wraps the included card layout found under R.id.recipient. bind creates it with
     * CardBinding.bind right after that lookup, so the fields of this binding refer to views
     * inside the include.
     */
    @NonNull
    public final CardBinding recipient;

    @NonNull
    public final AppCompatImageView ivCardSenderBackground;

    @NonNull
    public final LinearLayout llInfoSenderBlock;

    @NonNull
    public final AppCompatTextView tvCardSenderName;

    @NonNull
    public final AppCompatTextView tvCardSenderBalance;

    @NonNull
    public final TextInputLayout tilTemplateAmount;

    @NonNull
    public final AppCompatTextView dialogName;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView cardsList;

    @NonNull
    public final TextInputLayout tilIbanPurpose;

    @NonNull
    public final TextInputLayout tilTemplatePhone;

    @NonNull
    public final TextInputLayout tilTemplateName;

    @NonNull
    public final TextInputLayout tilTemplateCardNumber;

    @NonNull
    public final TextInputLayout tilTemplateCardExpirationDate;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final LinearLayout llHeaderBlock;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialCardView mcvSenderCardBlock;

    @NonNull
    public final MaterialCardView mcvReceiverCardsBlock;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final AppCompatEditText etTemplateName;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etReceiverInput;

    @NonNull
    public final AppCompatEditText etTemplateCardNumber;

    @NonNull
    public final AppCompatEditText etTemplateCardExpirationDate;

    @NonNull
    public final AppCompatEditText etTemplateAmount;

    /**
     * tvUA, ivArrow and etCardNumber are filled by the constructor's own lookups rather than by
     * bind's checks, as are the fields from cardInput down.
     */
    @NonNull
    public final AppCompatTextView tvUA;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatEditText etCardNumber;

    @NonNull
    public final AppCompatEditText etIbanPurpose;

    /** The box round etReceiverInput: its stroke marks the field's focus. */
    @NonNull
    public final MaterialCardView cardInput;

    /** The sender block's card info, and the placeholder shown instead while the senders load (SendersResultHandler). */
    @NonNull
    public final ConstraintLayout clCardInfo;

    /**
     * Looked up by the constructor alongside clCardInfo; bind does not require it.
     */
    @NonNull
    public final MaterialCardView cardInfoVeil;

    /** The placeholder of the receiver block (recipient) while the user's cards load (TemplateListLoadedHandler). */
    @NonNull
    public final MaterialCardView receiverLoadingVeil;

    /** The overlay shown while the edited template is sent (ResultObserver kind 5). */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Private, so instances come only from bind, which calls it after all twenty-seven required
     * lookups succeed. Many parameters share a type, so a swapped argument would still compile;
     * the call in bind must follow this exact order.
     */
    private FragmentEditTemplateNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull CardBinding recipient,
            @NonNull AppCompatImageView ivCardSenderBackground,
            @NonNull LinearLayout llInfoSenderBlock,
            @NonNull AppCompatTextView tvCardSenderName,
            @NonNull AppCompatTextView tvCardSenderBalance,
            @NonNull TextInputLayout tilTemplateAmount,
            @NonNull AppCompatTextView dialogName,
            @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView cardsList,
            @NonNull TextInputLayout tilIbanPurpose,
            @NonNull TextInputLayout tilTemplatePhone,
            @NonNull TextInputLayout tilTemplateName,
            @NonNull TextInputLayout tilTemplateCardNumber,
            @NonNull TextInputLayout tilTemplateCardExpirationDate,
            @NonNull MaterialButton btnSave,
            @NonNull LinearLayout llHeaderBlock,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialCardView mcvSenderCardBlock,
            @NonNull MaterialCardView mcvReceiverCardsBlock,
            @NonNull AppCompatImageView ivClearSearch,
            @NonNull AppCompatEditText etTemplateName,
            @NonNull AppCompatEditText etPhone,
            @NonNull AppCompatEditText etReceiverInput,
            @NonNull AppCompatEditText etTemplateCardNumber,
            @NonNull AppCompatEditText etTemplateCardExpirationDate,
            @NonNull AppCompatEditText etTemplateAmount,
            @NonNull AppCompatEditText etIbanPurpose) {
        this.rootView = rootView;
        // These lookups run on every construction and search the tree under rootView again, after
        // bind has already searched it for the required ids.
        this.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        this.llP2pReceiverPhoneBlock = ViewBindings.findChildViewById(rootView, R.id.llP2pReceiverPhoneBlock);
        this.ivScanQR = ViewBindings.findChildViewById(rootView, R.id.ivScanQR);
        this.etReceiver = ViewBindings.findChildViewById(rootView, R.id.etReceiver);
        this.ivScreenBackground = ViewBindings.findChildViewById(rootView, R.id.ivScreenBackground);
        // recipient arrives already wrapped as a CardBinding by bind.
        this.recipient = recipient;
        this.ivCardSenderBackground = ivCardSenderBackground;
        this.llInfoSenderBlock = llInfoSenderBlock;
        this.tvCardSenderName = tvCardSenderName;
        this.tvCardSenderBalance = tvCardSenderBalance;
        this.tilTemplateAmount = tilTemplateAmount;
        this.dialogName = dialogName;
        this.ivClose = ivClose;
        this.cardsList = cardsList;
        this.tilIbanPurpose = tilIbanPurpose;
        this.tilTemplatePhone = tilTemplatePhone;
        this.tilTemplateName = tilTemplateName;
        this.tilTemplateCardNumber = tilTemplateCardNumber;
        this.tilTemplateCardExpirationDate = tilTemplateCardExpirationDate;
        this.btnSave = btnSave;
        this.llHeaderBlock = llHeaderBlock;
        this.ivBack = ivBack;
        this.mcvSenderCardBlock = mcvSenderCardBlock;
        this.mcvReceiverCardsBlock = mcvReceiverCardsBlock;
        this.ivClearSearch = ivClearSearch;
        this.etTemplateName = etTemplateName;
        this.etPhone = etPhone;
        this.etReceiverInput = etReceiverInput;
        this.etTemplateCardNumber = etTemplateCardNumber;
        this.etTemplateCardExpirationDate = etTemplateCardExpirationDate;
        this.etTemplateAmount = etTemplateAmount;
        this.etIbanPurpose = etIbanPurpose;
        // From here the constructor again does its own lookups, for views that bind does not
        // require.
        this.tvUA = ViewBindings.findChildViewById(rootView, R.id.tvUA);
        this.ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
        this.etCardNumber = ViewBindings.findChildViewById(rootView, R.id.etCardNumber);
        this.cardInput = ViewBindings.findChildViewById(rootView, R.id.cardInput);
        this.clCardInfo = ViewBindings.findChildViewById(rootView, R.id.clCardInfo);
        this.cardInfoVeil = ViewBindings.findChildViewById(rootView, R.id.cardInfoVeil);
        this.receiverLoadingVeil = ViewBindings.findChildViewById(rootView, R.id.receiverLoadingVeil);
        // The view under R.id.layoutProgress is passed straight to ProgressBinding.bind, which
        // wraps the included overlay layout.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
    }

    /**
     * Returns the same root that was inflated or passed to bind; every view in the fields sits
     * under it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent, so the root gets no layout params from a container
     * and is not attached anywhere.
     */
    @NonNull
    public static FragmentEditTemplateNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent so the root's layout params are built for that container, but always
     * with attachToRoot false. It then adds the root to parent itself only when attachToParent is
     * true. Attaching this way keeps the inflated root as the value passed to bind, because
     * LayoutInflater returns the parent instead when it does the attaching.
     */
    @NonNull
    public static FragmentEditTemplateNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_template_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the required-view checks see the tree as it was
        // placed.
        return bind(root);
    }

    /**
     * Checks the required ids one by one and returns a new binding only if every one is present.
     * Otherwise it throws NullPointerException naming the first missing id. rootView must be the
     * layout's root LinearLayout.
     */
    @NonNull
    public static FragmentEditTemplateNewDesignBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can read the last id
        // tried.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // recipient is checked first. The order of checks only decides which id is reported
            // when several are missing; for example, if both recipient and btnSave are absent, the
            // message names recipient.
            id = R.id.recipient;
            View recipient = ViewBindings.findChildViewById(rootView, id);
            if (recipient == null) {
                break missingId;
            }
            // The included layout is wrapped as soon as it is found, before any later id is
            // checked.
            CardBinding binding_recipient = CardBinding.bind(recipient);

            id = R.id.ivCardSenderBackground;
            AppCompatImageView ivCardSenderBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardSenderBackground == null) {
                break missingId;
            }

            id = R.id.llInfoSenderBlock;
            LinearLayout llInfoSenderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llInfoSenderBlock == null) {
                break missingId;
            }

            id = R.id.tvCardSenderName;
            AppCompatTextView tvCardSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderName == null) {
                break missingId;
            }

            id = R.id.tvCardSenderBalance;
            AppCompatTextView tvCardSenderBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderBalance == null) {
                break missingId;
            }

            id = R.id.tilTemplateAmount;
            TextInputLayout tilTemplateAmount = ViewBindings.findChildViewById(rootView, id);
            if (tilTemplateAmount == null) {
                break missingId;
            }

            id = R.id.dialogName;
            AppCompatTextView dialogName = ViewBindings.findChildViewById(rootView, id);
            if (dialogName == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.cardsList;
            RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
            if (cardsList == null) {
                break missingId;
            }

            id = R.id.tilIbanPurpose;
            TextInputLayout tilIbanPurpose = ViewBindings.findChildViewById(rootView, id);
            if (tilIbanPurpose == null) {
                break missingId;
            }

            id = R.id.tilTemplatePhone;
            TextInputLayout tilTemplatePhone = ViewBindings.findChildViewById(rootView, id);
            if (tilTemplatePhone == null) {
                break missingId;
            }

            id = R.id.tilTemplateName;
            TextInputLayout tilTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (tilTemplateName == null) {
                break missingId;
            }

            id = R.id.tilTemplateCardNumber;
            TextInputLayout tilTemplateCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilTemplateCardNumber == null) {
                break missingId;
            }

            id = R.id.tilTemplateCardExpirationDate;
            TextInputLayout tilTemplateCardExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (tilTemplateCardExpirationDate == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.llHeaderBlock;
            LinearLayout llHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderBlock == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mcvSenderCardBlock;
            MaterialCardView mcvSenderCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvSenderCardBlock == null) {
                break missingId;
            }

            id = R.id.mcvReceiverCardsBlock;
            MaterialCardView mcvReceiverCardsBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvReceiverCardsBlock == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.etTemplateName;
            AppCompatEditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (etTemplateName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etReceiverInput;
            AppCompatEditText etReceiverInput = ViewBindings.findChildViewById(rootView, id);
            if (etReceiverInput == null) {
                break missingId;
            }

            id = R.id.etTemplateCardNumber;
            AppCompatEditText etTemplateCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etTemplateCardNumber == null) {
                break missingId;
            }

            id = R.id.etTemplateCardExpirationDate;
            AppCompatEditText etTemplateCardExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (etTemplateCardExpirationDate == null) {
                break missingId;
            }

            id = R.id.etTemplateAmount;
            AppCompatEditText etTemplateAmount = ViewBindings.findChildViewById(rootView, id);
            if (etTemplateAmount == null) {
                break missingId;
            }

            // etIbanPurpose is the last required id. Once it is found, every local above holds a
            // found view.
            id = R.id.etIbanPurpose;
            AppCompatEditText etIbanPurpose = ViewBindings.findChildViewById(rootView, id);
            if (etIbanPurpose == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups succeeded. The cast sets the root's type,
            // and the arguments follow the constructor's parameter order.
            return new FragmentEditTemplateNewDesignBinding((LinearLayout) rootView, binding_recipient, ivCardSenderBackground, llInfoSenderBlock, tvCardSenderName, tvCardSenderBalance, tilTemplateAmount, dialogName, ivClose, cardsList, tilIbanPurpose, tilTemplatePhone, tilTemplateName, tilTemplateCardNumber, tilTemplateCardExpirationDate, btnSave, llHeaderBlock, ivBack, mcvSenderCardBlock, mcvReceiverCardsBlock, ivClearSearch, etTemplateName, etPhone, etReceiverInput, etTemplateCardNumber, etTemplateCardExpirationDate, etTemplateAmount, etIbanPurpose);
        }
        // Reached only by a break, so id holds the first missing id. getResourceName turns that id
        // into its package:type/entry name; for example, a missing tvCardSenderName gives a name
        // ending in id/tvCardSenderName.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries that resource name, so the failure shows which view the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
