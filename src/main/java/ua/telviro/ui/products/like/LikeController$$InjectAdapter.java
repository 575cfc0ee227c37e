/*
 * Dagger binding that builds LikeController through its constructor. attach looks up the RestApi
 * binding, and get passes that binding's value into a new LikeController.
 */
package ua.telviro.ui.products.like;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.rest.RestApi;

/**
 * Factory for {@link LikeController}. Supplies its constructor dependencies.
 */
public final class LikeController$$InjectAdapter extends Binding<LikeController>
        implements Provider<LikeController> {
  private Binding<RestApi> restApi;

  public LikeController$$InjectAdapter() {
    // The true flag marks the binding as a singleton, so Dagger caches the one instance that get
    // creates.
    super("ua.telviro.ui.products.like.LikeController", "members/ua.telviro.ui.products.like.LikeController", true, LikeController.class);
  }

  @Override
  public void attach(Linker linker) {
    restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", LikeController.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // RestApi is added to getBindings because it is a constructor dependency, not a field to
    // inject.
    getBindings.add(restApi);
  }

  @Override
  public LikeController get() {
    return new LikeController(restApi.get());
  }
}
