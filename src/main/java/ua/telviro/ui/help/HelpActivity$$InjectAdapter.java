/*
 * Injects HelpActivity's fields for Dagger, and attach must run first. attach asks the linker for
 * the TitleView and DeepLinkDispatcher bindings and for BaseActivity's members binding, and
 * getDependencies reports all three so the linker links them. injectMembers then fills the two
 * fields and passes the same object to the BaseActivity binding so inherited fields are filled
 * too. get builds a new HelpActivity and injects it the same way.
 */
package ua.telviro.ui.help;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A {@code javax.inject.Provider} implementation for {@link HelpActivity}.
 * <p>
 * This Provider never returns null.
 *
 */
@SuppressWarnings("unused")
public final class HelpActivity$$InjectAdapter extends Binding<HelpActivity> implements MembersInjector<HelpActivity>, Provider<HelpActivity> {
  private Binding<TitleView> mTitleView;
  private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
  private Binding<BaseActivity> supertype;

  public HelpActivity$$InjectAdapter() {
    // Not a singleton: each get call constructs a new instance.
    super("ua.telviro.ui.help.HelpActivity", "members/ua.telviro.ui.help.HelpActivity", false, HelpActivity.class);
  }

  @Override public void attach(Linker linker) {
    mTitleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", HelpActivity.class, getClass().getClassLoader());
    mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", HelpActivity.class, getClass().getClassLoader());
    // The two trailing flags let BaseActivity have no injectable members and mark the request as
    // library use.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", HelpActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public HelpActivity get() {
    HelpActivity result = new HelpActivity();
    injectMembers(result);
    return result;
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTitleView);
    injectMembersBindings.add(mDeepLinkDispatcher);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(HelpActivity object) {
    object.mTitleView = mTitleView.get();
    object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
    supertype.injectMembers(object);
  }
}
