/*
 * Injects nine dependencies into the fields of a MessagesView that is built somewhere else. The
 * linker calls attach first, and attach looks up one binding per field by its fully qualified key,
 * including a generic key for a weak reference to the hosting fragment. getDependencies then
 * reports all nine as members-injection dependencies so the graph can link and check them.
 * injectMembers copies the current value of each binding into the matching field of the view. All
 * three methods share the nine binding fields, so injectMembers must run only after attach has
 * filled them.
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
 * Dagger members injector for the injected fields of MessagesView.
 */
public final class MessagesView$$InjectAdapter extends Binding<MessagesView> implements MembersInjector<MessagesView>
{
    /**
     * Each binding field serves the field of MessagesView with the same name and stays null until
     * attach runs.
     */
    private Binding<AuthController> mAuthController;
    private Binding<MkChat> mChat;
    private Binding<RestApi> mRestApi;
    private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
    private Binding<HostProvider> mHostProvider;
    private Binding<BaseActivity> mBaseActivity;
    private Binding<WeakReference<BaseFragment>> mFragment;
    private Binding<MessagesTitleToolbar> mTitleView;
    private Binding<ChatMessagesMenuController> mMenuController;
    
    /**
     * The binding key "members/ua.telviro.ui.chat.MessagesView" marks this as a members-only
     * injector; the null provide key means it never constructs a MessagesView.
     */
    public MessagesView$$InjectAdapter()
    {
        // The false argument marks this binding as not a singleton, and MessagesView.class is
        // recorded as the type that needs it.
        super(null, "members/ua.telviro.ui.chat.MessagesView", false, MessagesView.class);
    }
    
    @Override
    public void attach(Linker linker) {
        // Every request passes MessagesView as the requesting type and this adapter's class
        // loader, which the linker uses to resolve the key string.
        mAuthController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController",
                                                  MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
    
        mChat = (Binding<MkChat>) linker.requestBinding("ua.telviro.data.chat.MkChat",
                MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
    
        mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi",
                MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
    
        mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher",
                MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
    
        mHostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider",
                MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
    
        mBaseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity",
                MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
    
        // The key includes the type argument, so it must match the weak fragment reference's
        // binding exactly, not just WeakReference.
        mFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
    
        mTitleView = (Binding<MessagesTitleToolbar>) linker.requestBinding("ua.telviro.ui.chat.MessagesTitleToolbar",
                MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
        
        mMenuController = (Binding<ChatMessagesMenuController>) linker.requestBinding("ua.telviro.ui.chat.ChatMessagesMenuController",
                MessagesView.class, MessagesView$$InjectAdapter.class.getClassLoader());
    }
    
    /**
     * Only the members set is filled and getBindings is left untouched, because this adapter never
     * supplies an instance itself.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        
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
    public void injectMembers(MessagesView object) {
        // If attach has not run, these fields are null and the first get throws
        // NullPointerException; each get is called at injection time, so the view receives
        // whatever the binding yields then.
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
