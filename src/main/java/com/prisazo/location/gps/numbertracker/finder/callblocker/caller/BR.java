/*
 * Integer ids that the binding classes switch on to tell which bindable property changed.
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller;

public class BR {
    public static final int _all = 0;

    public static final int preferences = 1;
}
