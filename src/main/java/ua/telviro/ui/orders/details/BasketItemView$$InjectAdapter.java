/*
 * Supplies BasketItemView with its ReviewController by member injection. attach resolves the
 * controller's binding, getDependencies reports it, and injectMembers assigns it to the view's
 * field.
 */
package ua.telviro.ui.orders.details;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.reviews.ReviewController;

/**
 * A {@code dagger.internal.Binding} implementation.
 *
 */
public final class BasketItemView$$InjectAdapter extends Binding<BasketItemView> {
    /* Used to retrieve dependencies of this binding. */
    private Binding<ReviewController> reviewController;

    /**
     * The null provide key and false singleton flag mean this binding never constructs a view; it
     * only fills fields of a view that already exists.
     */
    public BasketItemView$$InjectAdapter() {
        super(null, "members/ua.telviro.ui.orders.details.BasketItemView", false, ua.telviro.ui.orders.details.BasketItemView.class);
    }

    @Override 
    public void attach(Linker linker) {
        reviewController = (Binding<ReviewController>) linker.requestBinding("ua.telviro.data.reviews.ReviewController", ua.telviro.ui.orders.details.BasketItemView.class, ua.telviro.ui.orders.details.BasketItemView$$InjectAdapter.class.getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(reviewController);
    }

    @Override 
    public void injectMembers(BasketItemView object) {
        // attach must have run first, or reviewController is still null here.
        object.reviewController = reviewController.get();
    }

}
