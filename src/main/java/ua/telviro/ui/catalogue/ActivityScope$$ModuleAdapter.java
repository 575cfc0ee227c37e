/*
 * Registers ActivityScope's two providers with the dependency graph. getBindings adds one binding
 * for BaseActivity and one for FilterController, and each calls the matching module method. The
 * FilterController binding gets its Application and RestApi bindings from the linker in attach,
 * reports them as dependencies, and on get passes their values to provideFilterController. The
 * BaseActivity binding needs no inputs.
 */
package ua.telviro.ui.catalogue;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.catalogue.filter.controller.FilterController;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityScope}.
 */
public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  /**
   * Only CatalogueListActivity is listed as an injection target of this module, and
   * BaseActivityScope is pulled in as an included module.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.catalogue.CatalogueListActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { BaseActivityScope.class, };

  public ActivityScope$$ModuleAdapter() {
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityScope module) {
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.catalogue.filter.controller.FilterController", new ProvideFilterControllerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link ActivityScope#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity>
      implements Provider<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      // The true argument marks the binding as a singleton. setLibrary(true) keeps Dagger's check
      // for unused bindings from reporting it.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.catalogue.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseActivity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code @Provides} method for {@link ActivityScope#provideFilterController(Application, RestApi)}.
   */
  public static final class ProvideFilterControllerProvidesAdapter extends ProvidesBinding<FilterController>
      implements Provider<FilterController> {
    private final ActivityScope module;
    private Binding<Application> application;
    private Binding<RestApi> restApi;

    public ProvideFilterControllerProvidesAdapter(ActivityScope module) {
      super("ua.telviro.ui.catalogue.filter.controller.FilterController", true, "ua.telviro.ui.catalogue.ActivityScope", "provideFilterController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The bindings are looked up by their key strings. get depends on attach having run, since
      // both fields stay null until then.
      application = (Binding<Application>) linker.requestBinding("android.app.Application", ActivityScope.class, getClass().getClassLoader());
      restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", ActivityScope.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both bindings go into getBindings rather than injectMembersBindings, because get only
      // reads their values and never injects members into them.
      getBindings.add(application);
      getBindings.add(restApi);
    }

    @Override public FilterController get() {
      // Each call reads the current Application and RestApi from their bindings and passes them,
      // in that order, to provideFilterController.
      return module.provideFilterController(application.get(), restApi.get());
    }
  }
}
