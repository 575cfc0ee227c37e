/*
 * Injects four fields of WarehousesView through Dagger's binding and linker classes. attach looks
 * each binding up by key string, getDependencies reports them as members-injection dependencies,
 * and injectMembers copies each binding's current value into the view.
 */
package ua.telviro.ui.warehouse;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.view.TitleToolbar;

/**A manager of fields annotated with {@code @Inject}.*/
public final class WarehousesView$$InjectAdapter extends Binding<WarehousesView> {
  private Binding<WeakReference<BaseFragment>> mBaseFragment;
  private Binding<RestApi> mRestApi;
  private Binding<CollapsingToolbarLayout> mMapToolbar;
  private Binding<TitleToolbar> mMapTitleToolbar;

  public WarehousesView$$InjectAdapter() {
    // Registered under the members key of WarehousesView, with no provide key and without
    // singleton scope.
    super(null, "members/ua.telviro.ui.warehouse.WarehousesView", false, ua.telviro.ui.warehouse.WarehousesView.class);
  }
  @Override
  public void attach(Linker linker) {
    // The key strings must match the keys the object graph's modules provide; an unmatched key
    // fails at link time, not at injection.
    mBaseFragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ua.telviro.ui.warehouse.WarehousesView.class, getClass().getClassLoader());
    mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", ua.telviro.ui.warehouse.WarehousesView.class, getClass().getClassLoader());
    mMapToolbar = (Binding<CollapsingToolbarLayout>) linker.requestBinding("com.google.android.material.appbar.CollapsingToolbarLayout", ua.telviro.ui.warehouse.WarehousesView.class, getClass().getClassLoader());
    mMapTitleToolbar = (Binding<TitleToolbar>) linker.requestBinding("ua.telviro.ui.view.TitleToolbar", ua.telviro.ui.warehouse.WarehousesView.class, getClass().getClassLoader());
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBaseFragment);
    injectMembersBindings.add(mRestApi);
    injectMembersBindings.add(mMapToolbar);
    injectMembersBindings.add(mMapTitleToolbar);
  }
  @Override
  public void injectMembers(ua.telviro.ui.warehouse.WarehousesView object) {
    // The fields are assigned directly, so they must not be private in WarehousesView, and
    // renaming one there means renaming it here.
    object.mBaseFragment = mBaseFragment.get();
    object.mRestApi = mRestApi.get();
    object.mMapToolbar = mMapToolbar.get();
    object.mMapTitleToolbar = mMapTitleToolbar.get();
  }
}
