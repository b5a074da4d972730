/*
 * Raw HTTP response body text paired with its numeric status code.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class JsonHttpResponse (
  @JsonNotNull
  var body: String,
  @JsonNotNull
  var statusCode: Number,
) : UTSObject()
