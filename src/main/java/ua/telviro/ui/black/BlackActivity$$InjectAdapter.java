package ua.telviro.ui.black;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A binding for members of {@link BlackActivity}. Injection of fields
 * in parent classes is also supported.
 */
public final class BlackActivity$$InjectAdapter extends Binding<BlackActivity> implements MembersInjector<BlackActivity>, Provider<BlackActivity> {
  private Binding<TitleView> mTitleView;
  private Binding<HostProvider> mHostProvider;
  private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
  /**
   * Binding for BaseActivity's members, so fields declared in the base class are injected as well.
   */
  private Binding<BaseActivity> supertype;

  public BlackActivity$$InjectAdapter() {
    super("ua.telviro.ui.black.BlackActivity", "members/ua.telviro.ui.black.BlackActivity", false, BlackActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    mTitleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", BlackActivity.class, getClass().getClassLoader());
    mHostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", BlackActivity.class, getClass().getClassLoader());
    mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", BlackActivity.class, getClass().getClassLoader());
    // The false argument lets BaseActivity have no injectable fields without failing. The true
    // argument marks it as a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", BlackActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Creates a new instance with its members injected.
   */
  @Override public BlackActivity get() {
    // Creates the activity with its no-argument constructor. Android-launched instances are filled
    // through injectMembers instead.
    BlackActivity result = new BlackActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * Subclasses must invoke the super class implementation of
   * injectMembers if the super class has any members that need injection.
   */
  @Override public void injectMembers(BlackActivity object) {
    object.mTitleView = mTitleView.get();
    object.mHostProvider = mHostProvider.get();
    object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
    // Delegates to the base class so its fields are set too. Without this call, only this class's
    // two fields would be filled.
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
    // All three go into the members set because they are field injections, not constructor
    // arguments.
    injectMembers.add(mTitleView);
    injectMembers.add(mHostProvider);
    injectMembers.add(mDeepLinkDispatcher);
    injectMembers.add(supertype);
  }

}
