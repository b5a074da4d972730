// Stand-in for the uni-app x app manager: the running app and its resources, which turn app paths
// ("static/x.mp4", "/static/x.mp4", "unifile://static/x.mp4") into full paths under the APK's assets.
package io.dcloud.uniapp.appframe

import io.dcloud.uniapp.runtime.UniResource

object UniAppManager {
    private val app = UniApp()
    fun getCurrentApp(): UniApp = app
}

class UniApp {
    val appResource: UniAppResource? = UniAppResource()
}

class UniAppResource {
    fun convertFullPath(base: String?, path: String, absolute: Boolean): String =
        if (path.startsWith(UniResource.ASSET_PATH)) path else UniResource.ASSET_PATH + path.removePrefix("unifile://").trimStart('/')
}
