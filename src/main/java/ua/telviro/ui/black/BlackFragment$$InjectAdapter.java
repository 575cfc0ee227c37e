/*
 * Dagger binding for BlackFragment. It creates the fragment with the no-argument constructor and
 * fills its injected fields. attach must run first, because it resolves the bindings for
 * HostProvider, DeepLinkDispatcher and the BaseFragment members injector, and injectMembers reads
 * all three. All three are reported as member-injection dependencies, none as construction
 * dependencies.
 */
package ua.telviro.ui.black;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.ui.main.BaseFragment;

public final class BlackFragment$$InjectAdapter extends Binding<BlackFragment> implements Provider<BlackFragment>, MembersInjector<BlackFragment> {
  private Binding<HostProvider> mHostProvider;
  private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
  private Binding<BaseFragment> supertype;

  public BlackFragment$$InjectAdapter() {
    super("ua.telviro.ui.black.BlackFragment", "members/ua.telviro.ui.black.BlackFragment", false, BlackFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mHostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", BlackFragment.class, getClass().getClassLoader());
    mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", BlackFragment.class, getClass().getClassLoader());
    // The members/ key asks for BaseFragment's field injector, so the superclass's injected fields
    // are filled as well. The flags allow that binding to have no injections of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", BlackFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mHostProvider);
    injectMembersBindings.add(mDeepLinkDispatcher);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BlackFragment get() {
    // Used when the graph itself provides a BlackFragment. The fields are injected before the
    // instance is returned.
    BlackFragment result = new BlackFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BlackFragment object) {
    object.mHostProvider = mHostProvider.get();
    object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
    // The subclass fields are set first, then the superclass injector runs on the same object.
    supertype.injectMembers(object);
  }

}
