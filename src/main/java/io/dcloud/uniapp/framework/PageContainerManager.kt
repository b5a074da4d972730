/*
 * Hands out increasing ids and keeps live ones in registration order, so the most recently
 * registered id not yet unregistered is the top one.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus

open class PageContainerManager {

  private var stack = UTSArray<Number>()
  private var idCounter:Number = 0

  open fun register () : Number {
    idCounter++
    this.stack.push(idCounter)
    return idCounter
  }
  open fun unregister (id:Number) {
    val index = this.stack.indexOf(id)
    // Ids not in the stack are ignored.
    if(index>-1) {
      this.stack.splice(index,1)
    }
  }
  open fun isTop(id:Number) : Boolean {
    // An empty stack has no top.
    return if(this.stack.length>0) this.stack[this.stack.length-1] == id else false
  }
}
