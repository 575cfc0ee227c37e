/*
 * Injects the RestApi field of NewColorsPane through Dagger's linker. attach must run first to
 * resolve the RestApi binding. getDependencies then reports it as a members-injection dependency,
 * and injectMembers copies the resolved instance into mRestApi.
 */
package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.rest.RestApi;

public final class NewColorsPane$$InjectAdapter extends Binding<NewColorsPane> {
  private Binding<RestApi> mRestApi;

  public NewColorsPane$$InjectAdapter() {
    super(null, "members/ua.telviro.ui.product.pane.NewColorsPane", false, NewColorsPane.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", NewColorsPane.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRestApi);
  }

  @Override
  public void injectMembers(NewColorsPane object) {
    object.mRestApi = mRestApi.get();
  }
}
