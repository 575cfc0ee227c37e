/*
 * Lets the dependency graph fill the injected fields of a StickersProductInfoPane. attach must run
 * first, because it looks up the RestApi binding and the RecyclerView member binding.
 * injectMembers then sets the API field and passes the object on, so any injection declared higher
 * in the class chain is done too.
 */
package ua.telviro.ui.product.pane;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.rest.RestApi;

public final class StickersProductInfoPane$$InjectAdapter extends Binding<StickersProductInfoPane> {

  private Binding<RestApi> mRestApi;
  private Binding<RecyclerView> supertype;

  public StickersProductInfoPane$$InjectAdapter() {
    // The null provide key means this binding only injects into a pane that already exists and
    // never creates one.
    super(null, "members/ua.telviro.ui.product.pane.StickersProductInfoPane", false, StickersProductInfoPane.class);
  }

  @Override
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", StickersProductInfoPane.class, StickersProductInfoPane$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<RecyclerView>) linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView", StickersProductInfoPane.class, StickersProductInfoPane$$InjectAdapter.class.getClassLoader(), false, true);

  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(StickersProductInfoPane object) {
    object.mRestApi = mRestApi.get();
    supertype.injectMembers(object);
  }

}
