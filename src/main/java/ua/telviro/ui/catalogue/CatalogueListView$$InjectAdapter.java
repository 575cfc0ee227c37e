package ua.telviro.ui.catalogue;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.catalogue.filter.controller.FilterController;
import ua.telviro.ui.tools.SimpleRefreshModule;
import ua.telviro.ui.tools.SwipeToRefreshModule;
import ua.telviro.ui.view.TitleView;

/**
 * A {@code Binding<CatalogueListView>} implementation which injects the
 * {@code @Inject} annotated fields in {@code CatalogueListView}.
 *
 * @see Linker#requestBinding
 */
public final class CatalogueListView$$InjectAdapter extends Binding<CatalogueListView> implements MembersInjector<CatalogueListView> {
  private Binding<SimpleRefreshModule.RefreshController> mRefreshController;
  private Binding<FilterController> mFilterController;
  private Binding<TitleView> titleView;
  private Binding<SwipeToRefreshModule.OnRecyclerScrollListener> onScrollListener;

  public CatalogueListView$$InjectAdapter() {
    // Members-only binding keyed by the class name with the members/ prefix. The view is built by
    // layout inflation, so only its fields are injected.
    super(null, "members/ua.telviro.ui.catalogue.CatalogueListView", false, CatalogueListView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mRefreshController = (Binding<SimpleRefreshModule.RefreshController>)linker.requestBinding("ua.telviro.ui.tools.SimpleRefreshModule$RefreshController", CatalogueListView.class, getClass().getClassLoader());
    mFilterController = (Binding<FilterController>)linker.requestBinding("ua.telviro.ui.catalogue.filter.controller.FilterController", CatalogueListView.class, getClass().getClassLoader());
    titleView = (Binding<TitleView>)linker.requestBinding("ua.telviro.ui.view.TitleView", CatalogueListView.class, getClass().getClassLoader());
    // The key carries the ForSwipe qualifier and must match the key the module provides, or
    // linking fails.
    onScrollListener = (Binding<SwipeToRefreshModule.OnRecyclerScrollListener>)linker.requestBinding("@ua.telviro.ui.tools.SwipeToRefreshModule$ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule$OnRecyclerScrollListener", CatalogueListView.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of the injected fields to {@code injectableOnly}.
   *
   * @param injectable unused here.
   * @param injectableOnly a data structure to receive the bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> injectableOnly) {
    // Only the field bindings are added, since the view is never constructed by the graph.
    injectableOnly.add(mRefreshController);
    injectableOnly.add(mFilterController);
    injectableOnly.add(titleView);
    injectableOnly.add(onScrollListener);
  }

  /**
   * Injects the {@code @Inject} annotated fields in {@code object}.
   *
   * @param object instance to inject members on.
   */
  @Override
  public void injectMembers(CatalogueListView object) {
    // Each get call resolves from the graph built in ViewScope, so attach must have run first.
    object.mRefreshController = mRefreshController.get();
    object.mFilterController = mFilterController.get();
    object.titleView = titleView.get();
    object.onScrollListener = onScrollListener.get();
  }
}
