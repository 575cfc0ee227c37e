package ua.telviro.ui.profile.cards;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.ui.main.BaseFragment;

/**
 * A binding for {@link NortazoIDRecomendFragment}'s injections.
 */
public final class NortazoIDRecomendFragment$$InjectAdapter extends Binding<NortazoIDRecomendFragment> {
  private Binding<ProfileController> profileController;
  private Binding<DeepLinkDispatcher> deepLinkDispatcher;
  private Binding<BaseFragment> supertype;

  public NortazoIDRecomendFragment$$InjectAdapter() {
    // NOT_SINGLETON means every get() builds a new fragment instance.
    super("ua.telviro.ui.profile.cards.NortazoIDRecomendFragment", "members/ua.telviro.ui.profile.cards.NortazoIDRecomendFragment", NOT_SINGLETON, NortazoIDRecomendFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", NortazoIDRecomendFragment.class, getClass().getClassLoader());
    deepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", NortazoIDRecomendFragment.class, getClass().getClassLoader());
    // The members binding of BaseFragment, so the base class's own injected fields are set as
    // well.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", NortazoIDRecomendFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get a list of bindings that this {@link NortazoIDRecomendFragment}
   * depends on.
   *
   * Specifically, all of the bindings set directly on the object's fields
   * and the supertype's members binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies. None of them is needed to construct the
    // fragment.
    injectMembersBindings.add(profileController);
    injectMembersBindings.add(deepLinkDispatcher);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NortazoIDRecomendFragment get() {
    NortazoIDRecomendFragment result = new NortazoIDRecomendFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject fields that were annotated with
   * {@link javax.inject.Inject}.
   */
  @Override
  public void injectMembers(NortazoIDRecomendFragment object) {
    // This class's fields are set first, and then the supertype injects the BaseFragment members.
    object.profileController = profileController.get();
    object.deepLinkDispatcher = deepLinkDispatcher.get();
    supertype.injectMembers(object);
  }

}
