/*
 * The HomePage screen under this name, with nothing added.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.HomePage;

public class MainActivity extends HomePage {}
