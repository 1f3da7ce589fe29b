/*
 * Android activity that takes all its behavior from Capacitor's BridgeActivity.
 */
package cl.dordalia.app;

import com.getcapacitor.BridgeActivity;

/**
 * With an empty body, every BridgeActivity default runs unchanged.
 */
public class MainActivity extends BridgeActivity {}
