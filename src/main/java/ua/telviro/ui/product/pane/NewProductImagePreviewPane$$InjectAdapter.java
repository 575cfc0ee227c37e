package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.wishlist.WishlistController;

/**
 * Dagger 1 binding that injects the wishlist and auth controllers into the image pane's fields.
 */
public final class NewProductImagePreviewPane$$InjectAdapter extends Binding<NewProductImagePreviewPane> {
    private Binding<WishlistController> wishlistController;
    private Binding<AuthController> authController;

    public NewProductImagePreviewPane$$InjectAdapter() {
        super(null, "members/ua.telviro.ui.product.pane.NewProductImagePreviewPane", false, NewProductImagePreviewPane.class);
    }
    @Override
    public void attach(Linker linker) {
        // The keys are the full class names of the field types; if one changes without the other,
        // linking fails.
        wishlistController = (Binding<WishlistController>)linker.requestBinding("ua.telviro.data.wishlist.WishlistController", NewProductImagePreviewPane.class, getClass().getClassLoader());
        authController = (Binding<AuthController>)linker.requestBinding("ua.telviro.data.auth.AuthController", NewProductImagePreviewPane.class, getClass().getClassLoader());
    }
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are member injections and the constructor has no dependencies, so nothing goes into
        // getBindings.
        injectMembersBindings.add(wishlistController);
        injectMembersBindings.add(authController);
    }
    @Override
    public void injectMembers(NewProductImagePreviewPane object) {
        // Each field is set from its binding's get(), so whether one instance is shared depends on
        // that binding's scope.
        object.wishlistController = wishlistController.get();
        object.authController = authController.get();
    }
}
