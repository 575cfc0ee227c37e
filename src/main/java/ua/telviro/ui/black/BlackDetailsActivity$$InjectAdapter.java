package ua.telviro.ui.black;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A binding for members of {@link BlackDetailsActivity}. Injection of fields
 * in parent classes is also supported.
 */
public final class BlackDetailsActivity$$InjectAdapter extends Binding<BlackDetailsActivity> implements MembersInjector<BlackDetailsActivity>, Provider<BlackDetailsActivity> {
  private Binding<TitleView> titleView;
  /**
   * Binding for BaseActivity's members, so fields declared in the base class are injected as well.
   */
  private Binding<BaseActivity> supertype;

  public BlackDetailsActivity$$InjectAdapter() {
    super("ua.telviro.ui.black.BlackDetailsActivity", "members/ua.telviro.ui.black.BlackDetailsActivity", false, BlackDetailsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", BlackDetailsActivity.class, getClass().getClassLoader());
    // The false argument lets BaseActivity have no injectable fields. The true argument marks the
    // request as a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", BlackDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Creates a new instance with its members injected.
   */
  @Override public BlackDetailsActivity get() {
    // Creates the activity with its no-argument constructor. Android-launched instances are filled
    // through injectMembers instead.
    BlackDetailsActivity result = new BlackDetailsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * Subclasses must invoke the super class implementation of
   * injectMembers if the super class has any members that need injection.
   */
  @Override public void injectMembers(BlackDetailsActivity object) {
    object.titleView = titleView.get();
    // Delegates to the base class. Without it, only titleView would be set.
    supertype.injectMembers(object);
  }

  /**
   * Adds this binding and its direct dependencies to the given sets.
   * This method is used to calculate the total dependencies of a binding.
   * Implementations should add the binding's direct dependencies to the
   * provided sets. Parent bindings must also add their direct dependencies
   * to the provided sets.
   */
  @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Both go into the members set because they are field injections, not constructor arguments.
    injectMembers.add(titleView);
    injectMembers.add(supertype);
  }

}
