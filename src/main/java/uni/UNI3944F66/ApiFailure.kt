/*
 * Carries a failure as required code and message strings plus an optional fields JSON object that
 * defaults to null.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ApiFailure (

	@JsonNotNull
	open var code: String,

	@JsonNotNull
	open var message: String,

	open var fields: UTSJSONObject? = null

): UTSObject()
