/*
 * Declares the Dagger module that gives a chat fragment its graph. fragmentScope builds a child of
 * the activity's graph that adds this module and the menu controller's module. The module keeps
 * the fragment weakly and provides it, both title toolbars, and a BaseTitleToolbar chosen by the
 * fragment's type.
 */
package ua.telviro.ui.chat;

import androidx.fragment.app.Fragment;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import ua.telviro.AppModule;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.chat.group.GroupEditFragment;
import ua.telviro.ui.chat.group.GroupSettingsFragment;
import ua.telviro.ui.chat.transfer.SupplierTransferFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.view.BaseTitleToolbar;

@dagger.Module(
        injects = {
                ChatsFragment.class,
                MessagesFragment.class,
                GroupSettingsFragment.class,
                GroupEditFragment.class,
                SupplierTransferFragment.class},
        includes = {BaseFragmentScope.class},
        complete = false,
        library = true
)
public final class FragmentScope {
    // Held weakly so the graph does not keep the fragment alive; if the fragment has been
    // collected, get returns null and the providers below pass that null on.
    private final WeakReference<BaseFragment> mBaseFragment;

    private FragmentScope(BaseFragment baseFragment) {
        mBaseFragment = new WeakReference<>(baseFragment);
    }

    public static AppModule.Builder fragmentScope(Fragment fragment) {
        return fragmentScope(BaseFragment.get(fragment));
    }

    public static AppModule.Builder fragmentScope(BaseFragment fragment) {
        return AppModule.Builder.fromParent(BaseActivity.get(fragment.getContext()).activityGraph())
                .module(new FragmentScope(fragment))
                .module(new ChatMessagesMenuController.FinalFragmentModuleScope());
    }

    @Provides @Singleton
    public WeakReference<BaseFragment> provideFragment(){
        // Wraps the same fragment in a new reference; as a singleton it is built once per graph.
        return new WeakReference<>(mBaseFragment.get());
    }

    @Provides @Singleton
    public MessagesTitleToolbar provideMessagesTitleToolbar() {
        return MessagesTitleToolbar.createMessagesTitleToolbar(mBaseFragment.get());
    }

    @Provides @Singleton
    public BaseTitleToolbar provideTitleView(MessagesTitleToolbar messagesTitleToolbar, ChatsTitleToolbar chatsTitleToolbar) {
        BaseFragment fragment = mBaseFragment.get();

        // MessagesFragment and GroupSettingsFragment get the messages toolbar, and every other
        // fragment, including a null one, gets the chats toolbar.
        if(fragment instanceof MessagesFragment || fragment instanceof GroupSettingsFragment)
            return messagesTitleToolbar;

        return chatsTitleToolbar;
    }

    @Provides @Singleton
    public ChatsTitleToolbar provideChatsTitleToolbar() {
        return ChatsTitleToolbar.createChatsTitleToolbar(mBaseFragment.get());
    }
}
