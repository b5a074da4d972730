/*
 * Fixed identity of the app, handed to the framework as an AppConfig; the no-argument constructor
 * sets every value. Both version fields are held as strings, not numbers.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.appframe.AppConfig

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class UniAppConfig : AppConfig {
    override var name: String
    override var appid: String
    override var versionName: String
    override var versionCode: String
    override var uniCompilerVersion: String
    constructor() {
        this.name = "舞美租赁"
        this.appid = "__UNI__PLACEHOLDER"
        this.versionName = "0.1.0"
        this.versionCode = "147"
        this.uniCompilerVersion = "5.26"
    }
}
