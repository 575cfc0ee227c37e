/*
 * Dagger runtime adapter that can both build a ProfileActivity and fill the injected fields of an
 * existing one. attach must run first to look up the bindings for TitleView, ProfileController and
 * the members of BaseTabActivity. get then uses the no-argument constructor and injectMembers.
 * injectMembers sets the two fields and then hands the object to the superclass binding, so
 * inherited fields are filled as well.
 */
package ua.telviro.ui.profile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.view.TitleView;
import ua.telviro.ui.view.tabs.BaseTabActivity;

public final class ProfileActivity$$InjectAdapter extends Binding<ProfileActivity> implements MembersInjector<ProfileActivity>, Provider<ProfileActivity> {
  private Binding<TitleView> titleView;
  private Binding<ProfileController> profileController;
  private Binding<BaseTabActivity> supertype;

  public ProfileActivity$$InjectAdapter() {
    // The first key lets the type be provided, and the second is the key for member injection.
    super("ua.telviro.ui.profile.ProfileActivity", "members/ua.telviro.ui.profile.ProfileActivity", false, ua.telviro.ui.profile.ProfileActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime.
   */
  @Override
  public void attach(Linker linker) {
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", ua.telviro.ui.profile.ProfileActivity.class, getClass().getClassLoader());
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", ua.telviro.ui.profile.ProfileActivity.class, getClass().getClassLoader());
    // Asks for the members binding of the superclass rather than for a provided instance.
    supertype = (Binding<BaseTabActivity>) linker.requestBinding("members/ua.telviro.ui.view.tabs.BaseTabActivity", ua.telviro.ui.profile.ProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public ua.telviro.ui.profile.ProfileActivity get() {
    ua.telviro.ui.profile.ProfileActivity result = new ua.telviro.ui.profile.ProfileActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally retrieve the transitive dependencies of members/ua.telviro.ui.profile.ProfileActivity.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are reported as member-injection dependencies; none is needed just to construct
    // the object.
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(profileController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects the members of {@code object} with their values.
   */
  @Override
  public void injectMembers(ua.telviro.ui.profile.ProfileActivity object) {
    object.titleView = titleView.get();
    object.profileController = profileController.get();
    supertype.injectMembers(object);
  }

}
