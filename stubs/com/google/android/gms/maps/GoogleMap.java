// Stand-in for the Google Maps Android API: MapActivity only declares a field of this type.
package com.google.android.gms.maps;

public final class GoogleMap {
    private GoogleMap() {
    }
}
