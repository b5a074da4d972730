/*
 * Implements a page-container component that shows a popup panel and an optional dimming overlay.
 * When the show prop turns true, the panel slides in from one edge, or fades and scales in at the
 * center. It animates back out when show turns false, the overlay is tapped, the back key is
 * pressed, or, with closeOnSlideDown, the panel is swiped toward its edge. Setup keeps all state
 * in refs and plain locals shared by closures: openContainer and closeContainer run a fixed
 * sequence of emitted events, isEntered toggles the enter class, and a timer of duration ms marks
 * the end of each transition. Touch handlers write translateValue, which the computed inline style
 * turns into a transform, while registering with pageContainerManager on open lets back presses
 * reach only the topmost container.
 */
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.runtime.requestAnimationFrame
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class UniPageContainerComponent(__ins: ComponentInternalInstance): VueComponent(__ins) {
    /**
     * Each prop is read through the props delegate, so its value is whatever the parent passed or
     * the default declared in the companion props map.
     */
    open var show: Boolean by `$props`
    open var duration: Number by `$props`
    open var zIndex: Number by `$props`
    open var overlay: Boolean by `$props`
    open var round: Boolean by `$props`
    open var position: String by `$props`
    open var customStyle: String by `$props`
    open var overlayStyle: String by `$props`
    open var closeOnSlideDown: Boolean by `$props`
    companion object {
        var name: String = "page-container"
        /**
         * Declares all nine props with their types and defaults; position falls back to "bottom",
         * duration to 300 ms and zIndex to 100, which the style computeds below build on.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("show" to _uM("type" to "Boolean", "required" to false, "default" to false), "duration" to _uM("type" to "Number", "required" to false, "default" to 300), "zIndex" to _uM("type" to "Number", "required" to false, "default" to 100), "overlay" to _uM("type" to "Boolean", "required" to false, "default" to true), "round" to _uM("type" to "Boolean", "required" to false, "default" to false), "position" to _uM("type" to "String", "required" to false, "default" to "bottom"), "customStyle" to _uM("type" to "String", "required" to false, "default" to ""), "overlayStyle" to _uM("type" to "String", "required" to false, "default" to ""), "closeOnSlideDown" to _uM("type" to "Boolean", "required" to false, "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "show",
            "duration",
            "zIndex",
            "overlay",
            "round",
            "position",
            "customStyle",
            "overlayStyle",
            "closeOnSlideDown"
        )
        /**
         * Seven events: a before/during/after triple for entering and for leaving, plus
         * clickoverlay, which carries the original pointer event.
         */
        var emits: Map<String, Any?> = _uM("beforeenter" to null, "enter" to null, "afterenter" to null, "beforeleave" to null, "leave" to null, "afterleave" to null, "clickoverlay" to null)
        var inject: Map<String, Map<String, Any?>> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        var inheritAttrs = true
        /**
         * Runs once per instance and returns the render function; every helper below closes over
         * the same refs, so they must stay inside this function.
         */
        var setup: (UniPageContainerComponent) -> Any = fun(__props): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as UniPageContainerComponent
            val _cache = __ins.renderCache
            val props = __props
            fun emitEvent(__ins: ComponentInternalInstance, event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // showPageContainer controls whether the nodes exist at all, while isEntered controls
            // the enter class and overlay opacity; separating them lets the nodes mount first and
            // animate afterwards.
            val showPageContainer = ref(false)
            // Set while an enter or leave runs; the close paths return early when it is true.
            val isAnimating = ref(false)
            val transitionTimer = ref<Number?>(null)
            val isEntered = ref(false)
            // Holds the id handed back by pageContainerManager.register, used later for the
            // back-press top check and for unregistering.
            val instanceId = ref<Number>(0)
            // Plain locals rather than refs: they are only read inside the touch handlers, so
            // changing them does not trigger a re-render.
            var touchStartX: Number = 0
            var touchStartY: Number = 0
            var touchStartTime: Number = 0
            var isDragging = false
            // Swipe thresholds used by onTouchEnd: a drag farther than 100 px, or faster than 0.3
            // px per ms, closes the container.
            val MAX_SLIDER_DISTANCE: Number = 100
            val MIN_SLIDER_VELOCITY: Number = 0.3
            val translateValue = ref<Number>(0)
            val isSlideClosing = ref(false)
            val isSlideLeaving = ref(false)
            // With the defaults, the overlay gets z-index 100 and transition-duration "300ms";
            // opacity and pointer-events only switch on once isEntered is true, so the overlay
            // fades in and becomes tappable together with the panel.
            val overlayStyle = computed(fun(): Map<String, Any?> {
                val styleMap = Map<String, Any?>(_uA<UTSArray<Any>>(
                        _uA("z-index", props.zIndex),
                        _uA(
                            "transition-duration",
                            props.duration + "ms"
                        )
                    ))
                if (isEntered.value) {
                    styleMap.set("opacity", "1").set("pointer-events", "auto")
                }
                return styleMap;
            })
            val innerStyleMapFn = fun(): Map<String, Any?> {
                // The panel sits one layer above the overlay, for example z-index 101 when zIndex
                // is 100.
                val styleMap = Map<String, Any?>(_uA<UTSArray<Any?>>(
                        _uA("z-index", props.zIndex + 1),
                        _uA(
                            "transition-duration",
                            props.duration + "ms"
                        )
                    ))
                // An inline transform is added only during a drag or a swipe close; otherwise the
                // position class and the enter class decide the transform. isDragging is a plain
                // local, so this computed re-runs through the ref writes made next to it, not
                // through isDragging itself.
                if (translateValue.value != 0 && (isDragging || isSlideClosing.value)) {
                    var transformValue: String = ""
                    // In the final phase of a swipe close, the panel jumps to fully off-screen on
                    // its own edge, animating from the current drag offset.
                    if (isSlideLeaving.value) {
                        when (props.position) {
                            "top" -> transformValue = "translateY(-100%)"
                            "right" -> transformValue = "translateX(100%)"
                            "bottom" -> transformValue = "translateY(100%)"
                            "left" -> transformValue = "translateX(-100%)"
                        }
                    } else {
                        // During the drag, the finger offset is applied directly, for example a 40
                        // px downward drag on a bottom panel gives "translateY(40px)".
                        when (props.position) {
                            "top",
                            "bottom" -> transformValue = "translateY(${translateValue.value}px)"
                            "left",
                            "right" -> transformValue = "translateX(${translateValue.value}px)"
                        }
                    }
                    // Stays empty for any position outside the four edges, such as "center", so a
                    // centered panel never follows the finger.
                    if (transformValue != "") {
                        styleMap.set("transform", transformValue)
                        // While the finger is down, the transition is disabled so the panel tracks
                        // the touch without lag.
                        if (isDragging) {
                            styleMap.set("transition", "none")
                        } else {
                            // finger left the screen, use transition to set up animation
                            styleMap.set("transition", "transform ${props.duration}ms ease")
                        }
                    }
                } else if (translateValue.value != 0 && !isDragging) {
                    // finger left the screen, reset page to its original state
                    styleMap.set("transition", "transform ${props.duration}ms ease")
                }
                return styleMap
            }
            val innerStyleMap = computed(innerStyleMapFn)
            // With position "bottom", round true and entered, this yields the popup-bottom,
            // popup-round and popup-enter classes; the style table maps popup-bottom with
            // popup-enter to translateY(0).
            val popupClasses = computed(fun(): UTSArray<String> {
                val classes = UTSArray<String>()
                if (props.position != null) {
                    classes.push("uni-page-container-popup-" + props.position)
                }
                if (props.round) {
                    classes.push("uni-page-container-popup-round")
                }
                if (isEntered.value) {
                    classes.push("uni-page-container-popup-enter")
                }
                return classes;
            })
            // Clears every drag flag and the offset, so the next render falls back to the
            // class-based transform.
            val resetDragState = fun(){
                isDragging = false
                isSlideClosing.value = false
                isSlideLeaving.value = false
                translateValue.value = 0
            }
            // Cancels a pending end-of-transition callback so an older timer cannot fire after a
            // newer phase has started.
            val clearTransitionTimer = fun(){
                if (transitionTimer.value != null) {
                    clearTimeout(transitionTimer.value as Number)
                    transitionTimer.value = null
                }
            }
            // Runs when the timer of listenTransitionEnd fires. Only a leave removes the nodes and
            // clears the drag state, so the panel stays mounted until its exit animation has had
            // the full duration.
            val onAnimationEnd = fun(type: String){
                isAnimating.value = false
                clearTransitionTimer()
                if (type == "enter") {
                    emitEvent(__ins, "afterenter")
                } else if (type == "leave") {
                    showPageContainer.value = false
                    isEntered.value = false
                    resetDragState()
                    emitEvent(__ins, "afterleave")
                }
            }
            // Relies on a timer of props.duration rather than a transition-end event; with the
            // default 300, the after-event fires 300 ms after the phase starts.
            val listenTransitionEnd = fun(type: String){
                clearTransitionTimer()
                transitionTimer.value = setTimeout(fun(){
                    onAnimationEnd(type)
                }, props.duration)
            }
            // Truly open the page container
            val openContainer = fun(){
                // Order matters: beforeenter fires before the nodes mount, and the instance is
                // registered before the enter animation starts.
                emitEvent(__ins, "beforeenter")
                showPageContainer.value = true
                // Starting from false ensures the first render has no enter class, so the later
                // switch to true produces a transition.
                isEntered.value = false
                instanceId.value = pageContainerManager.register()
                resetDragState()
                nextTick(fun(){
                    emitEvent(__ins, "enter")
                    isAnimating.value = true
                    // defer setting isEntered to true so transition can be triggered when dom is first rendered
                    requestAnimationFrame(fun(_timestamp: Number){
                        requestAnimationFrame(fun(_timestamp: Number){
                            isEntered.value = true
                            listenTransitionEnd("enter")
                        })
                    })
                })
            }
            // Truly close the page container
            val closeContainer = fun(){
                // A close requested during the enter animation is dropped here; the isAnimating
                // watcher below retries it once the animation finishes if show is false by then.
                if (isAnimating.value) {
                    return
                }
                // Unregistering happens at the start of the leave, so during the exit animation
                // the back key already goes to whichever container is now on top.
                pageContainerManager.unregister(instanceId.value)
                emitEvent(__ins, "beforeleave")
                isAnimating.value = true
                nextTick(fun(){
                    // Removing the enter class lets the class-based transform slide the panel back
                    // to its off-screen position over props.duration.
                    isEntered.value = false
                    emitEvent(__ins, "leave")
                    listenTransitionEnd("leave")
                })
            }
            // Keeps the current drag offset in place, then moves to the off-screen transform, so
            // the panel continues from where the finger released it instead of snapping back
            // first.
            val closeContainerFromSlide = fun(){
                if (isAnimating.value) {
                    return
                }
                pageContainerManager.unregister(instanceId.value)
                emitEvent(__ins, "beforeleave")
                isAnimating.value = true
                // reset dragging state
                isDragging = false
                // set closing flag to true to trigger transition animation
                isSlideClosing.value = true
                isSlideLeaving.value = false
                nextTick(fun(){
                    // requestAnimationFrame needs to be called twice to ensure style is applied before triggering the next animation
                    // hence the nested calls
                    requestAnimationFrame(fun(_timestamp: Number){
                        requestAnimationFrame(fun(_timestamp: Number){
                            isSlideLeaving.value = true
                            emitEvent(__ins, "leave")
                            listenTransitionEnd("leave")
                        })
                    })
                })
            }
            // Taps during an animation are ignored, and no clickoverlay event is emitted for them.
            val onClickOverlay = fun(event: UniPointerEvent){
                if (isAnimating.value) {
                    return
                }
                emitEvent(__ins, "clickoverlay", event)
                // The close is deferred to the next tick, after the clickoverlay event has been
                // emitted and handled.
                nextTick(fun(){
                    closeContainer()
                })
            }
            // Records the start point and time of the first touch; these are the baseline for the
            // offset in onTouchMove and the velocity in onTouchEnd.
            val onTouchStart = fun(e: UniTouchEvent){
                if (!props.closeOnSlideDown) {
                    return
                }
                if (e.touches.length > 0) {
                    val touch = e.touches[0]
                    touchStartX = touch.clientX
                    touchStartY = touch.clientY
                    touchStartTime = Date.now()
                    isDragging = false
                }
            }
            val onTouchMove = fun(e: UniTouchEvent){
                if (!props.closeOnSlideDown) {
                    // With swipe-to-close off, moves are still stopped here so they do not reach
                    // content behind the panel.
                    e.stopPropagation()
                    return
                }
                if (e.touches.length > 0) {
                    val touch = e.touches[0]
                    val clientX = touch.clientX
                    val clientY = touch.clientY
                    val deltaX = clientX - touchStartX
                    val deltaY = clientY - touchStartY
                    // check if scrolling in correct direction
                    // cancel page scroll and set dragging state to allow progressive rendering
                    var shouldDrag = false
                    var dragValue: Number = 0
                    // Only a move toward the panel's own edge counts: down for bottom, up for top,
                    // left for left and right for right. A move the other way, or any move on
                    // "center", leaves shouldDrag false.
                    when (props.position) {
                        "bottom" -> if (deltaY > 0) {
                            shouldDrag = true
                            dragValue = deltaY
                        }
                        "top" -> if (deltaY < 0) {
                            shouldDrag = true
                            dragValue = deltaY
                        }
                        "left" -> if (deltaX < 0) {
                            shouldDrag = true
                            dragValue = deltaX
                        }
                        "right" -> if (deltaX > 0) {
                            shouldDrag = true
                            dragValue = deltaX
                        }
                    }
                    if (shouldDrag) {
                        isDragging = true
                        translateValue.value = dragValue
                        // Once dragging starts, the default scroll behavior is cancelled so the
                        // content does not scroll while the panel follows the finger.
                        e.preventDefault()
                        e.stopPropagation()
                    }
                }
            }
            val onTouchEnd = fun(){
                if (!props.closeOnSlideDown) {
                    return
                }
                if (isDragging) {
                    // calc velocity and determine which to do, after that, reset draggingState
                    val deltaTime = Date.now() - touchStartTime
                    val velocity = Math.abs(translateValue.value) / deltaTime
                    // For example, 60 px in 150 ms gives 0.4 px per ms and closes; 60 px in 400 ms
                    // gives 0.15, and since 60 is under 100 the panel springs back. A 120 px drag
                    // closes at any speed.
                    val shouldClose = Math.abs(translateValue.value) > MAX_SLIDER_DISTANCE || velocity > MIN_SLIDER_VELOCITY
                    if (shouldClose) {
                        closeContainerFromSlide()
                    } else {
                        // scrolling speed is too low, return to original position
                        resetDragState()
                    }
                }
            }
            // A cancelled touch always restores the panel, without checking distance or speed.
            val onTouchCancel = fun(){
                if (!props.closeOnSlideDown) {
                    return
                }
                if (isDragging) {
                    resetDragState()
                }
            }
            onBackPress(fun(_options: OnBackPressOptions): Boolean {
                // Handles the back key only when this container is open and was the most recently
                // registered one; returning false leaves the back press to other handlers.
                if (showPageContainer.value && pageContainerManager.isTop(instanceId.value)) {
                    closeContainer()
                    return true
                }
                return false
            })
            onMounted(fun(){
                // Covers a component created with show already true, since the watch below only
                // reacts to later changes.
                if (props.show) {
                    openContainer()
                }
            })
            onBeforeUnmount(fun(){
                clearTransitionTimer()
                // instanceId still holds its initial 0 when the container was never opened, and
                // then the unregister is skipped.
                if (instanceId.value > 0) {
                    pageContainerManager.unregister(instanceId.value)
                }
            })
            watch(fun(): Boolean = props.show, fun(newVal: Boolean){
                // Acts only when the requested state differs from the displayed one, so repeated
                // toggles to the same value do nothing.
                if (newVal && !showPageContainer.value) {
                    openContainer()
                } else if (!newVal && showPageContainer.value) {
                    closeContainer()
                }
            })
            // A close that arrived while the enter transition ran is carried out once it ends.
            watch(fun(): Boolean = isAnimating.value, fun(animating: Boolean){
                // After a leave ends, showPageContainer is already false, so this only acts when
                // an enter finishes while show is false.
                if (!animating && !props.show && showPageContainer.value) {
                    closeContainer()
                }
            })
            // Renders the overlay first and then the panel, each under a fixed key, with the
            // default slot inside the panel; the touch handlers are attached only to the panel.
            return fun(): Any? {
                return _cE(Fragment, null, _uA(
                        if (isTrue(_ctx.overlay && unref(showPageContainer))) {
                            _cE("view", _uM("key" to 0, "class" to "uni-page-container-overlay", "style" to _nS(_uA(
                                unref(overlayStyle),
                                _ctx.overlayStyle
                            )), "onClick" to onClickOverlay), null, 4 /* STYLE */)
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(showPageContainer))) {
                            _cE("view", _uM("key" to 1, "class" to _nC(_uA(
                                "uni-page-container-popup",
                                unref(popupClasses)
                            )), "style" to _nS(_uA(
                                unref(innerStyleMap),
                                _ctx.customStyle
                            )), "onTouchstart" to onTouchStart, "onTouchmove" to onTouchMove, "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchCancel), _uA(
                                renderSlot(_ctx.`$slots`, "default")
                            ), 38 /* CLASS, STYLE, NEED_HYDRATION */)
                        } else {
                            _cC("v-if", true)
                        }
                    ), 64 /* STABLE_FRAGMENT */)
            }
        }
        /**
         * Built once, on first access, from the single style table below.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each read creates a new map; only the lazy styles above keep a copy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each entry's empty key holds the base rules for that class, and another class
                // key holds rules applied with that class. Off-screen transforms for each edge are
                // reset by the enter class, which is what the enter and leave animations run
                // between.
                return Map<String, Map<String, Map<String, Any>>>(_uA(
                    _uA("uni-page-container-popup", Map<String, Map<String, Any>>(_uA(
                        _uA("", Map<String, Any>(_uA(_uA("backgroundColor", "#ffffff"), _uA("boxSizing", "border-box"), _uA("overflow", "hidden"), _uA("position", "fixed"), _uA("transitionProperty", "transform,opacity"), _uA("transitionTimingFunction", "ease"))))
                    ))),
                    _uA("uni-page-container-overlay", Map<String, Map<String, Any>>(_uA(
                        _uA("", Map<String, Any>(_uA(_uA("backgroundColor", "rgba(0,0,0,0.7)"), _uA("height", "100%"), _uA("left", 0), _uA("position", "fixed"), _uA("top", 0), _uA("transitionProperty", "opacity"), _uA("transitionTimingFunction", "ease"), _uA("width", "100%"), _uA("opacity", 0), _uA("pointerEvents", "none"))))
                    ))),
                    _uA("uni-page-container-popup-right", Map<String, Map<String, Any>>(_uA(
                        _uA("", Map<String, Any>(_uA(_uA("left", 0), _uA("right", 0), _uA("top", 0), _uA("height", "100%"), _uA("width", "100%"), _uA("transform", "translateX(100%)")))),
                        _uA(".uni-page-container-popup-enter", Map<String, Any>(_uA(_uA("transform", "translateX(0)"))))
                    ))),
                    _uA("uni-page-container-popup-left", Map<String, Map<String, Any>>(_uA(
                        _uA("", Map<String, Any>(_uA(_uA("left", 0), _uA("right", 0), _uA("top", 0), _uA("height", "100%"), _uA("width", "100%"), _uA("transform", "translateX(-100%)")))),
                        _uA(".uni-page-container-popup-enter", Map<String, Any>(_uA(_uA("transform", "translateX(0)"))))
                    ))),
                    _uA("uni-page-container-popup-bottom", Map<String, Map<String, Any>>(_uA(
                        _uA("", Map<String, Any>(_uA(_uA("bottom", 0), _uA("left", 0), _uA("width", "100%"), _uA("transform", "translateY(100%)")))),
                        _uA(".uni-page-container-popup-enter", Map<String, Any>(_uA(_uA("transform", "translateY(0)")))),
                        _uA(".uni-page-container-popup-round", Map<String, Any>(_uA(_uA("borderTopLeftRadius", 20), _uA("borderTopRightRadius", 20), _uA("borderBottomRightRadius", 0), _uA("borderBottomLeftRadius", 0))))
                    ))),
                    _uA("uni-page-container-popup-top", Map<String, Map<String, Any>>(_uA(
                        _uA("", Map<String, Any>(_uA(_uA("left", 0), _uA("top", 0), _uA("width", "100%"), _uA("transform", "translateY(-100%)")))),
                        _uA(".uni-page-container-popup-enter", Map<String, Any>(_uA(_uA("transform", "translateY(0)")))),
                        _uA(".uni-page-container-popup-round", Map<String, Any>(_uA(_uA("borderTopLeftRadius", 0), _uA("borderTopRightRadius", 0), _uA("borderBottomRightRadius", 20), _uA("borderBottomLeftRadius", 20))))
                    ))),
                    _uA("uni-page-container-popup-center", Map<String, Map<String, Any>>(_uA(
                        _uA("", Map<String, Any>(_uA(_uA("top", 0), _uA("left", 0), _uA("width", "100%"), _uA("height", "100%"), _uA("transform", "scale(0.98)"), _uA("transformOrigin", "center"), _uA("transitionProperty", "opacity,transform"), _uA("transitionTimingFunction", "ease"), _uA("opacity", 0)))),
                        _uA(".uni-page-container-popup-enter", Map<String, Any>(_uA(_uA("transform", "scale(1)"), _uA("opacity", 1))))
                    ))),
                    _uA("@TRANSITION", Map<String, Map<String, Any>>(_uA(
                        _uA("uni-page-container-popup", Map<String, Any>(_uA(_uA("property", "transform,opacity"), _uA("timingFunction", "ease")))),
                        _uA("uni-page-container-overlay", Map<String, Any>(_uA(_uA("property", "opacity"), _uA("timingFunction", "ease")))),
                        _uA("uni-page-container-popup-center", Map<String, Any>(_uA(_uA("property", "opacity,transform"), _uA("timingFunction", "ease"))))
                    )))
                ))
            }
    }
}
