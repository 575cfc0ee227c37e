/*
 * Supplies and fills BasketListFragment instances for the Dagger object graph. The attach method
 * asks the linker for the BasketController binding and for the members binding of BaseFragment,
 * and stores both. The get method builds a fragment and passes it to injectMembers, which reads
 * those stored bindings, so attach must run before either get or injectMembers.
 */
package ua.telviro.ui.basket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.basket.BasketController;
import ua.telviro.ui.main.BaseFragment;

public final class BasketListFragment$$InjectAdapter extends Binding<BasketListFragment> implements MembersInjector<BasketListFragment>, Provider<BasketListFragment> {
  private Binding<BasketController> basketController;
  private Binding<BaseFragment> supertype;

  public BasketListFragment$$InjectAdapter() {
    // The fragment is registered under its class name as provide key and under the "members/" key
    // for member injection, and false marks it as not a singleton.
    super("ua.telviro.ui.basket.BasketListFragment", "members/ua.telviro.ui.basket.BasketListFragment", false, BasketListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", BasketListFragment.class, getClass().getClassLoader());
    // The supertype binding fills the fields that BaseFragment itself declares.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", BasketListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public BasketListFragment get() {
    BasketListFragment result = new BasketListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported as member-injection dependencies; get takes no constructor
    // arguments, so it adds nothing to getBindings.
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BasketListFragment object) {
    // The fragment's own field is set first, and then the BaseFragment members are injected.
    object.basketController = basketController.get();
    supertype.injectMembers(object);
  }

}
