/*
 * Registers the two provider methods of ChatMessagesMenuController.FinalFragmentModuleScope with a
 * Dagger 1 object graph. getBindings contributes one binding per key, the linker then calls each
 * binding's attach to resolve its dependency, and get later passes the resolved value to the
 * module's provider method. The MenuController binding depends on the ChatMessagesMenuController
 * binding, and both are created as singletons, so both keys resolve to the same controller within
 * the graph.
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

import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;

public final class ChatMessagesMenuController$FinalFragmentModuleScope$$ModuleAdapter extends ModuleAdapter<ChatMessagesMenuController.FinalFragmentModuleScope> {
    /**
     * All three are empty: the module declares no injectable types, no static injections and no
     * included modules.
     */
    private static final String[] INJECTS = new String[0];
    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
    private static final Class<?>[] INCLUDES = new Class[0];

    /**
     * Binding for the ChatMessagesMenuController key; its only input is the
     * WeakReference<BaseFragment> binding, which this module does not provide itself.
     */
    public static final class ProvideChatMessagesMenuControllerProvidesAdapter extends ProvidesBinding<ChatMessagesMenuController> implements Provider<ChatMessagesMenuController> {
        private Binding<WeakReference<BaseFragment>> fragment;
        private final ChatMessagesMenuController.FinalFragmentModuleScope module;

        public ProvideChatMessagesMenuControllerProvidesAdapter(ChatMessagesMenuController.FinalFragmentModuleScope finalFragmentModuleScope) {
            // Arguments are the provided key, singleton true to match @Singleton, the module class
            // name and the provider method name; setLibrary(true) mirrors library = true.
            super("ua.telviro.ui.chat.ChatMessagesMenuController", true, "ua.telviro.ui.chat.ChatMessagesMenuController.FinalFragmentModuleScope", "provideChatMessagesMenuController");
            this.module = finalFragmentModuleScope;
            setLibrary(true);
        }

        @Override // dagger.internal.Binding
        public void attach(Linker linker) {
            // Looks up the dependency by its string key, naming the module class as the requester;
            // fragment stays null until this runs, so attach must come before get.
            this.fragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ChatMessagesMenuController.FinalFragmentModuleScope.class, ProvideChatMessagesMenuControllerProvidesAdapter.class.getClassLoader());
        }

        @Override // dagger.internal.Binding
        public void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set2) {
            // Only the first set, the dependencies needed by get, is filled; the second set is for
            // member injection, which this binding does not do.
            set.add(this.fragment);
        }

        @Override // dagger.internal.Binding, javax.inject.Provider
        public ChatMessagesMenuController get() {
            // Resolves the weak reference from its binding and hands it to the module, which
            // builds the controller.
            return this.module.provideChatMessagesMenuController(this.fragment.get());
        }
    }

    /**
     * Binding for the MenuController interface key; it depends on the concrete controller binding,
     * not on the fragment.
     */
    public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> implements Provider<MenuController> {
        private Binding<ChatMessagesMenuController> menuController;
        private final ChatMessagesMenuController.FinalFragmentModuleScope module;

        public ProvideMenuControllerProvidesAdapter(ChatMessagesMenuController.FinalFragmentModuleScope finalFragmentModuleScope) {
            super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.chat.ChatMessagesMenuController.FinalFragmentModuleScope", "provideMenuController");
            this.module = finalFragmentModuleScope;
            setLibrary(true);
        }

        @Override // dagger.internal.Binding
        public void attach(Linker linker) {
            this.menuController = (Binding<ChatMessagesMenuController>) linker.requestBinding("ua.telviro.ui.chat.ChatMessagesMenuController", ChatMessagesMenuController.FinalFragmentModuleScope.class, ProvideMenuControllerProvidesAdapter.class.getClassLoader());
        }

        @Override // dagger.internal.Binding
        public void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set2) {
            set.add(this.menuController);
        }

        @Override // dagger.internal.Binding, javax.inject.Provider
        public MenuController get() {
            // provideMenuController returns its argument unchanged, so this key yields the
            // controller built by the other binding.
            return this.module.provideMenuController(this.menuController.get());
        }
    }

    public ChatMessagesMenuController$FinalFragmentModuleScope$$ModuleAdapter() {
        // The three booleans follow the @Module annotation in order: overrides true, complete
        // false, library true.
        super(ChatMessagesMenuController.FinalFragmentModuleScope.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
    }

    @Override // dagger.internal.ModuleAdapter
    public void getBindings(BindingsGroup bindingsGroup, ChatMessagesMenuController.FinalFragmentModuleScope finalFragmentModuleScope) {
        // The first key is the one ProvideMenuControllerProvidesAdapter requests in attach, so the
        // two bindings link to each other through it.
        bindingsGroup.contributeProvidesBinding("ua.telviro.ui.chat.ChatMessagesMenuController", new ProvideChatMessagesMenuControllerProvidesAdapter(finalFragmentModuleScope));
        bindingsGroup.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(finalFragmentModuleScope));
    }

    @Override // dagger.internal.ModuleAdapter
    public ChatMessagesMenuController.FinalFragmentModuleScope newModule() {
        // The module holds no state, so a fresh instance from the no-arg constructor is enough.
        return new ChatMessagesMenuController.FinalFragmentModuleScope();
    }
}
