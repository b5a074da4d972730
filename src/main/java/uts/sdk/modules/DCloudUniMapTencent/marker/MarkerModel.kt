package uts.sdk.modules.DCloudUniMapTencent.marker

/** A marker in native units: sizes in pixels, colours as ARGB, the icon as a full path. */
open class MarkerModel(var id: Int, var latitude: Double, var longitude: Double, var iconPath: String) {
    var title: String? = null
    /**
     * No rotation and fully opaque unless set.
     */
    var rotate: Double = 0.0
    var alpha: Float = 1.0f
    var width: Double? = null
    var height: Double? = null
    var ariaLabel: String? = null
    /**
     * Defaults to the bottom centre, the same point MarkerAnchor (0.5, 1) names.
     */
    var anchor: FloatArray = floatArrayOf(0.5f, 1f)
    var callout: CalloutModel? = null
}

/** The bubble over a marker; display is true when it shows without a tap. */
open class CalloutModel {
    var content: String? = null
    var color: Int? = null
    var fontSize: Double? = null
    var borderRadius: Double? = null
    var borderWidth: Double? = null
    var borderColor: Int? = null
    var bgColor: Int? = null
    var padding: Double? = null
    /**
     * The bubble shows only after a tap unless this is set.
     */
    var display: Boolean = false
    var textAlign: String? = null
}
