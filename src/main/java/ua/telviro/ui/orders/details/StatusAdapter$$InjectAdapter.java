/*
 * Dagger binding that builds StatusAdapter from the Application and then runs
 * BindableRecyclerAdapter's member injection on it. The Application is a get dependency because it
 * is a constructor argument. The supertype binding is only a member-injection dependency.
 */
package ua.telviro.ui.orders.details;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.tools.BindableRecyclerAdapter;

/**
 * {@link Binding} for {@link StatusAdapter}.
 */
public final class StatusAdapter$$InjectAdapter extends Binding<StatusAdapter> {
  private Binding<Application> context;
  private Binding<BindableRecyclerAdapter> supertype;

  public StatusAdapter$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching the class's Singleton
    // annotation.
    super("ua.telviro.ui.orders.details.StatusAdapter", "members/ua.telviro.ui.orders.details.StatusAdapter", true, StatusAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Application>) linker.requestBinding("android.app.Application", StatusAdapter.class, StatusAdapter$$InjectAdapter.class.getClassLoader());
    supertype = (Binding<BindableRecyclerAdapter>) linker.requestBinding("members/ua.telviro.ui.tools.BindableRecyclerAdapter", StatusAdapter.class, StatusAdapter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StatusAdapter get() {
    // The constructor needs the Application before the object exists, so it is resolved through
    // context.get.
    StatusAdapter result = new StatusAdapter(context.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StatusAdapter object) {
    supertype.injectMembers(object);
  }

}
