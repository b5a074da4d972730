/*
 * Carries one close callback that takes no arguments and returns nothing.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSObject

@Suppress("INAPPLICABLE_JVM_NAME")
open class TrackingConnection(open var close: () -> Unit): UTSObject()
