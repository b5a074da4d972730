/*
 * Finds a video element by its id and wraps it in a VideoContextImpl, or returns null when no
 * element matches.
 */
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus

val createVideoContext = fun(videoId: String, comp: VueComponent?): VideoContext? {
    var videoElm: UniVideoElement? = null
    // Without a component, searches the last page of getCurrentPages(), then that page's last
    // dialog page; an empty page stack yields null.
    if (comp == null) {
        val pages = getCurrentPages()
        if (pages.length > 0) {
            val currentPage = pages[pages.length - 1]
            videoElm = currentPage.querySelector("#" + videoId) as UniVideoElement?;
            if (videoElm == null) {
                // Fall back to the topmost dialog page of the current page
                val currentPageDialogPages = currentPage.getDialogPages()
                if (currentPageDialogPages.length > 0) {
                    val currentPageDialogPage = currentPageDialogPages[currentPageDialogPages.length - 1]
                    videoElm = currentPageDialogPage.querySelector("#" + videoId) as UniVideoElement?
                }
            }
        }
    } else {
        // Otherwise searches under the parent of the component's root element; a missing root or
        // parent yields null.
        videoElm = comp.`$el`?.parentElement?.querySelector("#" + videoId) as UniVideoElement?
    }
    if (videoElm == null) {
        return null
    }
    return VideoContextImpl(videoElm)
}
