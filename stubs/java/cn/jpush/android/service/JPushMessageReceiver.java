// Stand-in for the JPush SDK's receiver base class: turns a RECEIVE_MESSAGE broadcast into its callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Broadcast scheme: action {@link #ACTION}, string extra "kind" = "arrived" (onNotifyMessageArrived),
 * "opened" (onNotifyMessageOpened) or "custom" (onMessage), and string extra "extras" = the
 * notification's extras JSON (NotificationMessage.notificationExtras).
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra("extras");
        String kind = String.valueOf(intent.getStringExtra("kind"));
        switch (kind) {
            case "arrived":
                onNotifyMessageArrived(context, message);
                break;
            case "opened":
                onNotifyMessageOpened(context, message);
                break;
            case "custom":
                onMessage(context, new CustomMessage());
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
