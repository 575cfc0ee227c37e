/*
 * Dagger binding that can both create and inject DeliveryHelper. attach looks up the BaseActivity
 * binding. get builds the helper with its no-arg constructor and passes it to injectMembers, which
 * assigns the activity field. getDependencies lists that single binding.
 */
package ua.telviro.ui.checkout.delivery;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;

public final class DeliveryHelper$$InjectAdapter extends Binding<DeliveryHelper> implements Provider<DeliveryHelper>, MembersInjector<DeliveryHelper> {
  private Binding<BaseActivity> activity;

  public DeliveryHelper$$InjectAdapter() {
    // Unlike a members-only adapter, this one has a provide key, so other classes can request a
    // DeliveryHelper directly. The third argument is true, which matches the @Singleton annotation
    // on the class.
    super("ua.telviro.ui.checkout.delivery.DeliveryHelper", "members/ua.telviro.ui.checkout.delivery.DeliveryHelper", true, ua.telviro.ui.checkout.delivery.DeliveryHelper.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", ua.telviro.ui.checkout.delivery.DeliveryHelper.class, getClass().getClassLoader());
  }

  @Override
  public ua.telviro.ui.checkout.delivery.DeliveryHelper get() {
    ua.telviro.ui.checkout.delivery.DeliveryHelper result = new ua.telviro.ui.checkout.delivery.DeliveryHelper();
    // The helper is unusable until this line runs, because its methods call activity.
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(activity);
  }

  @Override
  public void injectMembers(DeliveryHelper object) {
    object.activity = activity.get();
  }

}
