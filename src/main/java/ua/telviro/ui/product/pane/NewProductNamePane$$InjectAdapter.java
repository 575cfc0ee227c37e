/*
 * Lets Dagger's object graph fill the five @Inject fields of NewProductNamePane. The linker first
 * calls attach, which looks up one binding per field by its key string. getDependencies then
 * reports those bindings so the graph can link them. injectMembers finally takes one instance from
 * each binding and writes it into the pane's package-private fields. attach must run before
 * injectMembers, because the binding fields stay null until then.
 */
package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.product.ProductTitleToolbar;

/**
 * A binding representing a type that can be injected.
 */
public final class NewProductNamePane$$InjectAdapter extends Binding<NewProductNamePane> {
    /**
     * Each field holds the linked binding for the pane field of the same name and is filled only
     * by attach.
     */
    private Binding<AuthController> authController;
    private Binding<BuyController> buyController;
    private Binding<WeakReference<BaseFragment>> mBaseFragment;
    private Binding<ProductTitleToolbar> mTitleView;
    private Binding<ProfileController> profileController;

    public NewProductNamePane$$InjectAdapter() {
        // A null provide key with a "members/" key makes this a members-only binding: it injects
        // into an existing pane but cannot construct one, and false marks it as not a singleton.
        super(null, "members/ua.telviro.ui.product.pane.NewProductNamePane", false, NewProductNamePane.class);
    }

    @Override // dagger.internal.Binding
    public void attach(Linker linker) {
        this.buyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", NewProductNamePane.class, getClass().getClassLoader());
        // The key keeps the generic argument, so the graph needs a binding for
        // WeakReference<BaseFragment> itself, not a bare WeakReference.
        this.mBaseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", NewProductNamePane.class, getClass().getClassLoader());
        this.mTitleView = (Binding<ProductTitleToolbar>) linker.requestBinding("ua.telviro.ui.product.ProductTitleToolbar", NewProductNamePane.class, getClass().getClassLoader());
        this.profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", NewProductNamePane.class, getClass().getClassLoader());
        this.authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", NewProductNamePane.class, getClass().getClassLoader());
    }

    @Override // dagger.internal.Binding
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five go into the members-injection set and none into getBindings, since the pane is
        // only field-injected here.
        injectMembersBindings.add(this.buyController);
        injectMembersBindings.add(this.mBaseFragment);
        injectMembersBindings.add(this.mTitleView);
        injectMembersBindings.add(this.profileController);
        injectMembersBindings.add(this.authController);
    }

    @Override // dagger.internal.Binding
    public void injectMembers(NewProductNamePane object) {
        object.buyController = this.buyController.get();
        object.mBaseFragment = this.mBaseFragment.get();
        object.mTitleView = this.mTitleView.get();
        object.profileController = this.profileController.get();
        object.authController = this.authController.get();
    }
}
