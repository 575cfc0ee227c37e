/*
 * Dagger members-injection binding that fills the injected fields of ProductsFilterPane. attach
 * resolves the FilterController and BaseActivity bindings by key through the Linker.
 * getDependencies reports both bindings as members-injection dependencies. injectMembers copies
 * their current values into the pane, so it needs attach to have run first.
 */
package ua.telviro.ui.products.filter.view;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.products.filter.controller.FilterController;

/**
 * Members injector for {@link ProductsFilterPane}. Injects its member fields
 * annotated with {@code Inject}.
 */
public final class ProductsFilterPane$$InjectAdapter extends Binding<ProductsFilterPane>
        implements MembersInjector<ProductsFilterPane> {
  /**
   * Stays null until attach runs. injectMembers dereferences it.
   */
  private Binding<FilterController> filterController;
  private Binding<BaseActivity> activity;

  public ProductsFilterPane$$InjectAdapter() {
    // The null provide key means this binding only injects members and never constructs the pane.
    // The false flag marks it as not a singleton.
    super(null, "members/ua.telviro.ui.products.filter.view.ProductsFilterPane", false,
        ProductsFilterPane.class);
  }

  @Override
  public void attach(Linker linker) {
    filterController = (Binding<FilterController>) linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController",
        ProductsFilterPane.class, getClass().getClassLoader());
    activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", ProductsFilterPane.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(filterController);
    injectMembersBindings.add(activity);
  }

  @Override
  public void injectMembers(ProductsFilterPane object) {
    // The pane's fields are package-private, which lets this same-package class assign them
    // directly.
    object.filterController = filterController.get();
    object.activity = activity.get();
  }
}
