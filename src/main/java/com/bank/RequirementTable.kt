/*
 * Wraps a list of requirements. create returns the shared EMPTY instance when the proto's list has
 * no entries, and otherwise wraps the proto's list as it is.
 */
package com.bank

public class RequirementTable(public val requirements: List<Requirement>) {

  public companion object {
    public val EMPTY: RequirementTable = RequirementTable(EmptyListHolder)

    public fun create(table: RequirementTableProto): RequirementTable {
      if (table.requirementList.size == 0) {
        return EMPTY
      }
      return RequirementTable(table.requirementList)
    }
  }
}
