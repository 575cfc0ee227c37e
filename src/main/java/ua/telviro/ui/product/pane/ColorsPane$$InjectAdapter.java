/*
 * Dagger binding that fills the RestApi field of a ColorsPane. attach resolves the RestApi binding
 * through the linker, getDependencies reports it as a members-injection dependency, and
 * injectMembers copies that binding's current value into the pane.
 */
package ua.telviro.ui.product.pane;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.rest.RestApi;

public final class ColorsPane$$InjectAdapter extends Binding<ColorsPane> implements MembersInjector<ColorsPane> {
  private Binding<RestApi> mRestApi;

  public ColorsPane$$InjectAdapter() {
    super(null, "members/ua.telviro.ui.product.pane.ColorsPane", false, ColorsPane.class);
  }

  @Override
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", ColorsPane.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRestApi);
  }

  @Override
  public void injectMembers(ColorsPane object) {
    // attach must have run first; until then mRestApi is null.
    object.mRestApi = mRestApi.get();
  }
}
