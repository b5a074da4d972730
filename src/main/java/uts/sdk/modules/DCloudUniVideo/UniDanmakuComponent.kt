/*
 * Shows short text items that scroll right to left across a full-size overlay, using a fixed pool
 * of 60 reusable text nodes and horizontal lanes sized from the container height. Callers call the
 * exposed send with a task; the task is queued, and an idle callback hands queued tasks in order
 * to dispatch. dispatch picks a free slot and a free lane, and mountScroll reserves the lane,
 * measures the text, starts a CSS transform transition and later recycles the slot. The pool,
 * lanes, queue and timer lists are shared by these closures. resize must run on mount before
 * anything can be placed, and the disposed flag set on unmount stops every pending callback.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math

open class UniDanmakuComponent : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * Reads and writes the send function published through expose in setup, so a parent holding
     * this instance can call send(task).
     */
    @Suppress("UNCHECKED_CAST")
    open var send: (task: DanmakuTask) -> Unit
        get() {
            return unref(this.`$exposed`["send"]) as (task: DanmakuTask) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "send", value)
        }

    /**
     * Same as send: reads and writes the exposed resize, which callers can call after the
     * overlay's size changes.
     */
    @Suppress("UNCHECKED_CAST")
    open var resize: () -> Unit
        get() {
            return unref(this.`$exposed`["resize"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "resize", value)
        }

    companion object {
        /**
         * Runs once per instance and keeps all state in local closures; the lambda it returns is
         * the render function.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: UniDanmakuComponent, __setupCtx: SetupContext) -> Any? = fun(__props, __setupCtx): Any? {
    val __expose = __setupCtx.expose
    val __ins = getCurrentInstance()!!
    val _ctx = __ins.proxy as UniDanmakuComponent
    val _cache = __ins.renderCache
    
    // ============================================================
    // =============== 常量 =========================================
    // ============================================================
    
    val MAX_POOL: Number = 60
    // These are var because initLanes overwrites them from the measured height; until then they
    // only seed AREAS.
    var LANES_ONE_THIRD: Number = 4
    var LANES_ONE_HALF: Number = 6
    var LANES_FULL: Number = 10
    val FONT_SIZE: Number = 18
    // A lane's top offset is laneIndex * LANE_HEIGHT, so lane 3 sits at 84px.
    val LANE_HEIGHT: Number = 28
    // Scroll speed in pixels per second; canEnterLane and the transition duration both use it.
    val SPEED: Number = 180
    val GAP: Number = 20
    // Milliseconds between resize attempts while the container still has no usable size.
    val RESIZE_RETRY_DELAY: Number = 60
    val DANMU_DEFAULT_COLOR = "#000000"
    
    // ============================================================
    // =============== 容器 + danmaku DOM 节点池 ====================
    // ============================================================
    
    val container = ref<UniElement?>(null)
    
    // Stays 0 until measured, and hasUsableLane treats 0 as not ready.
    var containerWidth: Number = 0
    
    var containerHeight: Number = 0
    
    // mountScroll looks up a slot's node by slot.id; that works because ids equal pool positions
    // and the render list emits nodes in pool order.
    val danmakuRefs = ref<UTSArray<UniElement?>>(UTSArray<UniElement?>())
    
    // If the container ref is still null, the previous sizes are kept.
    fun initContainerSize() {
        if (container.value != null) {
            containerWidth = container.value!!.offsetWidth
            containerHeight = container.value!!.offsetHeight
        }
    }
    
    // ============================================================
    // =============== 槽池 & 车道 & 初始化 =========================
    // ============================================================
    
    val items = UTSArray<DanmakuItem>()
    // Builds slots with ids 0 to 59, all inactive with empty text.
    run {
        var i: Number = 0
        while (i < MAX_POOL) {
            items.push(DanmakuItem(
                id = i, 
                text = "", 
                active = false, 
                version = 0
            ))
            i++
        }
    }
    // Reactive so that changing a slot's text re-renders its node.
    val pool = reactive(items)
    
    // FIFO; the head task is removed only after dispatch accepts it.
    val pendingQueue = UTSArray<DanmakuTask>()
    
    // Keeps at most one idle callback pending at a time.
    var idleScheduled = false
    
    // Keeps at most one resize retry timer pending at a time.
    var laneRetryScheduled = false
    
    var disposed = false
    
    // Placeholders, reassigned further down so that earlier functions can call them
    var schedule: () -> Unit = fun() {}
    var dispatch: (task: DanmakuTask) -> Boolean = fun(_task: DanmakuTask): Boolean {
        return false
    }
    var findScrollLane: (area: Area) -> Number = fun(_area: Area): Number {
        return -1
    }
    var mountScroll: (slot: DanmakuItem, text: String, laneIndex: Number, color: String?) -> Boolean = fun(_slot: DanmakuItem, _text: String, _laneIndex: Number, _color: String?): Boolean {
        return false
    }
    var recycle: (slot: DanmakuItem, el: UniElement, version: Number) -> Unit = fun(_slot: DanmakuItem, _el: UniElement, _version: Number) {}
    
    // Leaves version alone; only mountScroll and unmount bump it.
    fun resetSlot(slot: DanmakuItem) {
        slot.text = ""
        slot.active = false
    }
    
    // Does nothing while any slot is still active; once every slot is idle, it restarts the queue
    // if tasks are waiting.
    fun schedulePendingQueueIfIdle() {
        if (pool.some(fun(item: DanmakuItem, _index: Number, _array: UTSArray<DanmakuItem>): Boolean {
                return item.active
            })) {
            return
        }
        if (pendingQueue.length > 0) {
            schedule()
        }
    }
    
    // A slot's callbacks are only valid while its version is unchanged
    fun isCurrentSlot(slot: DanmakuItem, version: Number): Boolean {
        // mountScroll bumps version each time a slot is reused, so timers and promises from an
        // earlier use of the same slot fail this check and stop.
        return !disposed && slot.active && numberEquals(slot.version, version)
    }
    
    fun canReuseSlot(slot: DanmakuItem): Boolean {
        return !slot.active
    }
    
    // Every area starts at lane 0 and differs only in count, so the smaller areas overlap the top
    // lanes of the full area.
    val AREAS = Areas(
        oneThird = Area(start = 0, count = LANES_ONE_THIRD), 
        oneHalf = Area(start = 0, count = LANES_ONE_HALF), 
        full = Area(start = 0, count = LANES_FULL)
    )
    
    // A lastStart of 0 means the lane has never been used and is free at once.
    var lanes: UTSArray<LaneState> = UTSArray<LaneState>()
    
    // Worked example: a height of 200 gives floor(200/28) = 7 full lanes, floor(4.2) = 4 for
    // oneHalf and floor(2.8) = 2 for oneThird. A height of 20 gives 0 for all three, and
    // hasUsableLane then fails.
    fun initLanes() {
        if (container.value == null) {
            return
        }
        val maxLanes = Math.max(0, Math.floor(containerHeight / LANE_HEIGHT))
        LANES_FULL = maxLanes
        LANES_ONE_HALF = if (LANES_FULL > 0) Math.max(1, Math.floor(LANES_FULL * 0.6)) else 0
        LANES_ONE_THIRD = if (LANES_FULL > 0) Math.max(1, Math.floor(LANES_FULL * 0.4)) else 0
        val oldLanes = lanes
        // Keep lanes that running items may still occupy
        val laneCount: Number = if (pool.some(fun(item: DanmakuItem, _index: Number, _array: UTSArray<DanmakuItem>): Boolean {
                return item.active
            })) Math.max(LANES_FULL, oldLanes.length) else LANES_FULL
        val nextLanes = UTSArray<LaneState>()
        var i: Number = 0
        // Existing LaneState objects are kept by index because running mounts hold references to
        // them; added lanes start at lastStart 0.
        while (i < laneCount) {
            if (i < oldLanes.length) {
                nextLanes.push(oldLanes[i])
            } else {
                nextLanes.push(LaneState(lastStart = 0, lastWidth = 0))
            }
            i++
        }
        lanes = nextLanes
        // AREAS is a val read by dispatch, so counts are updated in place.
        AREAS.oneThird.count = LANES_ONE_THIRD
        AREAS.oneHalf.count = LANES_ONE_HALF
        AREAS.full.count = LANES_FULL
    }
    
    // Size must be measured before initLanes, which derives the lane count from containerHeight.
    fun resize() {
        if (disposed) {
            return
        }
        initContainerSize()
        initLanes()
        if (pendingQueue.length > 0) {
            schedule()
        }
    }
    
    // The first measurement happens here, once the container node exists.
    onMounted(fun() {
        resize()
        }
    )
    
    // ============================================================
    // =============== 动画 ID 管理 ================================
    // ============================================================
    
    val timers = UTSArray<Number>()
    // Timer and animation-frame ids are tracked so unmount can cancel every one still outstanding.
    val rafIds = UTSArray<Number>()
    
    fun addTimer(id: Number) {
        timers.push(id)
    }
    
    fun removeTimer(id: Number) {
        val index = timers.indexOf(id)
        if (index != -1) {
            timers.splice(index, 1)
        }
    }
    
    fun addRafId(id: Number) {
        rafIds.push(id)
    }
    
    fun removeRafId(id: Number) {
        val index = rafIds.indexOf(id)
        if (index != -1) {
            rafIds.splice(index, 1)
        }
    }
    
    // A missing type becomes 0, the full area. The task is only queued here; placement happens
    // later in the idle callback.
    fun send(task: DanmakuTask) {
        if (disposed) {
            return
        }
        if (task.type == null) {
            task.type = 0
        }
        pendingQueue.push(task)
        schedule()
    }
    
    // Publishes the local send and resize, which the instance properties at the top read back.
    __expose(_uM("send" to ::send, "resize" to ::resize))
    
    fun hasUsableLane(): Boolean {
        return containerWidth > 0 && LANES_FULL > 0 && lanes.length > 0
    }
    
    // The retry calls resize, and resize schedules again if tasks are queued, so the check repeats
    // every 60 ms until the container has a usable size.
    fun scheduleResizeRetry() {
        if (disposed || laneRetryScheduled) {
            return
        }
        laneRetryScheduled = true
        var timerId: Number = -1
        timerId = setTimeout(fun() {
            removeTimer(timerId)
            laneRetryScheduled = false
            if (disposed) {
                return
            }
            resize()
        }, RESIZE_RETRY_DELAY)
        addTimer(timerId)
    }
    
    // Inside the idle callback, tasks are placed from the head in order. The loop stops at the
    // first one that cannot get a slot or lane, leaving it at the head, and another idle pass is
    // requested while tasks remain, so the queue keeps polling until lanes free up.
    schedule = fun() {
        if (disposed) {
            return
        }
        if (idleScheduled) {
            return
        }
        idleScheduled = true
        scheduleIdleWork(fun(_timeRemaining) {
            idleScheduled = false
            if (disposed) {
                return
            }
            if (!hasUsableLane()) {
                scheduleResizeRetry()
                return
            }
            while (pendingQueue.length > 0) {
                val task = pendingQueue[0]
                if (!dispatch(task)) {
                    break
                }
                pendingQueue.shift()
            }
            if (pendingQueue.length > 0) {
                schedule()
            }
        }
        )
    }
    
    // Takes the first inactive slot. Type 0 uses the full area, 1 uses oneHalf, and any other
    // value uses oneThird. If no lane is free, it returns false without touching the slot.
    dispatch = fun(task: DanmakuTask): Boolean {
        val slot = pool.find(fun(i: DanmakuItem, _index: Number, _obj: UTSArray<DanmakuItem>): Boolean {
            return canReuseSlot(i)
        })
        if (slot == null) {
            return false
        }
        val type: Number = if (task.type != null) task.type!! else 0
        val lane: Number
        if (numberEquals(type, 0)) {
            lane = findScrollLane(AREAS.full)
        } else if (numberEquals(type, 1)) {
            lane = findScrollLane(AREAS.oneHalf)
        } else {
            lane = findScrollLane(AREAS.oneThird)
        }
        if (!numberEquals(lane, -1)) {
            return mountScroll(slot, task.text, lane, task.color)
        }
        return false
    }
    
    // A lane is free once the previous item has moved past its own width plus the gap
    fun canEnterLane(index: Number): Boolean {
        val lane = lanes[index]
        if (lane == null) {
            return false
        }
        if (numberEquals(lane.lastStart, 0)) {
            return true
        }
        val now = Date.now()
        val elapsed = (now - lane.lastStart) / 1000
        val distance = elapsed * SPEED
        return distance > lane.lastWidth + GAP
    }
    
    // Scans upward from area.start and returns the lowest free lane, so items fill the top lanes
    // first; -1 means none is free.
    findScrollLane = fun(area: Area): Number {
        var offset: Number = 0
        while (offset < area.count) {
            val i = area.start + offset
            if (canEnterLane(i)) {
                return i
            }
            offset++
        }
        return -1
    }
    
    // Counts FONT_SIZE pixels per character with a 100px floor: "abc" gives 54, so 100; ten
    // characters give 180.
    fun estimateScrollWidth(text: String): Number {
        val estimatedTextWidth = Math.ceil(text.length * FONT_SIZE)
        return Math.max(100, estimatedTextWidth)
    }
    
    // Undoes the reservation only if the lane still holds exactly this one; if a later mount has
    // written over it, the lane is left alone.
    fun restoreLaneIfReserved(lane: LaneState, reservedStart: Number, reservedWidth: Number, oldStart: Number, oldWidth: Number) {
        if (numberEquals(lane.lastStart, reservedStart) && numberEquals(lane.lastWidth, reservedWidth)) {
            lane.lastStart = oldStart
            lane.lastWidth = oldWidth
        }
    }
    
    // Does nothing for a stale version, so a cancel cannot clear a slot that has already been
    // reused.
    fun cancelMount(slot: DanmakuItem, version: Number, lane: LaneState, reservedStart: Number, reservedWidth: Number, oldStart: Number, oldWidth: Number) {
        if (!isCurrentSlot(slot, version)) {
            return
        }
        restoreLaneIfReserved(lane, reservedStart, reservedWidth, oldStart, oldWidth)
        resetSlot(slot)
        schedulePendingQueueIfIdle()
    }
    
    // Marks the slot active and reserves the lane synchronously, so the next dispatch in the same
    // idle loop cannot pick them again. It returns true before any measuring. The rest runs in
    // stages: next tick, a 50 ms timer, the rect promise, an animation frame, then a timer that
    // ends in recycle.
    mountScroll = fun(slot: DanmakuItem, text: String, laneIndex: Number, color: String?): Boolean {
        val lane = lanes[laneIndex]
        if (lane == null) {
            return false
        }
        slot.version++
        val version = slot.version
        slot.active = true
        
        // Reserve the lane with an estimated width until the real width is measured
        val oldLaneStart = lane.lastStart
        // Old lane values are kept so cancelMount can restore them if measuring fails.
        val oldLaneWidth = lane.lastWidth
        val reservedStart = Date.now()
        val reservedWidth = estimateScrollWidth(text)
        lane.lastStart = reservedStart
        lane.lastWidth = reservedWidth
        
        nextTick(fun() {
            if (!isCurrentSlot(slot, version)) {
                return
            }
            val el = danmakuRefs.value[slot.id]
            if (el == null) {
                cancelMount(slot, version, lane, reservedStart, reservedWidth, oldLaneStart, oldLaneWidth)
                return
            }
            // The node is reset to an invisible, non-transitioning state at the origin before the
            // new text is assigned, so the text lays out without being seen.
            el.style.setProperty("transition-property", "none")
            el.style.setProperty("transition-duration", "0s")
            el.style.setProperty("transform", "translateX(0px)")
            el.style.setProperty("left", "0px")
            el.style.setProperty("top", "0px")
            el.style.setProperty("color", "transparent")
            el.style.setProperty("opacity", "0")
            el.style.setProperty("font-size", FONT_SIZE.toString(10) + "px")
            el.style.setProperty("height", LANE_HEIGHT.toString(10) + "px")
            el.style.setProperty("line-height", LANE_HEIGHT.toString(10) + "px")
            slot.text = text
            var timeoutId: Number = -1
            // The node's rectangle is read 50 ms after the text is assigned.
            timeoutId = setTimeout(fun() {
                removeTimer(timeoutId)
                if (!isCurrentSlot(slot, version)) {
                    return
                }
                val rectTask = el.getBoundingClientRectAsync()
                if (rectTask == null) {
                    cancelMount(slot, version, lane, reservedStart, reservedWidth, oldLaneStart, oldLaneWidth)
                    return
                }
                rectTask.then(fun(rect: DOMRect) {
                    if (!isCurrentSlot(slot, version)) {
                        return
                    }
                    var width: Number = rect.width
                    if (width <= 0) {
                        width = estimateScrollWidth(text)
                    }
                    // Adds 30px for every started 180px: a width of 200 gives ceil(1.11) = 2, so
                    // 260. With a 375px container, the travel is 635px and the duration is about
                    // 3.53s.
                    width = width + Math.ceil(width / 180) * 30
                    val translateXDistance = containerWidth + width
                    val duration = translateXDistance / SPEED
                    // The node starts just past the right edge and ends translated left by the
                    // container width plus its own width, fully off the left edge.
                    el.style.setProperty("left", containerWidth.toString(10) + "px")
                    el.style.setProperty("top", (laneIndex * LANE_HEIGHT).toString(10) + "px")
                    el.style.setProperty("transform", "translateX(0px)")
                    el.style.setProperty("transition-property", "transform")
                    el.style.setProperty("transition-duration", duration.toString(10) + "s")
                    el.style.setProperty("transition-timing-function", "linear")
                    val textColor = if (color != null) color else DANMU_DEFAULT_COLOR
                    el.style.setProperty("color", textColor)
                    el.style.setProperty("opacity", "1")
                    var rafId: Number = -1
                    // The target transform is applied a frame later, so the transition starts from
                    // the translateX(0px) set in this frame.
                    rafId = requestAnimationFrame(fun(_timestamp: Number) {
                        removeRafId(rafId)
                        if (!isCurrentSlot(slot, version)) {
                            return
                        }
                        el.style.setProperty("transform", "translateX(-" + translateXDistance.toString(10) + "px)")
                        // Replaces the estimated reservation with the real start time and the
                        // measured width.
                        lane.lastStart = Date.now()
                        lane.lastWidth = width
                        var timerId: Number = -1
                        timerId = setTimeout(fun() {
                            removeTimer(timerId)
                            recycle(slot, el, version)
                        }, duration * 1000)
                        addTimer(timerId)
                    })
                    addRafId(rafId)
                }).`catch`(fun() {
                    cancelMount(slot, version, lane, reservedStart, reservedWidth, oldLaneStart, oldLaneWidth)
                })
            }, 50)
            addTimer(timeoutId)
        }
        )
        
        return true
    }
    
    // The style reset is wrapped in a try/catch that swallows errors, so the slot is still freed
    // and the queue still resumes if styling throws.
    recycle = fun(slot: DanmakuItem, el: UniElement, version: Number) {
        if (!isCurrentSlot(slot, version)) {
            return
        }
        try {
            el.style.setProperty("transition-property", "none")
            el.style.setProperty("transition-duration", "0s")
            el.style.setProperty("transform", "translateX(0px)")
            el.style.setProperty("left", "0px")
            el.style.setProperty("top", "0px")
            el.style.setProperty("color", "transparent")
            el.style.setProperty("opacity", "0")
            el.style.setProperty("font-size", "0px")
        }
         catch (e: Throwable) {}
        resetSlot(slot)
        schedulePendingQueueIfIdle()
    }
    
    // disposed is set first so every callback still in flight returns early. Bumping each version
    // also makes those callbacks fail isCurrentSlot.
    onBeforeUnmount(fun() {
        disposed = true
        pendingQueue.length = 0
        pool.forEach(fun(slot: DanmakuItem, _index: Number, _array: UTSArray<DanmakuItem>) {
            slot.version++
            resetSlot(slot)
        })
        for (id in timers) {
            clearTimeout(id)
        }
        timers.length = 0
        for (id in rafIds) {
            cancelAnimationFrame(id)
        }
        rafIds.length = 0
        }
    )
    
    // Renders an absolutely filled container that ignores pointer events, with one text node per
    // pool slot keyed by id; idle nodes are transparent and fully faded.
    return fun(): Any? {
        return _cE("view", _uM("ref_key" to "container", "ref" to container, "style" to _nS(_uM("position" to "absolute", "top" to "0", "bottom" to "0", "left" to "0", "right" to "0", "overflow" to "hidden", "pointer-events" to "none"))), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(unref(pool), fun(item, __key, __index, _cached): Any {
                return _cE("text", _uM("key" to item.id, "ref_for" to true, "ref_key" to "danmakuRefs", "ref" to danmakuRefs, "style" to _nS(_uM("position" to "absolute", "white-space" to "nowrap", "color" to "transparent", "opacity" to "0"))), _tD(item.text), 5)
            }), 128)
        ), 4)
    }
}
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The component declares no props, emits or injections.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
