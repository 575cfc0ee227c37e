/*
 * Supplies BasketFragment to the object graph and fills its injected fields. attach looks up
 * bindings for BasketController, MainActivity, the qualified IntPreference and the members
 * injector of BaseFragment. getDependencies reports all four as members-injection dependencies,
 * and get builds a fragment with the no-argument constructor and runs injectMembers on it. attach
 * has to run before get or injectMembers, because until then the four binding fields are null.
 */
package ua.telviro.ui.basket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;

public final class BasketFragment$$InjectAdapter extends Binding<BasketFragment> implements MembersInjector<BasketFragment>, Provider<BasketFragment> {
  private Binding<BasketController> basketController;
  private Binding<MainActivity> mMainActivity;
  private Binding<IntPreference> mBasketSizePreference;
  private Binding<BaseFragment> supertype;

  public BasketFragment$$InjectAdapter() {
    // Registers both the provider key and the members key for BasketFragment. The false flag marks
    // the binding as not a singleton, so every get call returns a new fragment.
    super("ua.telviro.ui.basket.BasketFragment", "members/ua.telviro.ui.basket.BasketFragment", false, BasketFragment.class);
  }

  @Override public void attach(Linker linker) {
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController",
        BasketFragment.class, getClass().getClassLoader());
    mMainActivity = (Binding<MainActivity>) linker.requestBinding("ua.telviro.ui.main.MainActivity",
        BasketFragment.class, getClass().getClassLoader());
    // The key carries the BasketSizePreference qualifier, so only an IntPreference bound under
    // that qualifier satisfies it, not a plain one.
    mBasketSizePreference = (Binding<IntPreference>) linker.requestBinding("@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference",
        BasketFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment",
        BasketFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(mMainActivity);
    injectMembersBindings.add(mBasketSizePreference);
    injectMembersBindings.add(supertype);
  }

  @Override public BasketFragment get() {
    BasketFragment result = new BasketFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BasketFragment object) {
    object.basketController = basketController.get();
    object.mMainActivity = mMainActivity.get();
    object.mBasketSizePreference = mBasketSizePreference.get();
    // Runs after the three own fields are set and fills whatever BaseFragment declares for
    // injection.
    supertype.injectMembers(object);
  }
}
