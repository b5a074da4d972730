// Stand-in for the uni-app x resource paths: where the app's bundled files sit in the APK.
package io.dcloud.uniapp.runtime

object UniResource {
    const val ASSET_PATH = "/android_asset/"
}
