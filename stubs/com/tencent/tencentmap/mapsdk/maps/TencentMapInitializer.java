// Stand-in for the Tencent map SDK's initializer: the privacy consent that must come before a MapView (no dialog here).
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    /**
     * Records nothing here; the real SDK keeps this consent.
     */
    public static void setAgreePrivacy(boolean agree) {}
}
