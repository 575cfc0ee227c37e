/*
 * Contract for listing names under an FqName through a name filter, and for fetching supertypes.
 */
package com.bank

interface DescriptorResolver {
  fun getContributedDescriptors(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName>

  @DescriptorApi
  fun getSupertypes(fqName: FqName): List<KotlinType>
}
