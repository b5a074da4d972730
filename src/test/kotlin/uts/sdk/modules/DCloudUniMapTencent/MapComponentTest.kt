/*
 * Mounts a page whose render function passes a path into the registered map component, then checks
 * the MapView it creates. The start marker comes from the path's first point. The centre and the
 * second marker come from its last point, and the polyline uses every point. The path is a ref
 * read inside the render function, so assigning a longer list re-renders the page. The test then
 * checks that the markers, line and centre follow. Results are read only after the main looper is
 * idled.
 */
package uts.sdk.modules.DCloudUniMapTencent

import android.app.Activity
import android.view.View
import com.tencent.tencentmap.mapsdk.maps.MapView
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.UniPage
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.host.TerminalHost
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.globalComponents
import io.dcloud.uniapp.vue.mountComponent
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import uni.UNI3944F66.MapAnchor
import uni.UNI3944F66.MapMarker
import uni.UNI3944F66.MapPathPoint
import uni.UNI3944F66.MapPolyline

/** `<map>` as order detail shows a shipment: the Tencent map gets the page's markers, line and centre, and follows them. */
@RunWith(RobolectricTestRunner::class)
class MapComponentTest {
    @Test
    fun trackingMapShowsThePathAndFollowsIt() {
        UTSAndroid.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Registers the map component globally so that resolveComponent("map") in the render
        // function finds it.
        globalComponents["map"] = UniMapComponentClass
        val path = ref(_uA(MapPathPoint(31.1, 121.3), MapPathPoint(31.2, 121.4)))
        val page = CreateVueComponent(VueComponent::class.java, {
            VueComponentOptions(setup = fun(_: VueComponent): Any? = fun(): Any? {
                val points = path.value
                val (first, last) = points.first() to points.last()
                return _cV(resolveComponent("map"), _uM("latitude" to last.latitude, "longitude" to last.longitude, "scale" to 14,
                    "markers" to _uA(MapMarker(1, first.latitude, first.longitude, "/static/pin.png", 21, 30, "轨迹起点", MapAnchor(0.5, 1)),
                        MapMarker(2, last.latitude, last.longitude, "/static/pin.png", 27, 40, "当前位置", MapAnchor(0.5, 1))),
                    "polyline" to _uA(MapPolyline(points, "#8B5D3D", 5))))
            })
        }, { instance, _ -> VueComponent(instance) })
        val uniPage = UniPage("pages/orders/detail", OnLoadOptions(), UniPageRoute("pages/orders/detail", page))
        // The page stays on the shared router stack for the test and is removed at the end.
        UniRouter.stack.add(uniPage)
        val vnode = VNode(page, null, null)
        mountComponent(vnode, page, null)
        // Idles the main looper so that work posted during mount has run before the view is read.
        ShadowLooper.idleMainLooper()

        // The MapView is the Android view of the page's native-view element.
        val map = (vnode.element()!!.querySelector("native-view") as UniNativeViewElement).getAndroidView<View>() as MapView
        assertEquals(listOf("轨迹起点", "当前位置"), map.markers.map { it.title })
        assertEquals(listOf(31.1, 31.2), map.markers.map { it.latitude })
        assertEquals(listOf(2), map.polylines.map { it.size })
        // The centre is the last point, and the zoom is the scale 14, compared as 14.0.
        assertEquals(listOf(31.2, 121.4, 14.0), listOf(map.latitude, map.longitude, map.zoom.toDouble()))
        // The element is added to the page's root before the screen text is checked.
        uniPage.root.childNodes.add(vnode.element()!!)
        assertTrue(TerminalHost.screen().contains("‹地图 中心 31.2,121.4 比例 14 · 标记: 轨迹起点(31.1,121.3) 当前位置(31.2,121.4) · 路线 2 点›"))

        // With a third point, the start marker stays at 31.1. The end marker and the centre move
        // to 31.3,121.5, and the line grows to 3 points.
        path.value = _uA(MapPathPoint(31.1, 121.3), MapPathPoint(31.2, 121.4), MapPathPoint(31.3, 121.5))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(31.1, 31.3), map.markers.map { it.latitude })
        assertEquals(listOf(3), map.polylines.map { it.size })
        assertEquals(listOf(31.3, 121.5), listOf(map.latitude, map.longitude))
        // Removes the page pushed onto the router stack at the start.
        UniRouter.stack.remove(uniPage)
    }
}
