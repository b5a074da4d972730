/*
 * Mounts a page that holds one registered video component with src, autoplay and muted set, then
 * reads the VideoImpl it creates. The checks cover the src as handed to the player, the muted
 * option, that it is playing, and that the page's onPlay handler heard exactly one play event.
 */
package uts.sdk.modules.DCloudUniVideo

import android.app.Activity
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.UniPage
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.runtime.UniNativeViewElement
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.globalComponents
import io.dcloud.uniapp.vue.mountComponent
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** `<video>` on a page: the player gets the app path as the host resolves it, autoplays, and the page hears `play`. */
@RunWith(RobolectricTestRunner::class)
class VideoComponentTest {
    @Test
    fun autoplayVideoGetsItsSourcePlaysAndReportsIt() {
        UTSAndroid.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        globalComponents["video"] = UniVideoComponentClass
        // Collects the event type of each play event the page's handler receives, in order.
        val heard = ArrayList<String>()
        val page = CreateVueComponent(VueComponent::class.java, {
            VueComponentOptions(setup = fun(_: VueComponent): Any? = fun(): Any? =
                _cV(resolveComponent("video"), _uM("src" to "/static/banner.mp4", "autoplay" to true, "muted" to true,
                    "onPlay" to fun(event: UniVideoEvent) { heard.add(event.type) })))
        }, { instance, _ -> VueComponent(instance) })
        UniRouter.stack.add(UniPage("pages/video", OnLoadOptions(), UniPageRoute("pages/video", page)))
        val vnode = VNode(page, null, null)
        mountComponent(vnode, page, null)
        // Idles the main looper so that work posted during mount has run before the player is
        // read.
        ShadowLooper.idleMainLooper()

        val player = (vnode.element()!!.querySelector("native-view") as UniNativeViewElement).getAndroidView<VideoImpl>()!!
        assertEquals("asset:///static/banner.mp4", player.options["src"])
        assertEquals(true, player.options["muted"])
        assertTrue(player.playing)
        // Exactly one play event was heard, so autoplay fired play once.
        assertEquals(listOf("play"), heard)
    }
}
