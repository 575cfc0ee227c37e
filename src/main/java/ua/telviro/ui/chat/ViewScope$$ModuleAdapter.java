package ua.telviro.ui.chat;

import dagger.internal.ModuleAdapter;

public final class ViewScope$$ModuleAdapter extends ModuleAdapter<ViewScope> {
  /**
   * Each key has the members/ prefix, so the graph fills the fields of these three views rather
   * than providing them as bindings.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.chat.ChatsView", "members/ua.telviro.ui.chat.MessagesView", "members/ua.telviro.ui.chat.LandingMessagesView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public ViewScope$$ModuleAdapter() {
    // The second false matches complete = false in the module annotation, so bindings can be left
    // to the parent graph.
    super(ViewScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public ViewScope newModule() {
    return new ViewScope();
  }
}
