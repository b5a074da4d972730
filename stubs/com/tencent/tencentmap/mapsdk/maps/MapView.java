// Stand-in for the Tencent map SDK's map view, a renderer: it draws no tiles and keeps what is set on it (the camera's
// centre and zoom, the markers, the polylines) for the host's printer to read. Once set, the loaded callback runs on
// the main looper, as after a first frame.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    /** A marker as the map shows it: id, title and position. */
    public static final class Marker {
        private final int id;
        private final String title;
        private final double latitude, longitude;

        public Marker(int id, String title, double latitude, double longitude) {
            this.id = id;
            this.title = title;
            this.latitude = latitude;
            this.longitude = longitude;
        }
        public int getId() { return id; }
        public String getTitle() { return title; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
    }

    private double latitude, longitude;
    private float zoom;
    private List<Marker> markers = new ArrayList<>();
    /** Each polyline as its points, {latitude, longitude} each. */
    private List<List<double[]>> polylines = new ArrayList<>();

    public MapView(Context context) { super(context); }

    /**
     * These are empty here, whereas the Tencent MapView passes them on to start, pause and release
     * its renderer.
     */
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}

    public void setCenter(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getZoom() { return zoom; }
    public void setZoom(float zoom) { this.zoom = zoom; }
    public List<Marker> getMarkers() { return markers; }
    public void setMarkers(List<Marker> markers) { this.markers = new ArrayList<>(markers); }
    public List<List<double[]>> getPolylines() { return polylines; }
    public void setPolylines(List<List<double[]>> polylines) { this.polylines = new ArrayList<>(polylines); }

    public void setOnMapLoadedCallback(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
