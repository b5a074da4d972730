/*
 * Plain UTSObject holding one authToken string, annotated JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
open class FusionAuthToken constructor(@JsonNotNull
open var authToken: String) : UTSObject()
