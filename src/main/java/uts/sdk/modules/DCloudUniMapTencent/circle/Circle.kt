package uts.sdk.modules.DCloudUniMapTencent.circle

/** A circle in native units: colours as ARGB, stroke width in pixels, radius in metres. */
open class Circle(var latitude: Double, var longitude: Double, var radius: Double) {
    /**
     * Null leaves that colour or width unset.
     */
    var color: Int? = null
    var fillColor: Int? = null
    var strokeWidth: Double? = null
}
