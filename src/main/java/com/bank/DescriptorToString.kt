/*
 * Formats a descriptor as two renderings joined by a vertical bar.
 */
package com.bank

internal object DescriptorToString : (Jb1) -> String {
    override fun invoke(descriptor: Jb1): String {
        return "${yW.d.w(descriptor)} | ${Fq1.b(descriptor).a()}"
    }
}
