/*
 * View binding for a swipeable template list item. inflate loads layout_template_item without
 * attaching it to parent, looks up each child by ID, and throws a NullPointerException naming the
 * first missing ID. Several views are stored under two field names, so callers using either name
 * read the same instances. getRoot returns the SwipeRevealLayout at the root of the inflated
 * layout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rebbix.telviro.R;

public final class TemplateItemBinding implements ViewBinding {

    @NonNull
    public final SwipeRevealLayout swipeRoot;

    @NonNull
    public final SwipeRevealLayout rootView;


    /**
     * Filled by a second lookup of the same ID as templateContainer, so both fields hold one view.
     */
    @NonNull

    public final LinearLayout llTemplateContainer;


    /**
     * Filled by a second lookup of the clEditTemplate ID, so it holds the same view as
     * editContainer.
     */
    @NonNull

    public final CoordinatorLayout clEditTemplate;


    /**
     * Filled by a second lookup of the clDeleteTemplate ID, so it holds the same view as
     * deleteContainer.
     */
    @NonNull

    public final CoordinatorLayout clDeleteTemplate;

    @NonNull
    public final CoordinatorLayout deleteContainer;

    @NonNull
    public final CoordinatorLayout editContainer;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final LinearLayout templateContainer;

    @NonNull
    public final AppCompatTextView initialsText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView titleText;

    // Names other callers read; each holds the same view as the constructor argument named in it.
    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvInitials;

    @NonNull
    public final AppCompatTextView tvTemplateDescription;

    @NonNull
    public final AppCompatTextView tvTemplateName;

    /**
     * Parameter order: root, delete and edit containers, logo, container, root again, then the
     * initials, description and title texts, then the three repeated lookups. The logo and the
     * three texts each fill two fields.
     */
    public TemplateItemBinding(@NonNull SwipeRevealLayout swipeRevealLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull SwipeRevealLayout swipeRevealLayout2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3,

            @NonNull CoordinatorLayout clDeleteTemplate,

            @NonNull CoordinatorLayout clEditTemplate,

            @NonNull LinearLayout llTemplateContainer) {

    
    this.llTemplateContainer = llTemplateContainer;

    
    this.clEditTemplate = clEditTemplate;

    
    this.clDeleteTemplate = clDeleteTemplate;
        this.rootView = swipeRevealLayout;
        this.deleteContainer = coordinatorLayout;
        this.editContainer = coordinatorLayout2;
        this.logoImage = appCompatImageView;
        this.templateContainer = linearLayout;
        this.swipeRoot = swipeRevealLayout2;
        this.initialsText = appCompatTextView;
        this.descriptionText = appCompatTextView2;
        this.titleText = appCompatTextView3;
        this.ivLogo = appCompatImageView;
        this.tvInitials = appCompatTextView;
        this.tvTemplateDescription = appCompatTextView2;
        this.tvTemplateName = appCompatTextView3;
    }

    @NonNull
    public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the caller must add the view to parent; parent still supplies
        // the layout params.
        View rootView = inflater.inflate(R.layout.layout_template_item, parent, false);
        // id always holds the ID being looked up, so the final throw names exactly the missing
        // view; if ivLogo is absent, the chain falls through with id equal to R.id.ivLogo.
        int id = R.id.clDeleteTemplate;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (coordinatorLayout != null) {
            id = R.id.clEditTemplate;
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout2 != null) {
                id = R.id.ivLogo;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView != null) {
                    id = R.id.llTemplateContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        // The root is cast, not looked up, so a layout whose root is another type
                        // throws ClassCastException.
                        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;
                        id = R.id.tvInitials;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView != null) {
                            id = R.id.tvTemplateDescription;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView2 != null) {
                                // The title view uses the tvTemplateTitle ID and is stored as both
                                // titleText and tvTemplateName.
                                id = R.id.tvTemplateTitle;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (appCompatTextView3 != null) {
                                    // These three repeat earlier lookups whose IDs were already
                                    // found by this point; a null here throws with that ID's
                                    // resource name directly.
                                    CoordinatorLayout clDeleteTemplate = ViewBindings.findChildViewById(rootView, R.id.clDeleteTemplate);
                                    if (clDeleteTemplate == null) {
                                    
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clDeleteTemplate)));
                                    }
                                    CoordinatorLayout clEditTemplate = ViewBindings.findChildViewById(rootView, R.id.clEditTemplate);
                                    if (clEditTemplate == null) {
                                    
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clEditTemplate)));
                                    }
                                    LinearLayout llTemplateContainer = ViewBindings.findChildViewById(rootView, R.id.llTemplateContainer);
                                    if (llTemplateContainer == null) {
                                    
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llTemplateContainer)));
                                    }
                                    return new TemplateItemBinding(swipeRevealLayout, coordinatorLayout, coordinatorLayout2, appCompatImageView, linearLayout, swipeRevealLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, clDeleteTemplate, clEditTemplate, llTemplateContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the nested chain returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
