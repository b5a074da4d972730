package uts.sdk.modules.DCloudUniMapTencent.control

import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import uts.sdk.modules.DCloudUniMapTencent.ICallBack

/** Where a control sits over the map, in pixels. */
open class Position {
    var left: Double = 0.0
    var top: Double = 0.0
    var width: Double = 0.0
    var height: Double = 0.0
}

/** A control in native units; iconPath is a full path. */
open class Control(var position: Position, var iconPath: String) {
    var id: Int? = null
    var clickable: Boolean? = null
}

/** The view of one control over the map; a clickable one reports `controltap` with its id. */
class ControlView(private val control: Control, private val parent: FrameLayout, private val callback: ICallBack) {
    private val view: View = ImageView(parent.context).apply {
        layoutParams = FrameLayout.LayoutParams(control.position.width.toInt(), control.position.height.toInt()).also {
            it.leftMargin = control.position.left.toInt()
            it.topMargin = control.position.top.toInt()
        }
        setImageBitmap(BitmapFactory.decodeFile(control.iconPath))
        if (control.clickable == true) setOnClickListener {
            callback.callback(linkedMapOf("type" to "controltap", "detail" to linkedMapOf("controlId" to control.id)))
        }
    }

    fun attachView() = parent.addView(view)
    fun detachView() = parent.removeView(view)
}
