/*
 * Stand-in for the JPush SDK (cn.jpush.android, not served; needs the JPush push service and native code):
 * the result of a tag, alias or mobile-number operation. No operation is ever run here, so none is delivered.
 */
package cn.jpush.android.api;

/**
 * Empty here, whereas the SDK's class carries the alias, tags, error code and sequence.
 */
public class JPushMessage {
}
