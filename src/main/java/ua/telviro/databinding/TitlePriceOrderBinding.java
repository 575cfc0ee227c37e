/*
 * Binds a title layout with a single text child, found by the platform's android.R.id.text1 id.
 * inflate creates the tree, attaches it to a parent if asked, and calls bind, which either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * A view binding class for a layout <code>/res/layout/title_price_order.xml</code>.
 */
public final class TitlePriceOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MKTextView text1;

    /**
     * Private; only bind creates instances, after text1 has been found.
     */
    private TitlePriceOrderBinding(@NonNull LinearLayout rootView, @NonNull MKTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitlePriceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitlePriceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below, never by the inflater itself.
        View root = inflater.inflate(R.layout.title_price_order, parent, false);
        // Needs a non-null parent whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitlePriceOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id comes from the framework's android.R rather than the app's R, so the layout
            // must use that platform id.
            id = android.R.id.text1;
            MKTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TitlePriceOrderBinding((LinearLayout) rootView, text1);
        }
        // Resolves the framework id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
