package ua.telviro.ui.warehouse;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A Dagger Injector for ua.telviro.ui.warehouse.WarehouseMapActivity.
 * This code is generated automatically and should not be changed.
 */
public final class WarehouseMapActivity$$InjectAdapter extends Binding<WarehouseMapActivity>
    implements MembersInjector<WarehouseMapActivity>, Provider<WarehouseMapActivity> {
  private Binding<TitleView> titleView;
  private Binding<BaseActivity> supertype;

  /**
   * Creates a binding for dagger into a MembersInjector for ua.telviro.ui.warehouse.WarehouseMapActivity.
   * This constructor is for internal use only.
   */
  public WarehouseMapActivity$$InjectAdapter() {
    // Arguments are the provider key, the members key, and false for a non-singleton binding.
    super("ua.telviro.ui.warehouse.WarehouseMapActivity", "members/ua.telviro.ui.warehouse.WarehouseMapActivity", false, WarehouseMapActivity.class);
  }

  /**
   * Gets reference to other bindings used, so that they can be included
   * in the injection.
   * This method is for internal use only.
   */
  @Override public void attach(Linker linker) {
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", WarehouseMapActivity.class, getClass().getClassLoader());
    // Linked so the superclass's injected fields are filled as well.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", WarehouseMapActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a provider for ua.telviro.ui.warehouse.WarehouseMapActivity.
   * This method is for internal use only.
   */
  @Override public WarehouseMapActivity get() {
    WarehouseMapActivity result = new WarehouseMapActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects all existing fields for {@code object}.
   * This method is for internal use only.
   */
  @Override public void injectMembers(WarehouseMapActivity object) {
    // This class's field is set first, then BaseActivity's members are injected on the same
    // object.
    object.titleView = titleView.get();
    supertype.injectMembers(object);
  }

  /**
   * Reports all static, injectable dependencies of this binding.
   * This method is for internal use only.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies only. The no-argument constructor needs no bindings.
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(supertype);
  }
}
