/*
 * Contract for converting one DescriptorInput into a DescriptorOutput.
 */
package com.bank

interface RequestConverter {
    fun convert(input: DescriptorInput): DescriptorOutput
}
