/*
 * Holds a single type string, marked JsonNotNull.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("INAPPLICABLE_JVM_NAME")
open class TrackingMessageHeader(@field:JsonNotNull
open var type: String): UTSObject()
