package ua.telviro.ui.product.pane.features;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.HostProvider;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.fragments.DeepLinkDispatcher;

/**
 * A {@code Binding<FeaturesInfoPane>} implementation which:
 *
 * - Injects the {@code @Inject} annotated fields of {@link FeaturesInfoPane}
 * - Delegates injections to the supertype {@link RecyclerView}'s binding
 */
public final class FeaturesInfoPane$$InjectAdapter extends Binding<FeaturesInfoPane> {
  private Binding<HostProvider> hostProvider;
  private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
  private Binding<AuthController> authController;
  private Binding<RecyclerView> supertype;

  public FeaturesInfoPane$$InjectAdapter() {
    // Members-only binding: no provide key, so Dagger fills fields but never constructs the view;
    // not a singleton.
    super(null, "members/ua.telviro.ui.product.pane.features.FeaturesInfoPane", false, FeaturesInfoPane.class);
  }

  /**
   * Links this binding with other bindings.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    hostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", FeaturesInfoPane.class, getClass().getClassLoader());
    mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", FeaturesInfoPane.class, getClass().getClassLoader());
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", FeaturesInfoPane.class, getClass().getClassLoader());
    // Last two flags let RecyclerView have no injections and be resolved from library code.
    supertype = (Binding<RecyclerView>) linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView", FeaturesInfoPane.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds our dependencies to the specified set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All needs are members bindings, as there is no injectable constructor.
    injectMembersBindings.add(hostProvider);
    injectMembersBindings.add(mDeepLinkDispatcher);
    injectMembersBindings.add(authController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects the {@code @Inject} annotated fields of the specified {@code object}.
   */
  @Override public void injectMembers(FeaturesInfoPane object) {
    // Direct field writes are why the injected fields in FeaturesInfoPane cannot be private.
    object.hostProvider = hostProvider.get();
    object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
    object.authController = authController.get();
    // Supertype members are injected after this class's fields.
    supertype.injectMembers(object);
  }
}
