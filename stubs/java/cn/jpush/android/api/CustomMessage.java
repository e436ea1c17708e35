/*
 * Stand-in for the JPush SDK (cn.jpush.android, not served; needs the JPush push service and native code):
 * a custom (in-app) message. The app only passes it on to the receiver's base class.
 */
package cn.jpush.android.api;

/**
 * Empty here, whereas the SDK's class carries the message text, title and extras.
 */
public class CustomMessage {
}
