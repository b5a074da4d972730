/*
 * Type token for a plain String, for calls that take a TypeToken argument.
 */
package uni.UNI3944F66

import io.dcloud.uts.gson.reflect.TypeToken

class RequestJsonStringType1: TypeToken<String>() {
}
