/*
 * Supplies AuthActivity instances and fills their injected fields for the Dagger 1 object graph.
 * attach must run first: it asks the Linker for one binding per field, plus a members binding for
 * BaseActivity. After that, get and injectMembers read values from those bindings. injectMembers
 * sets the five AuthActivity fields and then hands the same object to the BaseActivity binding, so
 * superclass fields are filled as well. getDependencies reports every binding as a members
 * dependency, which lets the linker check the graph before any instance is built.
 */
package ua.telviro.ui.auth;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.auth.fb.FBAuthHelper;
import ua.telviro.ui.auth.google.GAuthHelper;
import ua.telviro.ui.view.TitleView;

/**
 * A binding representing {@link ua.telviro.ui.auth.AuthActivity}'s members.
 * Note that this not bind its dependencies, and only should be used to inject
 * instances of {@code AuthActivity}.
 */
public final class AuthActivity$$InjectAdapter extends Binding<AuthActivity>
    implements MembersInjector<AuthActivity>, Provider<AuthActivity> {
  /**
   * Stays null until attach runs, so get or injectMembers called before linking fails on this
   * field.
   */
  private Binding<TitleView> titleView;
  private Binding<ProfileController> mProfileController;
  private Binding<AuthController> authController;
  private Binding<FBAuthHelper> fbAuthHelper;
  private Binding<GAuthHelper> gAuthHelper;
  /**
   * Keyed with the members/ prefix, so it injects BaseActivity's own fields into an existing
   * object rather than creating a BaseActivity.
   */
  private Binding<BaseActivity> supertype;

  public AuthActivity$$InjectAdapter() {
    // The first key is the provide key, the second the members key, and false marks the binding as
    // not a singleton, so each get builds a new activity.
    super("ua.telviro.ui.auth.AuthActivity", "members/ua.telviro.ui.auth.AuthActivity", false, AuthActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", AuthActivity.class, getClass().getClassLoader());
    mProfileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", AuthActivity.class, getClass().getClassLoader());
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", AuthActivity.class, getClass().getClassLoader());
    fbAuthHelper = (Binding<FBAuthHelper>) linker.requestBinding("ua.telviro.ui.auth.fb.FBAuthHelper", AuthActivity.class, getClass().getClassLoader());
    gAuthHelper = (Binding<GAuthHelper>) linker.requestBinding("ua.telviro.ui.auth.google.GAuthHelper", AuthActivity.class, getClass().getClassLoader());
    // The two extra flags apply only to the superclass request: its binding is not required to
    // have injectable members and is treated as a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", AuthActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public AuthActivity get() {
    AuthActivity result = new AuthActivity();
    // get builds the activity with its no-argument constructor, so it has no constructor
    // dependencies and everything arrives through field injection.
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}.
   */
  @Override
  public void injectMembers(AuthActivity object) {
    object.titleView = titleView.get();
    object.mProfileController = mProfileController.get();
    object.authController = authController.get();
    object.fbAuthHelper = fbAuthHelper.get();
    object.gAuthHelper = gAuthHelper.get();
    // The superclass is injected last, after the five AuthActivity fields are set.
    supertype.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The getBindings set stays empty because the constructor takes no arguments; every dependency
    // is a field.
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(mProfileController);
    injectMembersBindings.add(authController);
    injectMembersBindings.add(fbAuthHelper);
    injectMembersBindings.add(gAuthHelper);
    injectMembersBindings.add(supertype);
  }

}
