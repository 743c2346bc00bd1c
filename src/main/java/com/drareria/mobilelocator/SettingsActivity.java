/*
 * The MainActivityimage overlay settings screen under this package, unchanged.
 */
package com.drareria.mobilelocator;

public class SettingsActivity extends com.MainActivityimage {}
