/*
 * Registers FragmentScope's provider methods with the Dagger 1 runtime. getBindings adds four
 * bindings, each keyed by the exact type string that other bindings request, and each one calls
 * the matching FragmentScope method. The title-view binding is the only one with dependencies:
 * attach looks up the two toolbar bindings, getDependencies reports them to the linker, and get
 * reads from both. The INJECTS list names the fragments whose members this module may inject.
 */
package ua.telviro.ui.chat;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.view.BaseTitleToolbar;

public final class FragmentScope$$ModuleAdapter extends ModuleAdapter<FragmentScope> {
  /**
   * Member-injection keys use the "members/" prefix followed by the class name; they mirror the
   * injects list of the annotation.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.chat.ChatsFragment", "members/ua.telviro.ui.chat.MessagesFragment", "members/ua.telviro.ui.chat.group.GroupSettingsFragment", "members/ua.telviro.ui.chat.group.GroupEditFragment", "members/ua.telviro.ui.chat.transfer.SupplierTransferFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { BaseFragmentScope.class, };

  public FragmentScope$$ModuleAdapter() {
    // The flag arguments mirror the annotation: no overrides, complete set to false and library
    // set to true.
    super(FragmentScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, FragmentScope module) {
    // Each key string must match character for character the key a consumer requests, or the
    // linker will not find the binding.
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", new ProvideTitleViewProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.chat.MessagesTitleToolbar", new ProvideMessagesTitleToolbarProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.chat.ChatsTitleToolbar", new ProvideChatsTitleToolbarProvidesAdapter(module));
  }

  /**
   * This provides method dependencies for
   * {@link FragmentScope#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>>
      implements Provider<WeakReference<BaseFragment>> {
    private final FragmentScope module;

    public ProvideFragmentProvidesAdapter(FragmentScope module) {
      // The true argument marks the binding as a singleton, matching @Singleton on
      // provideFragment; the last two strings name the module class and method.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.chat.FragmentScope", "provideFragment");
      this.module = module;
      // Library bindings are not reported as unused when nothing in the graph requests them.
      setLibrary(true);
    }

    @Override public WeakReference<BaseFragment> get() {
      return module.provideFragment();
    }
  }

  /**
   * This provides method dependencies for
   * {@link FragmentScope#provideTitleView(MessagesTitleToolbar, ChatsTitleToolbar)}.
   */
  public static final class ProvideTitleViewProvidesAdapter extends ProvidesBinding<BaseTitleToolbar>
      implements Provider<BaseTitleToolbar> {
    private final FragmentScope module;
    private Binding<MessagesTitleToolbar> messagesTitleToolbar;
    private Binding<ChatsTitleToolbar> titleToolbar;

    public ProvideTitleViewProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.chat.FragmentScope", "provideTitleView");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // These keys resolve to the bindings contributed on the lines above for MessagesTitleToolbar
      // and ChatsTitleToolbar.
      messagesTitleToolbar = (Binding<MessagesTitleToolbar>) linker.requestBinding("ua.telviro.ui.chat.MessagesTitleToolbar", FragmentScope.class, getClass().getClassLoader());
      titleToolbar = (Binding<ChatsTitleToolbar>) linker.requestBinding("ua.telviro.ui.chat.ChatsTitleToolbar", FragmentScope.class, getClass().getClassLoader());
    }

    /**
     * Reporting both bindings lets the linker make sure they are ready before get is called.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(messagesTitleToolbar);
      getBindings.add(titleToolbar);
    }

    @Override public BaseTitleToolbar get() {
      // Both dependencies are read before provideTitleView picks one, so both toolbars are built
      // whichever one is returned.
      return module.provideTitleView(messagesTitleToolbar.get(), titleToolbar.get());
    }
  }

  /**
   * This provides method dependencies for
   * {@link FragmentScope#provideMessagesTitleToolbar()}.
   */
  public static final class ProvideMessagesTitleToolbarProvidesAdapter extends ProvidesBinding<MessagesTitleToolbar>
      implements Provider<MessagesTitleToolbar> {
    private final FragmentScope module;

    public ProvideMessagesTitleToolbarProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.chat.MessagesTitleToolbar", true, "ua.telviro.ui.chat.FragmentScope", "provideMessagesTitleToolbar");
      this.module = module;
      setLibrary(true);
    }

    @Override public MessagesTitleToolbar get() {
      return module.provideMessagesTitleToolbar();
    }
  }

  /**
   * This provides method dependencies for
   * {@link FragmentScope#provideChatsTitleToolbar()}.
   */
  public static final class ProvideChatsTitleToolbarProvidesAdapter extends ProvidesBinding<ChatsTitleToolbar>
      implements Provider<ChatsTitleToolbar> {
    private final FragmentScope module;

    public ProvideChatsTitleToolbarProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.chat.ChatsTitleToolbar", true, "ua.telviro.ui.chat.FragmentScope", "provideChatsTitleToolbar");
      this.module = module;
      setLibrary(true);
    }

    @Override public ChatsTitleToolbar get() {
      return module.provideChatsTitleToolbar();
    }
  }
}
