// Stand-in for a JPush notification as handed to the app's receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras, a JSON object text. */
    public String notificationExtras;
}
