/*
 * Dagger binding for BasketActivity. attach looks up bindings for TitleView, the IntPreference
 * qualified by @BasketSizePreference, BasketController and BaseActivity's members. injectMembers
 * copies each value into the activity and then injects the superclass fields. attach must run
 * before injectMembers or get.
 */
package ua.telviro.ui.basket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

public final class BasketActivity$$InjectAdapter extends Binding<BasketActivity> implements MembersInjector<BasketActivity>, Provider<BasketActivity> {
    private Binding<TitleView> titleView;
    private Binding<IntPreference> basketSizePreference;
    private Binding<BasketController> basketController;
    private Binding<BaseActivity> supertype;

    public BasketActivity$$InjectAdapter() {
        // The false argument makes this binding not a singleton, so each get builds a new
        // activity.
        super("ua.telviro.ui.basket.BasketActivity", "members/ua.telviro.ui.basket.BasketActivity", false, BasketActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        titleView = (Binding<TitleView>)linker.requestBinding("ua.telviro.ui.view.TitleView", BasketActivity.class, getClass().getClassLoader());
        // The key includes the qualifier annotation, so only a binding provided with
        // @BasketSizePreference satisfies it, not a plain IntPreference.
        basketSizePreference = (Binding<IntPreference>)linker.requestBinding("@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference", BasketActivity.class, getClass().getClassLoader());
        basketController = (Binding<BasketController>)linker.requestBinding("ua.telviro.data.basket.BasketController", BasketActivity.class, getClass().getClassLoader());

        // The superclass members binding is requested with mustHaveInjections false and library
        // true.
        supertype = (Binding<BaseActivity>)linker.requestBinding("members/ua.telviro.ui.BaseActivity", BasketActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public BasketActivity get() {
        BasketActivity result = new BasketActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only member-injection dependencies are reported. The activity is built with its
        // no-argument constructor, so getBindings gets nothing.
        injectMembersBindings.add(titleView);
        injectMembersBindings.add(basketSizePreference);
        injectMembersBindings.add(basketController);

        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(BasketActivity object) {
        object.titleView = titleView.get();
        object.basketSizePreference = basketSizePreference.get();
        object.basketController = basketController.get();

        supertype.injectMembers(object);

    }

}
