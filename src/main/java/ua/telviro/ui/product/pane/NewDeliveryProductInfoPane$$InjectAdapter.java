/*
 * Fills a NewDeliveryProductInfoPane's RestApi and ProfileController fields through Dagger's
 * binding API. attach asks the Linker for each binding by its fully qualified type key,
 * getDependencies lists both as members-injection dependencies, and injectMembers assigns each
 * binding's get() result to the pane's package-visible field. attach must run before
 * injectMembers, because both binding fields stay null until it does.
 */
package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;

public final class NewDeliveryProductInfoPane$$InjectAdapter extends Binding<NewDeliveryProductInfoPane> {
    private Binding<RestApi> mRestApi;
    private Binding<ProfileController> mProfileController;

    public NewDeliveryProductInfoPane$$InjectAdapter() {
        // The null provide key and the members/ key mean this binding only injects an existing
        // pane and never constructs one.
        super(null, "members/ua.telviro.ui.product.pane.NewDeliveryProductInfoPane", false, NewDeliveryProductInfoPane.class);
    }
    @Override
    public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>)linker.requestBinding("ua.telviro.data.rest.RestApi", NewDeliveryProductInfoPane.class, getClass().getClassLoader());
        mProfileController = (Binding<ProfileController>)linker.requestBinding("ua.telviro.data.profile.ProfileController", NewDeliveryProductInfoPane.class, getClass().getClassLoader());
    }
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mRestApi);
        injectMembersBindings.add(mProfileController);
    }
    @Override
    public void injectMembers(NewDeliveryProductInfoPane object) {
        object.mRestApi = mRestApi.get();
        object.mProfileController = mProfileController.get();
    }
}
