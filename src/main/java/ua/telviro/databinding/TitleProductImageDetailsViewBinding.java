/*
 * Binds the product-image title bar layout, which has a single required child, the imageUp view.
 * The root itself serves as the title container. inflate builds the tree, attaches it to a parent
 * if asked, and calls bind. bind returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

/**
 * A view binding class for a layout <code>/res/layout/title_product_image_details_view.xml</code>.
 */
public final class TitleProductImageDetailsViewBinding implements ViewBinding {
    /**
     * Root of the tree. It is the same instance as mkProductImageTitleContent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageUp;

    /**
     * Never a separate child view; bind passes rootView here, so it is the root under a second
     * name.
     */
    @NonNull
    public final LinearLayout mkProductImageTitleContent;

    /**
     * Private; bind creates instances only after imageUp has been found.
     */
    private TitleProductImageDetailsViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageUp, @NonNull LinearLayout mkProductImageTitleContent) {
        this.rootView = rootView;
        this.imageUp = imageUp;
        this.mkProductImageTitleContent = mkProductImageTitleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleProductImageDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleProductImageDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The addView call below does it when requested.
        View root = inflater.inflate(R.layout.title_product_image_details_view, parent, false);
        // Requires a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleProductImageDetailsViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_up;
            // Only descendants of the root are searched, so the root cannot be found this way.
            // That is why the container field is filled directly from rootView.
            ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
            if (imageUp == null) {
                break missingId;
            }

            // The root view itself is the title content container
            return new TitleProductImageDetailsViewBinding((LinearLayout) rootView, imageUp,
                    (LinearLayout) rootView);
        }
        // Resolves the missing id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
