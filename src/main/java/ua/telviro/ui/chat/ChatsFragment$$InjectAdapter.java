/*
 * Supplies ChatsFragment instances to a Dagger object graph and fills their injected fields.
 * attach looks up one binding per injected field plus the members binding of BaseFragment;
 * getDependencies reports them as member-injection dependencies; get and injectMembers then read
 * values from them. attach has to run before get or injectMembers, because every binding field
 * stays null until then.
 */
package ua.telviro.ui.chat;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.chat.MkChat;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.main.BaseFragment;

public final class ChatsFragment$$InjectAdapter extends Binding<ChatsFragment>
        implements Provider<ChatsFragment>, MembersInjector<ChatsFragment> {
    private Binding<AuthController> mAuthController;
    private Binding<MkChat> mChat;
    private Binding<ProfileController> mProfileController;
    private Binding<ChatsTitleToolbar> mTitleView;
    private Binding<BaseFragment> supertype;

    public ChatsFragment$$InjectAdapter() {
        // The first key is the provide key and the second, with the "members/" prefix, the members
        // key. The false makes the binding non-singleton, so each get() builds a new fragment.
        super("ua.telviro.ui.chat.ChatsFragment", "members/ua.telviro.ui.chat.ChatsFragment", false,
              ChatsFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mAuthController = (Binding<AuthController>) linker.requestBinding(
                "ua.telviro.data.auth.AuthController", ChatsFragment.class,
                ChatsFragment$$InjectAdapter.class.getClassLoader());

        mChat = (Binding<MkChat>) linker.requestBinding(
                "ua.telviro.data.chat.MkChat", ChatsFragment.class,
                ChatsFragment$$InjectAdapter.class.getClassLoader());

        mProfileController = (Binding<ProfileController>) linker.requestBinding(
                "ua.telviro.data.profile.ProfileController", ChatsFragment.class,
                ChatsFragment$$InjectAdapter.class.getClassLoader());

        mTitleView = (Binding<ChatsTitleToolbar>) linker.requestBinding(
                "ua.telviro.ui.chat.ChatsTitleToolbar", ChatsFragment.class,
                ChatsFragment$$InjectAdapter.class.getClassLoader());

        // Uses the members key, so only BaseFragment's field injection is requested, not a way to
        // construct it.
        supertype = (Binding<BaseFragment>) linker.requestBinding(
                "members/ua.telviro.ui.main.BaseFragment", ChatsFragment.class,
                ChatsFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into injectMembersBindings and none into getBindings, because
        // construction uses the no-argument constructor and needs no dependencies.
        injectMembersBindings.add(this.mAuthController);
        injectMembersBindings.add(this.mChat);
        injectMembersBindings.add(this.mProfileController);
        injectMembersBindings.add(this.mTitleView);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public ChatsFragment get() {
        ChatsFragment result = new ChatsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ChatsFragment object) {
        object.mAuthController = mAuthController.get();
        object.mChat = mChat.get();
        object.mProfileController = mProfileController.get();
        object.mTitleView = mTitleView.get();
        // The subclass fields are set first, then BaseFragment's own injected fields.
        supertype.injectMembers(object);
    }
}
