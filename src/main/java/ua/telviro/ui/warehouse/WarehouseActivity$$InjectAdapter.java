/*
 * Dagger binding that fills WarehouseActivity's injected fields. attach asks the linker for the
 * RestApi binding, the TitleView binding and BaseActivity's members binding. getDependencies
 * reports all three as members-injection dependencies. injectMembers sets both fields and then
 * runs BaseActivity's injection. attach must run before get or injectMembers, because until then
 * the three binding fields are null.
 */
package ua.telviro.ui.warehouse;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

public final class WarehouseActivity$$InjectAdapter extends Binding<WarehouseActivity> implements MembersInjector<WarehouseActivity>, Provider<WarehouseActivity> {
  private Binding<RestApi> mRestApi;
  private Binding<TitleView> titleView;
  private Binding<BaseActivity> supertype;

  public WarehouseActivity$$InjectAdapter() {
    // The first key is used for provision and the members/ key for field injection. false marks
    // the binding as not a singleton.
    super("ua.telviro.ui.warehouse.WarehouseActivity", "members/ua.telviro.ui.warehouse.WarehouseActivity", false, ua.telviro.ui.warehouse.WarehouseActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", ua.telviro.ui.warehouse.WarehouseActivity.class, getClass().getClassLoader());
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", ua.telviro.ui.warehouse.WarehouseActivity.class, getClass().getClassLoader());
    // The trailing flags let BaseActivity have no injectable members of its own and mark the
    // request as library.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", ua.telviro.ui.warehouse.WarehouseActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ua.telviro.ui.warehouse.WarehouseActivity get() {
    ua.telviro.ui.warehouse.WarehouseActivity result = new ua.telviro.ui.warehouse.WarehouseActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ua.telviro.ui.warehouse.WarehouseActivity object) {
    object.mRestApi = mRestApi.get();
    object.titleView = titleView.get();
    supertype.injectMembers(object);
  }

}
