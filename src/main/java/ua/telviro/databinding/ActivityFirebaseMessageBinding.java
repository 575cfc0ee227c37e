/*
 * Binds a layout whose root is a FirebaseMessageView and whose required children are a button, an
 * image and a message text. Either inflate method delegates to bind. bind checks the three
 * children by id in that order and constructs the binding only when all are present.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.main.FirebaseMessageView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ActivityFirebaseMessageBinding implements ViewBinding {
    @NonNull
    private final FirebaseMessageView rootView;

    @NonNull
    public final MKButton button;

    @NonNull
    public final MKImageView image;

    @NonNull
    public final MKTextView message;

    /**
     * Private so that bind, after its lookups, is the only way to obtain an instance with all
     * fields set.
     */
    private ActivityFirebaseMessageBinding(@NonNull FirebaseMessageView rootView,
            @NonNull MKButton button, @NonNull MKImageView image, @NonNull MKTextView message) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.message = message;
    }

    @Override
    @NonNull
    public FirebaseMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirebaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirebaseMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here but false for attaching lets the parent shape the root's layout
        // parameters while the return value stays the root. Attaching, if asked, happens next and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_firebase_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirebaseMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.button;
            MKButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image;
            MKImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            MKTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The cast requires bind's argument to be a FirebaseMessageView; any other root throws
            // ClassCastException even after all three children were found.
            return new ActivityFirebaseMessageBinding((FirebaseMessageView) rootView, button, image,
                    message);
        }
        // Reached only through a break. id holds the first failed lookup, so a layout missing both
        // image and message reports image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
