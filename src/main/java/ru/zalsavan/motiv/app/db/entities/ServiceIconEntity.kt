/*
 * Service icon record whose fields are all var, so it can be built empty and filled in afterwards.
 */
package ru.zalsavan.motiv.app.db.entities

data class ServiceIconEntity(
	var id: Int,
	var servName: String,
	var name: String,
	var rank: Int = 0,
	var new: Boolean,
	var primary: Boolean,
	var visibility: Boolean? = true,
	var additionalNumbersIconIsVisible: Boolean = false,
	var discount: String = ""
) {
	/**
	 * The no-argument constructor sets id to -1, strings to empty and flags to false, except
	 * visibility, which is true.
	 */
	constructor() :
			this(-1, "", "", 0, false, false, true, false, "")
}
