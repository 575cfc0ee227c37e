/*
 * Supplies Dagger with member injection for BaseFragment. attach asks the linker for bindings of
 * the title toolbar, the menu controller and Fragment's own members. getDependencies reports all
 * three as member-injection dependencies. injectMembers fills the two fields and then passes the
 * object to the Fragment binding, so attach must run first.
 */
package ua.telviro.ui.main;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.MenuController;
import ua.telviro.ui.view.BaseTitleToolbar;

public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment>
    implements MembersInjector<BaseFragment> {
  private Binding<BaseTitleToolbar> mTitleToolbar;
  private Binding<MenuController> mMenuController;
  private Binding<Fragment> supertype;

  public BaseFragment$$InjectAdapter() {
    // Only a members key is given, with no provide key, and the false flag marks the binding as
    // not a singleton.
    super(null, "members/ua.telviro.ui.main.BaseFragment", false, BaseFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mTitleToolbar = (Binding<BaseTitleToolbar>) linker.requestBinding("ua.telviro.ui.view.BaseTitleToolbar", BaseFragment.class, getClass().getClassLoader());
    mMenuController = (Binding<MenuController>) linker.requestBinding("ua.telviro.ui.MenuController", BaseFragment.class, getClass().getClassLoader());
    // Requests Fragment's members binding without requiring it to have injectable members, and as
    // a library binding.
    supertype = (Binding<Fragment>) linker.requestBinding("members/androidx.fragment.app.Fragment", BaseFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mTitleToolbar);
    injectMembersBindings.add(mMenuController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BaseFragment object) {
    object.mTitleToolbar = mTitleToolbar.get();
    object.mMenuController = mMenuController.get();
    supertype.injectMembers(object);
  }

}
