package io.dcloud.bridge

import android.net.Uri
import android.text.TextUtils
import io.dcloud.uniapp.appframe.UniAppManager
import io.dcloud.uniapp.runtime.UniResource

class AppUriResolver : UriResolver() {
    override fun resolveUri(
        base: String?,
        target: String?,
        uri: Uri
    ): Uri {
        if (TextUtils.isEmpty(base)) {
            return uri
        }
        var str = uri.toString()
        if (uri.isRelative) {
            var encodedPath = uri.encodedPath
            // A relative URI with an empty, non-null path resolves to an empty URI, while a null
            // path still goes on to conversion.
            if (encodedPath != null && encodedPath.isEmpty()) {
                return Uri.parse("")
            }
            val uniAppResource = UniAppManager.getCurrentApp().appResource
            if (uniAppResource != null) {
                str = uniAppResource.convertFullPath(null, str, true)
            }
            // Paths inside the bundled assets are exposed through the asset:/// scheme
            return Uri.parse(
                if (str.startsWith(UniResource.ASSET_PATH)) str.replace(
                    UniResource.ASSET_PATH,
                    "asset:///"
                ) else str
            )
        }
        // Absolute URIs of other schemes skip conversion but still get the asset-prefix check
        // below.
        if (str.startsWith("unifile://")) {
            val uniAppResource = UniAppManager.getCurrentApp().appResource
            if (uniAppResource != null) {
                str = uniAppResource.convertFullPath(null, str, true)
            }
        }
        return Uri.parse(
            if (str.startsWith(UniResource.ASSET_PATH)) str.replace(
                UniResource.ASSET_PATH,
                "asset:///"
            ) else str
        )
    }
}
