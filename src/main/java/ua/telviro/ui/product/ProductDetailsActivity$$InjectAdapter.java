package ua.telviro.ui.product;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.websocket.SubscribeWSClient;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

/**
 * A {@code Binding<ProductDetailsActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependency links between {@code ProductDetailsActivity} and its
 *     dependencies.</li>
 * <li>Being a {@code MembersInjector<ProductDetailsActivity>} which injects the
 *     dependencies of {@code ProductDetailsActivity}, and being a
 *     {@code Provider<ProductDetailsActivity>} which creates instances of
 *     {@code ProductDetailsActivity} in accordance with fulfilling those dependencies.</li>
 * </ul>
 */
public final class ProductDetailsActivity$$InjectAdapter extends Binding<ProductDetailsActivity>
    implements MembersInjector<ProductDetailsActivity>, Provider<ProductDetailsActivity> {
  /**
   * Each field is linked in attach() and must not be read before then.
   */
  private Binding<TitleView> titleView;
  private Binding<SubscribeWSClient> mStockClient;
  private Binding<BaseActivity> supertype;

  public ProductDetailsActivity$$InjectAdapter() {
    super("ua.telviro.ui.product.ProductDetailsActivity", "members/ua.telviro.ui.product.ProductDetailsActivity", false, ProductDetailsActivity.class);
  }

  /** {@inheritDoc} */
  @Override
  public void attach(Linker linker) {
      titleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", ProductDetailsActivity.class, getClass().getClassLoader());
      mStockClient = (Binding<SubscribeWSClient>) linker.requestBinding("ua.telviro.data.websocket.SubscribeWSClient", ProductDetailsActivity.class, getClass().getClassLoader());
    // The BaseActivity members binding injects the inherited fields; injectMembers runs it after
    // this class's own fields.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", ProductDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  /** {@inheritDoc} */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection links; none is needed to construct the object.
    injectMembersBindings.add(titleView);
    injectMembersBindings.add(mStockClient);
    injectMembersBindings.add(supertype);
  }

  /** {@inheritDoc} */
  @Override
  public ProductDetailsActivity get() {
    // Android creates activities itself, so the graph normally fills fields through injectMembers,
    // not get().
    ProductDetailsActivity result = new ProductDetailsActivity();
    injectMembers(result);
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public void injectMembers(ProductDetailsActivity object) {
    object.titleView = titleView.get();
    object.mStockClient = mStockClient.get();
    supertype.injectMembers(object);
  }

}
