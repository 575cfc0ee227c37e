/*
 * Dagger members-injection adapter for LandingMessagesView. It requests one binding per injected
 * field, reports those bindings as dependencies, and copies their current values into a view's
 * fields. The linker must call attach before getDependencies or injectMembers, because both read
 * the binding fields that attach fills and which are null until then. The view is only populated
 * here, never constructed.
 */
package ua.telviro.ui.chat;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.HostProvider;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.chat.MkChat;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.main.BaseFragment;

/**
 * Each Binding field matches the view field of the same name. There are nine in all.
 */
public final class LandingMessagesView$$InjectAdapter extends Binding<LandingMessagesView> implements MembersInjector<LandingMessagesView> {
    private Binding<AuthController> mAuthController;
    private Binding<MkChat> mChat;
    private Binding<RestApi> mRestApi;
    private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
    private Binding<HostProvider> mHostProvider;
    private Binding<BaseActivity> mBaseActivity;
    private Binding<WeakReference<BaseFragment>> mFragment;
    private Binding<MessagesTitleToolbar> mTitleView;
    private Binding<ChatMessagesMenuController> mMenuController;

    public LandingMessagesView$$InjectAdapter() {
        // The provide key is null because this binding only injects members. The second argument
        // is the members key, false marks it as not a singleton, and the class is passed as the
        // requiredBy label.
        super(null, "members/ua.telviro.ui.chat.LandingMessagesView", false, LandingMessagesView.class);
    }

    @Override
    public void attach(Linker linker) {
        // Every request names the view's class as the requester and uses this adapter's class
        // loader to resolve the key.
        mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
        mChat = (Binding<MkChat>) linker.requestBinding("ua.telviro.data.chat.MkChat", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
        mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
        mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
        mHostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
        mBaseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
        // The key is the full generic type string, so the graph must offer exactly
        // WeakReference<BaseFragment> under that key; a plain BaseFragment binding is a different
        // key.
        mFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
        mTitleView = (Binding<MessagesTitleToolbar>) linker.requestBinding("ua.telviro.ui.chat.MessagesTitleToolbar", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
        mMenuController = (Binding<ChatMessagesMenuController>) linker.requestBinding("ua.telviro.ui.chat.ChatMessagesMenuController", LandingMessagesView.class, LandingMessagesView$$InjectAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All nine are listed as members-injection dependencies, so the linker resolves each of
        // them before injectMembers can run.
        injectMembersBindings.add(mAuthController);
        injectMembersBindings.add(mChat);
        injectMembersBindings.add(mRestApi);
        injectMembersBindings.add(mDeepLinkDispatcher);
        injectMembersBindings.add(mHostProvider);
        injectMembersBindings.add(mBaseActivity);
        injectMembersBindings.add(mFragment);
        injectMembersBindings.add(mTitleView);
        injectMembersBindings.add(mMenuController);
    }

    @Override
    public void injectMembers(LandingMessagesView object) {
        // get() is called afresh on each injection, so every view receives whatever each binding
        // supplies at that moment. No assignment reads another field, so their order does not
        // matter.
        object.mAuthController = mAuthController.get();
        object.mChat = mChat.get();
        object.mRestApi = mRestApi.get();
        object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
        object.mHostProvider = mHostProvider.get();
        object.mBaseActivity = mBaseActivity.get();
        object.mFragment = mFragment.get();
        object.mTitleView = mTitleView.get();
        object.mMenuController = mMenuController.get();
    }
}
