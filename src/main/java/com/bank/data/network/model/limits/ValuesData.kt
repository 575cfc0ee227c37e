/*
 * Maps a title and value pair, with optional auto entries, to the domain Values.
 */
package com.bank.data.network.model.limits

import com.bank.data.common.DomainMapper
import com.bank.domain.model.limits.Values

data class ValuesData(
	val title: String?,
	val value: String?,
	val auto: List<AutoData>?
) : DomainMapper<Values> {
	override fun mapToDomainModel(): Values =
		Values(
			title = title.orEmpty(),
			value = value.orEmpty(),
			auto = auto?.map { it.mapToDomainModel() }
		)
}
