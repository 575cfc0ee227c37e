/*
 * Supplies field injection for BuyPane through the Dagger 1 runtime. attach asks the linker for
 * one binding per injected field, getDependencies reports those bindings as members-injection
 * dependencies, and injectMembers copies each binding's current value into the matching
 * package-private field of BuyPane. attach must run before injectMembers, because the binding
 * fields stay null until attach has filled them.
 */
package ua.telviro.ui.product.pane;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.BuyController;

public final class BuyPane$$InjectAdapter extends Binding<BuyPane> implements MembersInjector<BuyPane> {
  private Binding<BaseFragment> mBaseFragment;
  private Binding<BuyController> buyController;
  private Binding<BasketController> basketController;
  private Binding<IntPreference> basketSizePreference;

  public BuyPane$$InjectAdapter() {
    // The null provide key, the "members/" key and the false singleton flag make this a
    // members-only binding: it fills in an existing BuyPane and never constructs one.
    super(null, "members/ua.telviro.ui.product.pane.BuyPane", false, BuyPane.class);
  }

  @Override
  public void attach(Linker linker) {
    mBaseFragment = (Binding<BaseFragment>) linker.requestBinding("ua.telviro.ui.main.BaseFragment", BuyPane.class, getClass().getClassLoader());
    buyController = (Binding<BuyController>) linker.requestBinding("ua.telviro.ui.product.BuyController", BuyPane.class, getClass().getClassLoader());
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", BuyPane.class, getClass().getClassLoader());
    // The key carries the BasketSizePreference qualifier, so this resolves the qualified
    // IntPreference binding rather than an unqualified IntPreference.
    basketSizePreference = (Binding<IntPreference>) linker.requestBinding("@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference", BuyPane.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBaseFragment);
    injectMembersBindings.add(buyController);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(basketSizePreference);
  }

  @Override
  public void injectMembers(BuyPane object) {
    object.mBaseFragment = mBaseFragment.get();
    object.buyController = buyController.get();
    object.basketController = basketController.get();
    object.basketSizePreference = basketSizePreference.get();
  }
}
