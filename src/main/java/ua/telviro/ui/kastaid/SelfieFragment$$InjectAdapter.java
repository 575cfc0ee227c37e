/*
 * Lets Dagger's runtime create and fill a SelfieFragment. attach looks up the ProfileController
 * binding and the members binding of BaseFragment, and getDependencies reports both as
 * member-injection dependencies. injectMembers sets profileController and then delegates to the
 * superclass injector. get builds the fragment with its no-argument constructor and injects it the
 * same way.
 */
package ua.telviro.ui.kastaid;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.main.BaseFragment;

public final class SelfieFragment$$InjectAdapter extends Binding<SelfieFragment> {
  private Binding<ProfileController> profileController;
  private Binding<BaseFragment> supertype;

  public SelfieFragment$$InjectAdapter() {
    super("ua.telviro.ui.kastaid.SelfieFragment", "members/ua.telviro.ui.kastaid.SelfieFragment", false, SelfieFragment.class);
  }

  @Override public void attach(Linker linker) {
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", SelfieFragment.class, getClass().getClassLoader());
    // The flags let BaseFragment's members binding be used even if it has nothing to inject, and
    // mark it as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", SelfieFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(profileController);
    injectMembersBindings.add(supertype);
  }

  @Override public SelfieFragment get() {
    SelfieFragment result = new SelfieFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SelfieFragment object) {
    object.profileController = profileController.get();
    // The superclass members are filled after this class's own field.
    supertype.injectMembers(object);
  }

}
