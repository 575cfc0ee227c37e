package ua.telviro.data.rest.entities.api2.map.branch_info

/**
 * The branch-info answer; callers show the first item when the list is not empty.
 */
data class BranchInfoResponse(
    val items: List<BranchInfo>
)
