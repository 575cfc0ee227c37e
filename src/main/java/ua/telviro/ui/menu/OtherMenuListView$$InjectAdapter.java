/*
 * Field-injects OtherMenuListView from Dagger's graph. attach looks up the presenter, activity,
 * profile controller and config controller bindings by key, and getDependencies lists them for the
 * linker. injectMembers copies each resolved instance into the view's fields. There is no get,
 * because the view comes from layout inflation and only its members are injected.
 */
package ua.telviro.ui.menu;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.config.ConfigController;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.campaigns.DrawerPresenter;

public final class OtherMenuListView$$InjectAdapter extends Binding<OtherMenuListView> {
  private Binding<DrawerPresenter> mPresenter;
  private Binding<BaseActivity> activity;
  private Binding<ProfileController> profileController;
  private Binding<ConfigController> configController;

  public OtherMenuListView$$InjectAdapter() {
    // A null provide key means the graph cannot construct this view itself; only the members/ key
    // is registered, for injecting an instance that already exists.
    super(null, "members/ua.telviro.ui.menu.OtherMenuListView", false, OtherMenuListView.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<DrawerPresenter>) linker.requestBinding("ua.telviro.ui.campaigns.DrawerPresenter", OtherMenuListView.class, getClass().getClassLoader());
    activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", OtherMenuListView.class, getClass().getClassLoader());
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", OtherMenuListView.class, getClass().getClassLoader());
    configController = (Binding<ConfigController>) linker.requestBinding("ua.telviro.data.config.ConfigController", OtherMenuListView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    injectBindings.add(mPresenter);
    injectBindings.add(activity);
    injectBindings.add(profileController);
    injectBindings.add(configController);
  }

  /**
   * Injects dependencies of {@link OtherMenuListView}, but not 
   * any of its superclasses.
   */
  @Override
  public void injectMembers(OtherMenuListView object) {
    object.mPresenter = mPresenter.get();
    object.activity = activity.get();
    object.profileController = profileController.get();
    object.configController = configController.get();
  }

}
