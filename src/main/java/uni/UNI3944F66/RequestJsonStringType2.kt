/*
 * A second String type token, the same type as RequestJsonStringType1.
 */
package uni.UNI3944F66

import io.dcloud.uts.gson.reflect.TypeToken

class RequestJsonStringType2: TypeToken<String>() {
}
