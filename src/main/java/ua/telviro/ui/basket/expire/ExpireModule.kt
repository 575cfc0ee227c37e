/*
 * Dagger module that makes ExpireActivity injectable and provides no bindings itself.
 */
package ua.telviro.ui.basket.expire

import dagger.Module

@Module(
    injects = [ExpireActivity::class],
    complete = false,
    library = true
)
class ExpireModule {
}
