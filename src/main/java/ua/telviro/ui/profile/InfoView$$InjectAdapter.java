package ua.telviro.ui.profile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.BaseActivity;

/**
 * A binding representing field and constructor injections.
 */
public final class InfoView$$InjectAdapter extends Binding<InfoView>
    implements MembersInjector<InfoView> {
  /**
   * Bindings are resolved in attach() and read in injectMembers(); injecting before attach() would
   * dereference null.
   */
  private Binding<ua.telviro.data.profile.ProfileController> profileController;
  private Binding<BaseActivity> baseActivity;

  /**
   * Creates a new binding to injection methods or fields.
   */
  public InfoView$$InjectAdapter() {
    // The key "members/..." marks this as a members-only binding, and false means it is not a
    // singleton; no constructor injection is provided.
    super(null, "members/ua.telviro.ui.profile.InfoView", false, InfoView.class);
  }

  /**
   * Links field and constructor bindings to the {@code linker}.
   * Use {@link #get} or {@link #injectMembers} to fetch injected values.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are the fully qualified type names, resolved through this adapter's class loader and
    // reported against InfoView when missing.
    profileController = (Binding<ua.telviro.data.profile.ProfileController>)linker.requestBinding("ua.telviro.data.profile.ProfileController", InfoView.class, InfoView$$InjectAdapter.class.getClassLoader());
    baseActivity = (Binding<BaseActivity>)linker.requestBinding("ua.telviro.ui.BaseActivity", InfoView.class, InfoView$$InjectAdapter.class.getClassLoader());
  }

  /**
   * Adds dependencies to {@code getBindings} and {@code getAllBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member-injection dependencies only, so nothing is added to getBindings.
    injectMembersBindings.add(profileController);
    injectMembersBindings.add(baseActivity);
  }

  /**
   * Injects dependencies into the fields in {@code object}.
   */
  @Override
  public void injectMembers(InfoView object) {
    // Assigns package-private fields directly, which is why this adapter sits in the same package
    // as InfoView.
    object.profileController = profileController.get();
    object.baseActivity = baseActivity.get();
  }
}
