// Stand-in for the uni-app x built-in components' change events (switch, picker-view): an event with a typed detail.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uts.UTSArray

open class UniCustomEvent<T>(type: String, open val detail: T) : UniEvent(type)

/** Makes [element] the event's target, as the runtime does before a built-in component emits it. */
fun <E : UniEvent> initUniCustomEvent(element: UniElement, event: E): E = event.also { it.target = element; it.currentTarget = element }

class UniSwitchChangeEventDetail(var value: Boolean)
open class UniSwitchChangeEvent(value: Boolean) : UniCustomEvent<UniSwitchChangeEventDetail>("change", UniSwitchChangeEventDetail(value))

/** [value]: the selected row index of each column. */
class UniPickerViewChangeEventDetail(var value: UTSArray<Number>)
open class UniPickerViewChangeEvent(value: UTSArray<Number>) : UniCustomEvent<UniPickerViewChangeEventDetail>("change", UniPickerViewChangeEventDetail(value))
