/*
 * Holds a list of OrderSummary items with limit and offset numbers, extending UTSObject rather
 * than UTSReactiveObject.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class OrderList(
    @JsonNotNull
    open var items: UTSArray<OrderSummary>,
    @JsonNotNull
    open var limit: Number,
    @JsonNotNull
    open var offset: Number
) : UTSObject()
