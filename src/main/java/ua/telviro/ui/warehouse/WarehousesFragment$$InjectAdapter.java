/*
 * Creates WarehousesFragment instances for a Dagger object graph and fills in the fragment's two
 * injected toolbar fields. attach resolves each dependency by its key through the Linker, and
 * getDependencies reports all three as members-injection dependencies. get builds a fragment and
 * passes it to injectMembers. injectMembers sets this class's fields and then hands the object to
 * BaseFragment's members binding. attach must run before get or injectMembers, because the binding
 * fields stay null until then.
 */
package ua.telviro.ui.warehouse;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.view.TitleToolbar;

public final class WarehousesFragment$$InjectAdapter extends Binding<WarehousesFragment> {
  private Binding<CollapsingToolbarLayout> mMapToolbar;
  private Binding<TitleToolbar> mMapTitleToolbar;
  private Binding<BaseFragment> supertype;

  public WarehousesFragment$$InjectAdapter() {
    // The first key is the plain class name, used to provide instances; the second, with the
    // "members/" prefix, is used only for field injection; false marks it as not a singleton.
    super("ua.telviro.ui.warehouse.WarehousesFragment", "members/ua.telviro.ui.warehouse.WarehousesFragment", false, WarehousesFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mMapToolbar = (Binding<CollapsingToolbarLayout>) linker.requestBinding("com.google.android.material.appbar.CollapsingToolbarLayout", WarehousesFragment.class, WarehousesFragment$$InjectAdapter.class.getClassLoader());
    mMapTitleToolbar = (Binding<TitleToolbar>) linker.requestBinding("ua.telviro.ui.view.TitleToolbar", WarehousesFragment.class, WarehousesFragment$$InjectAdapter.class.getClassLoader());
    // The supertype is requested by its "members/" key, so only BaseFragment's field injection is
    // reused and no BaseFragment is constructed.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", WarehousesFragment.class, WarehousesFragment$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMapToolbar);
    injectMembersBindings.add(mMapTitleToolbar);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WarehousesFragment get() {
    WarehousesFragment result = new WarehousesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WarehousesFragment object) {
    object.mMapToolbar = mMapToolbar.get();
    object.mMapTitleToolbar = mMapTitleToolbar.get();
    // Superclass fields are injected after this class's own two fields.
    supertype.injectMembers(object);
  }

}
