package ua.telviro.service;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.rest.RestApi;

/**
 * A per-injectee base factory for {@link FilteredProductProcessor}
 */
public final class FilteredProductProcessor$$InjectAdapter extends Binding<FilteredProductProcessor> implements MembersInjector<FilteredProductProcessor>, Provider<FilteredProductProcessor> {
  /**
   * Field bindings for FilteredProductProcessor's injected members, filled in by attach.
   */
  private Binding<RestApi> mRestApi;
  private Binding<Application> mApplication;
  private Binding<CommandProcessor> supertype;

  public FilteredProductProcessor$$InjectAdapter() {
    // Registers under both the provider key and the members key; the true flag marks the binding
    // as a singleton, matching @Singleton.
    super("ua.telviro.service.FilteredProductProcessor", "members/ua.telviro.service.FilteredProductProcessor", true, FilteredProductProcessor.class);
  }

  /**
   * Call during the linking phase. In this method, use the
   * {@link Linker} to request bindings your bindings' dependencies.
   * 
   * @param linker
   */
  @Override
  public void attach(Linker linker) {
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", FilteredProductProcessor.class, getClass().getClassLoader());
    mApplication = (Binding<Application>) linker.requestBinding("android.app.Application", FilteredProductProcessor.class, getClass().getClassLoader());
    // Binds the members of CommandProcessor so fields injected in the superclass are also set.
    supertype = (Binding<CommandProcessor>) linker.requestBinding("members/ua.telviro.service.CommandProcessor", FilteredProductProcessor.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public FilteredProductProcessor get() {
    // Builds with the no-argument constructor, then sets fields, so the constructor must not use
    // mRestApi or mApplication.
    FilteredProductProcessor result = new FilteredProductProcessor();
    injectMembers(result);
    return result;
  }

  /**
   * Get all of the dependencies for this Binding.
   * 
   * After linking, Bindings should provide the complete set of injectable
   * types and injectable supertypes for its dependencies.
   * 
   * @param getBindings
   *          Set of dependencies that need getter injection.
   * @param injectMembersBindings
   *          Set of dependencies that need members injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is field-injected, so getBindings stays empty.
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mApplication);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields and methods in the given object.  Note:
   * if you're calling this from within a custom implementation of {@code injectMembers},
   * you must pass the supertype's members to the supertype's implementation of this
   * method.  For example:
   * <pre><code>
   *     {@literal @}Override
   *     {@literal @}SuppressWarnings("RedundantMethodOverride")
   *     public void injectMembers(Foo object) {
   *         // Perform any work / injection you need prior to calling the
   *         // superclass's {@link MembersInjector}.
   *         supertypeInjector.injectMembers(object);
   *     }
   * </code></pre>
   * It's also possible to call this method to inject members of a different object
   * of the same type.  For instance, imagine a factory that always attaches privacy
   * filters onto a new EvilWidget type:
   * <pre><code>
   *     {@literal @}Override
   *     public EvilWidget get() {
   *         EvilWidget result = new EvilWidget();
   *         evilWidgetMembersInjector.injectMembers(result);
   *         result.addFilter(new PrivacyFilter());
   *         return result;
   *     }
   * </code></pre>
   *
   * @throws NullPointerException if the given instance is null.
   * @param object
   */
  @Override
  public void injectMembers(FilteredProductProcessor object) {
    // Fields are assigned directly, which needs them to be non-private and in this package.
    object.mRestApi = mRestApi.get();
    object.mApplication = mApplication.get();
    supertype.injectMembers(object);
  }

}
