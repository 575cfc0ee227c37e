/*
 * Performs member injection for GenderSelectDialog. attach asks the linker for the
 * ProfileController binding, getDependencies reports that binding as a member-injection
 * dependency, and injectMembers copies its value into the dialog's field. attach must run before
 * injectMembers, or the binding field is still null.
 */
package ua.telviro.ui.profile;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.profile.ProfileController;

public final class GenderSelectDialog$$InjectAdapter extends Binding<GenderSelectDialog> {
  private Binding<ProfileController> profileController;

  public GenderSelectDialog$$InjectAdapter() {
    // With a null provide key and a "members/" key, this binding only fills fields of an existing
    // dialog and never constructs one, and it is not a singleton.
    super(null, "members/ua.telviro.ui.profile.GenderSelectDialog", false, GenderSelectDialog.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", GenderSelectDialog.class, GenderSelectDialog$$InjectAdapter.class.getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(profileController);
  }

  @Override
  public void injectMembers(GenderSelectDialog object) {
    // Each call takes a value from the ProfileController binding.
    object.profileController = profileController.get();
  }
}
