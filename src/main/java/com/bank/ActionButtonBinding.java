/*
 * Binds an inflated action_button view tree to thirteen final fields of buttons, text fields and
 * an image, with no nested bindings. inflate inflates the layout, attaches it to the parent only
 * on request, and then calls bind. bind searches for each child id in a fixed order and stops at
 * the first one it cannot find, reporting that id by its resource name. Only bind can call the
 * private constructor, so every instance has all thirteen views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.action_button: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ActionButtonBinding implements ViewBinding {
    /**
     * The view passed to bind, exposed through getRoot as a LinearLayout after bind's cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final AppCompatTextView editText;

    @NonNull
    public final AppCompatEditText etTemplateName;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatEditText promoCode;

    @NonNull
    public final AppCompatTextView templateNameInput;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final AppCompatTextView tvInstallmentName;

    /**
     * Private and reached only from bind, which supplies the views in this order once all thirteen
     * lookups have succeeded.
     */
    private ActionButtonBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnAction,
            @NonNull AppCompatTextView editText,
            @NonNull AppCompatEditText etTemplateName,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatEditText promoCode,
            @NonNull AppCompatTextView templateNameInput,
            @NonNull AppCompatEditText etName,
            @NonNull AppCompatEditText input,
            @NonNull MaterialButton actionButton,
            @NonNull AppCompatTextView title,
            @NonNull MaterialButton closeButton,
            @NonNull AppCompatTextView tvInstallmentName) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.editText = editText;
        this.etTemplateName = etTemplateName;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.promoCode = promoCode;
        this.templateNameInput = templateNameInput;
        this.etName = etName;
        this.input = input;
        this.actionButton = actionButton;
        this.title = title;
        this.closeButton = closeButton;
        this.tvInstallmentName = tvInstallmentName;
    }

    /**
     * A covariant override: the root is returned as a LinearLayout instead of ViewBinding's View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so layout parameters declared on the root in the XML are not
     * applied.
     */
    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so the returned view is the layout root; parent only
        // shapes its layout parameters.
        View root = inflater.inflate(R.layout.action_button, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups come after the attach, so if one fails, the root remains in parent.
        return bind(root);
    }

    /**
     * Each block stores the id before searching for it. For example, if ivClose is absent,
     * btnAction, editText, etTemplateName and tvTitle are found first, id holds R.id.ivClose at
     * the break, and the exception text names ivClose's resource.
     */
    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnAction;
            // The found view is cast to MaterialButton at this assignment, so a view of a
            // different class under the id throws ClassCastException here rather than breaking.
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.editText;
            AppCompatTextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.etTemplateName;
            AppCompatEditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (etTemplateName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.promoCode;
            AppCompatEditText promoCode = ViewBindings.findChildViewById(rootView, id);
            if (promoCode == null) {
                break missingId;
            }

            id = R.id.templateNameInput;
            AppCompatTextView templateNameInput = ViewBindings.findChildViewById(rootView, id);
            if (templateNameInput == null) {
                break missingId;
            }

            id = R.id.etName;
            AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.input;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tvInstallmentName;
            AppCompatTextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentName == null) {
                break missingId;
            }

            // Reached only when no lookup broke out; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActionButtonBinding((LinearLayout) rootView, btnAction, editText, etTemplateName, tvTitle, ivClose, promoCode, templateNameInput, etName, input, actionButton, title, closeButton, tvInstallmentName);
        }
        // Gives the id's full name in package:type/entry form; if the id has no resource name,
        // getResourceName throws Resources.NotFoundException first.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception type, so no throws clause spreads to inflate or its callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
