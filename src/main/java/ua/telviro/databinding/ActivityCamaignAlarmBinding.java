/*
 * Binds a campaign alarm layout rooted at a LinearLayout with a description text and a
 * go-to-campaign button. Inflation always ends in bind, which finds both children by id before
 * constructing the binding, so callers can use the fields without null checks.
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
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class ActivityCamaignAlarmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MKTextView description;

    @NonNull
    public final MKButton goToCampaign;

    private ActivityCamaignAlarmBinding(@NonNull LinearLayout rootView,
            @NonNull MKTextView description, @NonNull MKButton goToCampaign) {
        this.rootView = rootView;
        this.description = description;
        this.goToCampaign = goToCampaign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCamaignAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCamaignAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then adds the root by hand, so bind gets the inflated
        // LinearLayout rather than the parent. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_camaign_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCamaignAlarmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run description first, then the button. If both are absent the reported id is
        // description, because the block is left at the first failure.
        missingId: {
            id = R.id.description;
            MKTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.go_to_campaign;
            MKButton goToCampaign = ViewBindings.findChildViewById(rootView, id);
            if (goToCampaign == null) {
                break missingId;
            }

            return new ActivityCamaignAlarmBinding((LinearLayout) rootView, description,
                    goToCampaign);
        }
        // The numeric id becomes its resource name here so the exception identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
