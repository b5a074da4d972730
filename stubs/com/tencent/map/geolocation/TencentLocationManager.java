// Stand-in for the Tencent location SDK's manager: the privacy consent before locating (nothing locates here).
package com.tencent.map.geolocation;

public final class TencentLocationManager {
    /**
     * Empty here, unlike the Tencent SDK, which records the consent before locating.
     */
    public static void setUserAgreePrivacy(boolean agree) {}
}
