/*
 * A source element for a Java package fragment that never has a source file. Its toString shows
 * the fragment and the keys of its binaryClasses map.
 */
package com.bank

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

class PackageFragmentDescriptorImpl(val packageFragment: JavaPackageFragment) : SourceElement {
    public override fun getSource(): SourceFile.NoSourceFile = SourceFile.NO_SOURCE_FILE

    override fun toString() =
        "${packageFragment}: ${(StorageUtils.getValue(packageFragment.binaryClasses, JavaPackageFragment.delegatedProperties[0]) as Map<*, *>).keys}"
}
