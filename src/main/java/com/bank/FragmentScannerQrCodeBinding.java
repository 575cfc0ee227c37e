/*
 * Exposes the QR scanner screen's ConstraintLayout root, its toolbar, back icon, title text and a
 * CameraX PreviewView. inflate creates the tree and passes it to bind, which resolves the four ids
 * in order and throws, naming the first one that is absent.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_scanner_qr_code: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentScannerQrCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Only the reference is stored; nothing in this class connects the PreviewView to a camera.
     */
    @NonNull
    public final PreviewView pwCamera;

    @NonNull
    public final AppCompatTextView tvQrScanner;

    /**
     * Public, so code other than bind may build the binding from views of its own; no argument is
     * checked.
     */
    public FragmentScannerQrCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull PreviewView pwCamera,
            @NonNull AppCompatTextView tvQrScanner) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.pwCamera = pwCamera;
        this.tvQrScanner = tvQrScanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScannerQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent supplies only layout params; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_scanner_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScannerQrCodeBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // clToolBar is checked before ivBack, so with both missing the message names
            // clToolBar.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pwCamera;
            // The view under this id must be a PreviewView; a view of another class throws
            // ClassCastException on assignment rather than reaching the missingId path.
            PreviewView pwCamera = ViewBindings.findChildViewById(rootView, id);
            if (pwCamera == null) {
                break missingId;
            }

            id = R.id.tvQrScanner;
            AppCompatTextView tvQrScanner = ViewBindings.findChildViewById(rootView, id);
            if (tvQrScanner == null) {
                break missingId;
            }

            // Reached when all four lookups return views; the root cast requires a
            // ConstraintLayout.
            return new FragmentScannerQrCodeBinding((ConstraintLayout) rootView, clToolBar, ivBack, pwCamera, tvQrScanner);
        }
        // getResourceName turns the saved id into package:type/entry; for example, a missing
        // pwCamera gives a message ending with id/pwCamera.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
