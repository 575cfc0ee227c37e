/*
 * Describes the ViewScope module to Dagger's runtime: the four view classes it can member-inject,
 * with no static injections or includes, and newModule supplies its instance.
 */
package ua.telviro.ui.reviews;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link ViewScope}'s members.
 */
public final class ViewScope$$ModuleAdapter extends ModuleAdapter<ViewScope> {
  private static final String[] INJECTS = { 
    "members/ua.telviro.ui.reviews.ReviewView",
    "members/ua.telviro.ui.reviews.QuestionView",
    "members/ua.telviro.ui.reviews.CommentView",
    "members/ua.telviro.ui.reviews.SupplierReviewView",
  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };

  public ViewScope$$ModuleAdapter() {
    // Arguments are module class, injects, static injections, overrides, includes, complete and
    // library, so this module is neither complete nor a library.
    super(ViewScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public ViewScope newModule() {
    return new ViewScope();
  }
}
