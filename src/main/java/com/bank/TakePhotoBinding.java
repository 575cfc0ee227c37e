/*
 * Wraps the fragment_take_photo_camera_x view tree, whose root is a CoordinatorLayout, giving
 * callers a camera PreviewView, mask and control images, info blocks, a set of text views and a
 * nested ProgressBinding. The inflate overloads feed the inflated root to bind. bind checks
 * twenty-two ids in the constructor's order and stops at the first that is absent, throwing a
 * NullPointerException with that id's resource name. The constructor is public and, besides
 * storing its arguments, does one lookup of its own for tvShowInfo, which bind never checks.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_take_photo_camera_x: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class TakePhotoBinding implements ViewBinding {
    /**
     * Typed CoordinatorLayout, the class bind casts the root to; getRoot returns it as that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clPhotoMask;

    @NonNull
    public final AppCompatImageView ivBorder;

    @NonNull
    public final AppCompatImageView ivFlash;

    @NonNull
    public final AppCompatImageView ivMask;

    @NonNull
    public final AppCompatImageView ivMoreInfo;

    @NonNull
    public final AppCompatImageView ivTakePhoto;

    @NonNull
    public final LinearLayout llMoreInfoBlock;

    @NonNull
    public final LinearLayout llShowInfo;

    @NonNull
    public final LinearLayout mcvInfo;

    /**
     * A nested binding over the view found under R.id.progress, so callers reach that included
     * layout's views through it.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final PreviewView pvCamera;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvInfoDocDescription1;

    @NonNull
    public final AppCompatTextView tvInfoDocDescription2;

    @NonNull
    public final AppCompatTextView tvInfoDocDescription3;

    @NonNull
    public final AppCompatTextView tvInfoDocDescriptionError1;

    @NonNull
    public final AppCompatTextView tvInfoDocDescriptionError2;

    @NonNull
    public final AppCompatTextView tvInfoDocDescriptionError3;

    @NonNull
    public final AppCompatTextView tvInfoDocErrorTitle;

    @NonNull
    public final AppCompatTextView tvInfoDocTitle;

    @NonNull
    public final AppCompatTextView tvShowMoreInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Not a constructor parameter: the constructor fills it by its own lookup under rootView, and
     * bind does not list R.id.tvShowInfo, so its absence never raises the missing-view exception.
     */
    @NonNull
    public final AppCompatTextView tvShowInfo;

    /**
     * Public, so an instance can also be built from views a caller already holds, not only through
     * bind. Its twenty-three parameters include eleven AppCompatTextView and five
     * AppCompatImageView, so two swapped arguments of one type still compile.
     */
    public TakePhotoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clPhotoMask,
            @NonNull AppCompatImageView ivBorder,
            @NonNull AppCompatImageView ivFlash,
            @NonNull AppCompatImageView ivMask,
            @NonNull AppCompatImageView ivMoreInfo,
            @NonNull AppCompatImageView ivTakePhoto,
            @NonNull LinearLayout llMoreInfoBlock,
            @NonNull LinearLayout llShowInfo,
            @NonNull LinearLayout mcvInfo,
            @NonNull ProgressBinding progress,
            @NonNull PreviewView pvCamera,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvInfoDocDescription1,
            @NonNull AppCompatTextView tvInfoDocDescription2,
            @NonNull AppCompatTextView tvInfoDocDescription3,
            @NonNull AppCompatTextView tvInfoDocDescriptionError1,
            @NonNull AppCompatTextView tvInfoDocDescriptionError2,
            @NonNull AppCompatTextView tvInfoDocDescriptionError3,
            @NonNull AppCompatTextView tvInfoDocErrorTitle,
            @NonNull AppCompatTextView tvInfoDocTitle,
            @NonNull AppCompatTextView tvShowMoreInfo,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clPhotoMask = clPhotoMask;
        this.ivBorder = ivBorder;
        this.ivFlash = ivFlash;
        this.ivMask = ivMask;
        this.ivMoreInfo = ivMoreInfo;
        this.ivTakePhoto = ivTakePhoto;
        this.llMoreInfoBlock = llMoreInfoBlock;
        this.llShowInfo = llShowInfo;
        this.mcvInfo = mcvInfo;
        this.progress = progress;
        this.pvCamera = pvCamera;
        this.tvDescription = tvDescription;
        this.tvInfoDocDescription1 = tvInfoDocDescription1;
        this.tvInfoDocDescription2 = tvInfoDocDescription2;
        this.tvInfoDocDescription3 = tvInfoDocDescription3;
        this.tvInfoDocDescriptionError1 = tvInfoDocDescriptionError1;
        this.tvInfoDocDescriptionError2 = tvInfoDocDescriptionError2;
        this.tvInfoDocDescriptionError3 = tvInfoDocDescriptionError3;
        this.tvInfoDocErrorTitle = tvInfoDocErrorTitle;
        this.tvInfoDocTitle = tvInfoDocTitle;
        this.tvShowMoreInfo = tvShowMoreInfo;
        // Every passed-in view is stored before the extra lookup that follows; that lookup reads
        // only rootView, so it does not depend on these assignments.
        this.tvTitle = tvTitle;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.tvShowInfo = ViewBindings.findChildViewById(rootView, R.id.tvShowInfo);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the root cast in bind, or whatever CoordinatorLayout a direct caller of the
        // public constructor passed.
        return rootView;
    }

    @NonNull
    public static TakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have nothing to resolve against
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TakePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added afterwards by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_take_photo_camera_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the root whether or not it was attached, so the lookups search the same
        // subtree either way.
        return bind(root);
    }

    @NonNull
    public static TakePhotoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups follow the constructor order, so of several missing views only the first is
            // reported: without both ivFlash and pvCamera, id stays R.id.ivFlash.
            id = R.id.clPhotoMask;
            ConstraintLayout clPhotoMask = ViewBindings.findChildViewById(rootView, id);
            if (clPhotoMask == null) {
                break missingId;
            }

            id = R.id.ivBorder;
            AppCompatImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivBorder == null) {
                break missingId;
            }

            id = R.id.ivFlash;
            AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.ivMask;
            AppCompatImageView ivMask = ViewBindings.findChildViewById(rootView, id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.ivMoreInfo;
            AppCompatImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreInfo == null) {
                break missingId;
            }

            id = R.id.ivTakePhoto;
            AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePhoto == null) {
                break missingId;
            }

            id = R.id.llMoreInfoBlock;
            LinearLayout llMoreInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (llMoreInfoBlock == null) {
                break missingId;
            }

            id = R.id.llShowInfo;
            LinearLayout llShowInfo = ViewBindings.findChildViewById(rootView, id);
            if (llShowInfo == null) {
                break missingId;
            }

            id = R.id.mcvInfo;
            LinearLayout mcvInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvInfo == null) {
                break missingId;
            }

            // progress is the only id here whose view is wrapped rather than stored as found.
            id = R.id.progress;
            // Fetched as plain View because the binding keeps a ProgressBinding over it, not the
            // view.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Built before pvCamera and the text views are looked up, so it exists even when one
            // of them is missing and bind then throws.
            ProgressBinding progress = ProgressBinding.bind(progressView);

            id = R.id.pvCamera;
            PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
            if (pvCamera == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvInfoDocDescription1;
            AppCompatTextView tvInfoDocDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDocDescription1 == null) {
                break missingId;
            }

            id = R.id.tvInfoDocDescription2;
            AppCompatTextView tvInfoDocDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDocDescription2 == null) {
                break missingId;
            }

            id = R.id.tvInfoDocDescription3;
            AppCompatTextView tvInfoDocDescription3 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDocDescription3 == null) {
                break missingId;
            }

            id = R.id.tvInfoDocDescriptionError1;
            AppCompatTextView tvInfoDocDescriptionError1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDocDescriptionError1 == null) {
                break missingId;
            }

            id = R.id.tvInfoDocDescriptionError2;
            AppCompatTextView tvInfoDocDescriptionError2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDocDescriptionError2 == null) {
                break missingId;
            }

            id = R.id.tvInfoDocDescriptionError3;
            AppCompatTextView tvInfoDocDescriptionError3 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDocDescriptionError3 == null) {
                break missingId;
            }

            id = R.id.tvInfoDocErrorTitle;
            AppCompatTextView tvInfoDocErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDocErrorTitle == null) {
                break missingId;
            }

            id = R.id.tvInfoDocTitle;
            AppCompatTextView tvInfoDocTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDocTitle == null) {
                break missingId;
            }

            id = R.id.tvShowMoreInfo;
            AppCompatTextView tvShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMoreInfo == null) {
                break missingId;
            }

            // tvTitle is the last required id; once it is found every local passed to the
            // constructor below is non-null.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Passes the nested ProgressBinding where the progress view sits in the order; the
            // cast throws ClassCastException if the root is not a CoordinatorLayout.
            return new TakePhotoBinding((CoordinatorLayout) rootView, clPhotoMask, ivBorder, ivFlash, ivMask, ivMoreInfo, ivTakePhoto, llMoreInfoBlock, llShowInfo, mcvInfo, progress, pvCamera, tvDescription, tvInfoDocDescription1, tvInfoDocDescription2, tvInfoDocDescription3, tvInfoDocDescriptionError1, tvInfoDocDescriptionError2, tvInfoDocDescriptionError3, tvInfoDocErrorTitle, tvInfoDocTitle, tvShowMoreInfo, tvTitle);
        }
        // id is the one whose lookup failed; getResourceName yields a package:id/entry name, so a
        // missing tvInfoDocTitle shows as ending in id/tvInfoDocTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException although nothing here was dereferenced; the only detail
        // for callers is the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
