/*
 * Renders a function descriptor as its unqualified rendering, a pipe, then its rendered FqName.
 */
package com.bank

object DescriptorToStringFunction : Function1<FunctionDescriptorBuilder, String> {
  override fun invoke(descriptor: FunctionDescriptorBuilder): String {
    return ConfigurationOptions.unqualifiedOptions.render(descriptor) + " | " + FqNameRenderer.fromDescriptor(descriptor).render()
  }
}
