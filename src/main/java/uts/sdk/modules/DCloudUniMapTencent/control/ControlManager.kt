/*
 * Tracks the control views shown on one map view and replaces them as a whole set.
 */
package uts.sdk.modules.DCloudUniMapTencent.control

import android.widget.FrameLayout
import com.tencent.tencentmap.mapsdk.maps.MapView
import uts.sdk.modules.DCloudUniMapTencent.ICallBack

class ControlManager(private val mapView: MapView) {
    private val mControlCaches = mutableListOf<ControlView>()

    /**
     * Each call first detaches all earlier views, so null or an empty list simply clears the map;
     * each new view is attached before it is cached.
     */
    fun setControl(controls: List<Control>?, callback: ICallBack) {
        clearControl()
        controls?.forEach { control ->
            val controlView = ControlView(control, mapView as FrameLayout, callback)
            controlView.attachView()
            mControlCaches.add(controlView)
        }
    }

    private fun clearControl() {
        mControlCaches.forEach { it.detachView() }
        mControlCaches.clear()
    }

    /**
     * Detaches and forgets all views; setControl can still be called afterwards.
     */
    fun destroy() {
        clearControl()
    }
}
