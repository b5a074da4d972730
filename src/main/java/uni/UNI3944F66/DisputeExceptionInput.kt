/*
 * Plain, non-reactive set of four required fields: the reason, plus the order, case and proposal
 * versions the caller expects.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DisputeExceptionInput (
    open @JsonNotNull
    var expectedOrderVersion: Number,
    open @JsonNotNull
    var expectedCaseVersion: Number,
    open @JsonNotNull
    var proposalVersion: Number,
    open @JsonNotNull
    var reason: String
): UTSObject()
