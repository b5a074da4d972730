// Stand-in for the uni-app x app manifest values (the host reads the app's UniAppConfig subclass by name).
package io.dcloud.uniapp.appframe

abstract class AppConfig {
    abstract var name: String
    abstract var appid: String
    abstract var versionName: String
    abstract var versionCode: String
    abstract var uniCompilerVersion: String
}
