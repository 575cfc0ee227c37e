/*
 * Binds the change-password layout, whose root is a ChangePasswordByEmailView, to two password
 * inputs, the TextInputLayout around each, and a ProgressView. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds each of the five children by id in a fixed order.
 * It returns the binding only when all are present, and otherwise throws with the first missing
 * id's resource name. Each input and its layout are separate fields found independently, so
 * neither reference is obtained through the other.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.profile.ChangePasswordByEmailView;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.ProgressView;

public final class ProfileChangePasswordByEmailBinding implements ViewBinding {
    @NonNull
    private final ChangePasswordByEmailView rootView;

    @NonNull
    public final MKAppCompatEditText newPasswordAgainInput;

    @NonNull
    public final TextInputLayout newPasswordAgainLayout;

    @NonNull
    public final MKAppCompatEditText newPasswordInput;

    @NonNull
    public final TextInputLayout newPasswordInputLayout;

    @NonNull
    public final ProgressView progressView;

    private ProfileChangePasswordByEmailBinding(@NonNull ChangePasswordByEmailView rootView,
            @NonNull MKAppCompatEditText newPasswordAgainInput,
            @NonNull TextInputLayout newPasswordAgainLayout,
            @NonNull MKAppCompatEditText newPasswordInput,
            @NonNull TextInputLayout newPasswordInputLayout,
            @NonNull ProgressView progressView) {
        this.rootView = rootView;
        this.newPasswordAgainInput = newPasswordAgainInput;
        this.newPasswordAgainLayout = newPasswordAgainLayout;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordInputLayout = newPasswordInputLayout;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ChangePasswordByEmailView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileChangePasswordByEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the layout are left unapplied until a
        // caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileChangePasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. The parent, when non-null, only lets the inflater
        // produce fitting layout parameters, and attaching is a separate step below.
        View root = inflater.inflate(R.layout.profile_change_password_by_email, parent, false);
        // Passing attachToParent as true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileChangePasswordByEmailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup exits this labeled block by break. id is left holding the id tried last,
        // so the code after the block can report exactly which view was missing.
        missingId: {
            id = R.id.new_password_again_input;
            // Each input is searched from the root by its own id rather than through its
            // TextInputLayout. findChildViewById covers descendants only and returns null if the
            // id is absent.
            MKAppCompatEditText newPasswordAgainInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordAgainInput == null) {
                break missingId;
            }

            // For example, if the second layout is missing, newPasswordAgainInput is found first.
            // id then becomes R.id.new_password_again_layout, its lookup returns null, and the
            // error names that id.
            id = R.id.new_password_again_layout;
            TextInputLayout newPasswordAgainLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordAgainLayout == null) {
                break missingId;
            }

            id = R.id.new_password_input;
            MKAppCompatEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.new_password_input_layout;
            TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInputLayout == null) {
                break missingId;
            }

            // The progress view is checked last, so it can only be reported as missing after all
            // four password views were found.
            id = R.id.progress_view;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // This line is reached only after all five lookups succeed. A root that is not a
            // ChangePasswordByEmailView makes this cast throw.
            return new ProfileChangePasswordByEmailBinding((ChangePasswordByEmailView) rootView,
                    newPasswordAgainInput, newPasswordAgainLayout, newPasswordInput, newPasswordInputLayout,
                    progressView);
        }
        // getResourceName turns the failing numeric id into its package:type/entry name, and the
        // binding is never built with a missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
