/*
 * Builds a FeedBackQuestionView for field injection with Dagger's runtime binding API. The attach
 * method looks up the bindings for the named InstabugId string, the InstabugRestApi, the
 * ProfileController and the RoundedLayout members binding. The getDependencies method reports
 * those four bindings to the graph. The injectMembers method fills the view's three fields and
 * then delegates to the superclass binding. It relies on attach having run first, since the
 * binding fields stay null until then.
 */
package ua.telviro.ui.campaigns.feedback;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.InstabugRestApi;
import ua.telviro.ui.view.RoundedLayout;

/**
 * A {@code Binding<FeedBackQuestionView>} which performs field injection.
 */
public final class FeedBackQuestionView$$InjectAdapter extends Binding<FeedBackQuestionView> {
  private Binding<String> mInstabugId;
  private Binding<InstabugRestApi> mInstabugApi;
  private Binding<ProfileController> mProfileController;
  private Binding<RoundedLayout> supertype;

  public FeedBackQuestionView$$InjectAdapter() {
    // The null provide key means this binding can only inject members into an existing view and
    // cannot create one; it is keyed by the members key and is not a singleton.
    super(null, "members/ua.telviro.ui.campaigns.feedback.FeedBackQuestionView", false, FeedBackQuestionView.class);
  }

  /**
   * Used internally to link bindings/provider together.
   */
  @Override
  public void attach(Linker linker) {
    mInstabugId = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=InstabugId)/java.lang.String", FeedBackQuestionView.class, getClass().getClassLoader());
    mInstabugApi = (Binding<InstabugRestApi>) linker.requestBinding("ua.telviro.data.rest.InstabugRestApi", FeedBackQuestionView.class, getClass().getClassLoader());
    mProfileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", FeedBackQuestionView.class, getClass().getClassLoader());
    // This is requested as a members binding with extra flags, so the superclass is resolved even
    // if RoundedLayout declares no injected fields of its own.
    supertype = (Binding<RoundedLayout>) linker.requestBinding("members/ua.telviro.ui.view.RoundedLayout", FeedBackQuestionView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are added as members-injection dependencies and none as get dependencies, because
    // this binding never provides an instance.
    injectMembersBindings.add(mInstabugId);
    injectMembersBindings.add(mInstabugApi);
    injectMembersBindings.add(mProfileController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to inject dependencies.
   */
  @Override
  public void injectMembers(FeedBackQuestionView object) {
    object.mInstabugId = mInstabugId.get();
    object.mInstabugApi = mInstabugApi.get();
    object.mProfileController = mProfileController.get();
    // The superclass members are injected after this class's own three fields are assigned.
    supertype.injectMembers(object);
  }

}
