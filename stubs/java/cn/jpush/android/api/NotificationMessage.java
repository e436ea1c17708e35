/*
 * Stand-in for the JPush SDK (cn.jpush.android, not served; needs the JPush push service and native code):
 * a notification as the push service hands it to the app's receiver: its title, its text and its extras
 * (the JSON object of the push's custom fields).
 */
package cn.jpush.android.api;

/**
 * Holds only three of the SDK's fields, which also include the message and notification ids.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
