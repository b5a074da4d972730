// Stand-in for the uni-app x URI bridge: the host finds the app's resolver (io.dcloud.bridge.AppUriResolver) by
// name, as it does on a device, and resolves the local media paths that modules hand it through it.
package io.dcloud.bridge

import android.net.Uri

abstract class UriResolver {
    abstract fun resolveUri(base: String?, target: String?, uri: Uri): Uri

    companion object {
        private val app: UriResolver? by lazy {
            runCatching { Class.forName("io.dcloud.bridge.AppUriResolver").getDeclaredConstructor().newInstance() as UriResolver }.getOrNull()
        }

        /** A path relative to the app (the base) as the app's resolver gives it; unchanged when the app has none. */
        fun resolve(path: String): String = app?.resolveUri("/", null, Uri.parse(path))?.toString() ?: path
    }
}
