package ua.telviro.ui.basket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.basket.BasketController;
import ua.telviro.data.prefs.IntPreference;
import ua.telviro.ui.BaseActivity;

/**
 * A {@link dagger.MembersInjector} implementation which injects all available members
 * of objects into Injected fields and methods.
 */
public final class BasketView$$InjectAdapter extends Binding<BasketView> implements MembersInjector<BasketView> {
  private Binding<IntPreference> basketSizePreference;
  private Binding<BasketController> basketController;
  private Binding<BaseActivity> mActivity;

  /**
   * Creates a new {@code BasketView} binding for the {@code ua.telviro.ui.basket.BasketView} class.
   */
  public BasketView$$InjectAdapter() {
    // The key is "members/" plus the class name, which marks a members-only binding. The false
    // flag means it is not a singleton.
    super(null, "members/ua.telviro.ui.basket.BasketView", false, BasketView.class);
  }

  /**
   * Requests the bindings of the injected members from the linker.
   *
   * @param l the linker for retrieving Bindings.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker l) {
    // The qualifier is part of the key, so only the IntPreference bound with BasketSizePreference
    // matches.
    basketSizePreference = (Binding<IntPreference>)l.requestBinding("@ua.telviro.annotations.BasketSizePreference()/ua.telviro.data.prefs.IntPreference", BasketView.class, getClass().getClassLoader());
    basketController = (Binding<BasketController>)l.requestBinding("ua.telviro.data.basket.BasketController", BasketView.class, getClass().getClassLoader());
    mActivity = (Binding<BaseActivity>)l.requestBinding("ua.telviro.ui.BaseActivity", BasketView.class, getClass().getClassLoader());
  }

  /**
   * Used by the parent injector to retrieve the dependencies of all directly
   * injectable members.
   *
   * @param getBindings the set to receive the dependencies.
   * @param injectMembersBindings  the set to receive the dependencies of all members injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are reported as members-injection dependencies, since BasketView has no injectable
    // constructor.
    injectMembersBindings.add(basketSizePreference);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(mActivity);
  }

  /**
   * Injects all available members into the given instance using the given adapters.
   *
   * @param object the instance whose members to inject.
   */
  @Override
  public void injectMembers(BasketView object) {
    // Fields are set directly, so they must stay non-private and keep their names.
    object.basketSizePreference = basketSizePreference.get();
    object.basketController = basketController.get();
    object.mActivity = mActivity.get();
  }

}
