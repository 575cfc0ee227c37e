/*
 * Supplies BasketListActivity to the object graph and fills its injected fields. attach looks up
 * bindings for TitleView, BasketController and the members injector of BaseActivity, and
 * getDependencies reports all three as members-injection dependencies. get builds an activity with
 * the no-argument constructor and injects it. attach must run before get or injectMembers, or the
 * binding fields are still null.
 */
package ua.telviro.ui.basket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.basket.BasketController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

public final class BasketListActivity$$InjectAdapter extends Binding<BasketListActivity> implements MembersInjector<BasketListActivity>, Provider<BasketListActivity> {
  private Binding<TitleView> titleView;
  private Binding<BasketController> basketController;
  private Binding<BaseActivity> supertype;

  public BasketListActivity$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call creates a new
    // activity.
    super("ua.telviro.ui.basket.BasketListActivity", "members/ua.telviro.ui.basket.BasketListActivity", false, BasketListActivity.class);
  }

  @Override public void attach(Linker linker) {
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView",
        BasketListActivity.class, getClass().getClassLoader());
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController",
        BasketListActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity",
        BasketListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(supertype);
  }

  @Override public BasketListActivity get() {
    BasketListActivity result = new BasketListActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BasketListActivity object) {
    object.titleView = titleView.get();
    object.basketController = basketController.get();
    // Runs after titleView and basketController are set and fills whatever BaseActivity declares
    // for injection.
    supertype.injectMembers(object);
  }
}
