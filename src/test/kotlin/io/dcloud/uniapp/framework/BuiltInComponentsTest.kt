/*
 * Tests the built-in components in two ways. Some tests mount a page directly with mountComponent,
 * dispatch events on its elements and then run the main looper. Others open the built-ins example
 * page through AppSession, send terminal commands and check the printed screen. Each test
 * registers the components first, because tag looks up names through resolveComponent at render
 * time.
 */
package io.dcloud.uniapp.framework

import example.AppSession
import example.openBuiltInsExample
import android.os.Looper
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.runtime.UniScrollEventDetail
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.mountComponent
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Each built-in component mounted through the host as a page uses it, driven by the user's action. */
@RunWith(RobolectricTestRunner::class)
class BuiltInComponentsTest {
    @Before
    fun register() = registerBuiltInComponents()

    /**
     * Makes a component whose setup returns the given lambda, which then serves as its render
     * function.
     */
    private fun page(render: () -> Any?) =
        CreateVueComponent(VueComponent::class.java, { VueComponentOptions(setup = fun(_: VueComponent): Any? = render) }, { ins, _ -> VueComponent(ins) })

    /** Mounts a page rendering [render]; its root element is the component's element. */
    private fun mount(render: () -> Any?): UniElement = page(render).let { mountComponent(VNode(it, null, null), it, null).subTree!!.element()!! }

    /**
     * Moves the main looper one second ahead, so that timers and animations started by the last
     * change can run to completion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    /**
     * Idles after each click, so assertions see the re-rendered state.
     */
    private fun UniElement.click() = dispatchEvent("click", UniPointerEvent("click")).also { idle() }
    private fun tag(name: String, props: Map<String, Any?>? = null, vararg slot: Any) =
        _cV(resolveComponent(name), props, if (slot.isEmpty()) null else _uM("default" to withSlotCtx { _uA(*slot) }))

    @Test
    fun switchTogglesAndReportsChange() {
        val changes = ArrayList<Boolean>()
        // The switch starts unchecked, so the first click reports true and the second reports
        // false.
        val switch = mount { tag("switch", _uM("checked" to false, "onChange" to fun(e: UniSwitchChangeEvent) { changes.add(e.detail.value) })) }
        idle()
        // Clicks go to the track, which is the switch element's first child; the track's first
        // child is the thumb, and its class marks the checked state.
        val track = switch.childNodes[0]
        track.click()
        assertTrue(track.childNodes[0].className.contains("uni-switch-thumb-checked"))
        track.click()
        assertEquals(listOf(true, false), changes)
    }

    /** The built-ins example page (README), driven through the terminal host as a person does. */
    private fun example() = AppSession(::openBuiltInsExample)

    @Test
    fun checkboxAndRadioGroupsReportWhatIsChecked() {
        val page = example()
        page.tap("甲")
        // With 甲 and then 乙 checked, the group reports both values joined: "a,b".
        assertTrue(page.tap("乙").contains("多选: a,b"))
        page.tap("红")
        val blue = page.tap("蓝")
        // The two radios share one group, so choosing 蓝 unmarks 红, and the text shows 蓝's value,
        // "y".
        assertTrue(blue, blue.contains("按钮 红\n") && blue.contains("按钮 ✓ 蓝") && blue.contains("单选: y"))
    }

    @Test
    fun sliderMovesInStepsWithinItsRange() {
        val page = example()
        val forty = page.act("slide ${page.numberOf("滑块")} 40")
        // One slide to 40 appears in three places: the slider's own row, the page text, and the
        // progress label, since the percent follows the same ref.
        assertTrue(forty, forty.contains("滑块 = 40") && forty.contains("滑块: 40") && forty.contains("40%"))
        // A value past the top of the range comes back as 100.
        assertTrue(page.act("slide ${page.numberOf("滑块")} 1000").contains("滑块: 100"))
    }

    @Test
    fun progressShowsItsPercent() {
        // The render reads this ref, so assigning to it re-renders the progress bar with the new
        // percent.
        val percent = ref<Number>(30)
        var ended: Number? = null
        val progress = mount {
            tag("progress", _uM("percent" to percent.value, "show-info" to true, "active" to true, "duration" to 1,
                "onActiveend" to fun(e: UniProgressActiveendEvent) { ended = e.detail.curPercent }))
        }
        idle()
        // The second child is the info label; once the animation ends, onActiveend reports the
        // percent it reached: 30 here, then 80 after the change.
        assertEquals("30%" to 30, progress.childNodes[1].text to ended)
        percent.value = 80
        idle()
        assertEquals("80%" to 80, progress.childNodes[1].text to ended)
    }

    @Test
    fun formButtonsSubmitAndResetItsControls() {
        val page = example()
        page.tap("甲")
        page.act("slide ${page.numberOf("滑块")} 40")
        // Submit collects the controls that have a name prop: tags ["a"] and volume 40. After a
        // reset, tags is empty and volume is back at its initial 20.
        assertTrue(page.tap("提交").contains("""表单: 提交 {"tags":["a"],"volume":40}"""))
        assertTrue(page.tap("重置").contains("表单: 重置"))
        assertTrue(page.tap("提交").contains("""表单: 提交 {"tags":[],"volume":20}"""))
    }

    @Test
    fun pickerViewColumnsSelectAndReportTheirIndexes() {
        var picked: List<Number>? = null
        // Each string becomes one text row inside a picker-view-column.
        fun column(vararg rows: String) = tag("picker-view-column", null, *rows.map { _cE("text", null, it) }.toTypedArray())
        val picker = mount {
            tag("picker-view", _uM("value" to _uA<Number>(1, 0), "onChange" to fun(e: UniPickerViewChangeEvent) { picked = e.detail.value }),
                column("a", "b", "c"), column("x", "y", "z"))
        }
        val columns = picker.childNodes[0].childNodes
        columns.forEach { it.querySelector(".uni-picker-view-indicator")!!.offsetHeight = 34 } // rows laid out 34 high
        idle()
        // A scrollend at offset 68, with rows 34 high, lands on row 68 / 34 = 2 of the second
        // column. The first column keeps its initial index 1, so change reports [1, 2].
        columns[1].querySelector(".uni-picker-view-group")!!.dispatchEvent("scrollend", UniScrollEvent("scrollend", UniScrollEventDetail(68)))
        idle()
        assertEquals(listOf(1, 2), picked?.map { it.toInt() })
    }

    @Test
    fun pageContainerOpensAndTheBackCommandClosesItFirst() {
        val show = ref(true)
        val events = ArrayList<String>()
        // The home route is opened first, so the sheet page has a page below it to go back to.
        __uniRoutes.add(UniPageRoute("test/home", page { _cE("text", null, "home") }))
        __uniRoutes.add(UniPageRoute("test/sheet", page {
            tag("page-container", _uM("show" to show.value, "duration" to 100, "onAfterenter" to { events.add("afterenter") },
                "onAfterleave" to { events.add("afterleave"); show.value = false }), _cE("text", null, "panel"))
        }))
        UniRouter.reLaunch("test/home")
        UniRouter.navigateTo("test/sheet")
        idle()
        val root = UniRouter.current!!.root
        assertNotNull(root.querySelector(".uni-page-container-popup-enter"))
        // navigateBack returns true, yet the route stays test/sheet: the back closes the open
        // container, which fires afterleave, and its handler sets show to false.
        assertTrue(UniRouter.navigateBack())
        idle()
        assertEquals("test/sheet" to listOf("afterenter", "afterleave"), UniRouter.current!!.route to events)
        assertNull(root.querySelector(".uni-page-container-popup"))
        // Closed while it is still opening: it closes once the opening ends.
        show.value = true
        // 50 ms is half of the 100 duration, so show turns false partway through the opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        show.value = false
        idle()
        assertNull(root.querySelector(".uni-page-container-popup"))
        // With the container closed, this back leaves the page for home.
        UniRouter.navigateBack()
        assertEquals("test/home", UniRouter.current!!.route)
    }
}
