/*
 * Describes ProfileModule to Dagger 1's object graph: which members it may inject, what it
 * includes and how to create it.
 */
package ua.telviro.data.profile;

import dagger.internal.ModuleAdapter;

public final class ProfileModule$$ModuleAdapter extends ModuleAdapter<ProfileModule> {
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final String[] INJECTS = { "members/ua.telviro.data.profile.ProfileController", };
  private static final Class<?>[] INCLUDES = { };

  public ProfileModule$$ModuleAdapter() {
    // The trailing flags follow the module annotation: no overrides, complete = false, library =
    // true.
    super(ua.telviro.data.profile.ProfileModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ua.telviro.data.profile.ProfileModule newModule() {
    return new ua.telviro.data.profile.ProfileModule();
  }
}
