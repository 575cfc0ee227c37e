package ua.telviro.ui.profile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.profile.ProfileController;

/**
 * A binding representing an object's members. This binding injects fields and methods but does not
 * supply an injectable instance itself.
 */
public final class AccountView$$InjectAdapter extends Binding<AccountView> implements MembersInjector<AccountView> {
  private Binding<ProfileController> profileController;

  public AccountView$$InjectAdapter() {
    // The null provide key means this binding only injects fields into an existing view and cannot
    // supply one.
    super(null, "members/ua.telviro.ui.profile.AccountView", false, ua.telviro.ui.profile.AccountView.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime.
   */
  @Override
  public void attach(Linker linker) {
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", ua.telviro.ui.profile.AccountView.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve the transitive dependencies of members/ua.telviro.ui.profile.AccountView.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Added as a members dependency only, since the controller is needed just for field injection.
    injectMembersBindings.add(profileController);
  }

  /**
   * Injects the members of {@code object} with their values.
   */
  @Override
  public void injectMembers(ua.telviro.ui.profile.AccountView object) {
    // Each call reads from the linked binding; whether all views share one instance depends on how
    // that binding is scoped.
    object.profileController = profileController.get();
  }

}
