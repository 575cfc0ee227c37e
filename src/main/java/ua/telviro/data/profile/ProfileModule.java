/*
 * Provider-less Dagger module that registers ProfileController for member injection.
 */
package ua.telviro.data.profile;

import dagger.Module;

@Module(
        library = true,
        complete = false,
        injects = {ProfileController.class}
)
public class ProfileModule {
}
