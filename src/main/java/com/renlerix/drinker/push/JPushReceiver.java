/*
 * Handles JPush notification callbacks. On arrival, the extras JSON is parsed into a PushMessage,
 * and delivery types 11 to 15 post a RefreshGetOrderEvent on the default EventBus. On a tap, the
 * same parse picks a screen by type and starts it with the message's id.
 */
package com.renlerix.drinker.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.renlerix.drinker.deliverwine.DeliveMainActivity;
import com.renlerix.drinker.event.RefreshGetOrderEvent;
import com.renlerix.drinker.view.activity.CashOutDetailActivity;
import com.renlerix.drinker.view.activity.OrderDetailActivity;
import com.renlerix.drinker.view.activity.RefundDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class JPushReceiver extends JPushMessageReceiver {

    /**
     * Registration, command result and custom message callbacks only defer to the superclass.
     */
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        try {
            // Gson returns null for null or empty extras, so getType() then throws a
            // NullPointerException that the catch below absorbs.
            PushMessage pushMessage = new Gson().fromJson(notificationMessage.notificationExtras, PushMessage.class);
            // Any type outside 11 to 15 falls through with no action.
            switch (pushMessage.getType()) {
                // delivery-side messages refresh the order list
                case "11":
                case "12":
                case "13":
                case "14":
                case "15":
                    EventBus.getDefault().post(new RefreshGetOrderEvent());
                    break;
            }
        } catch (Exception e) {
            // A parse or dispatch failure is only printed, so a malformed push skips the refresh
            // without leaving the callback by exception.
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        PushMessage pushMessage = new Gson().fromJson(notificationMessage.notificationExtras, PushMessage.class);
        // A type not listed below opens nothing, nor do missing extras or a missing type.
        switch (pushMessage == null ? "" : String.valueOf(pushMessage.getType())) {
            // Order types 1, 2, 3, 5 and 22 open the order detail screen, passing the id under the
            // key order.
            case "1":
            case "2":
            case "3":
            case "5":
            case "22":
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("order", Integer.valueOf(pushMessage.getOrderId()));
                // NEW_TASK is required because the start comes from a receiver Context, not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // Type 4 opens the refund screen, which takes the same id under the key orderId
            // instead.
            case "4":
                Intent intents = new Intent(context, RefundDetailActivity.class);
                intents.putExtra("orderId", Integer.valueOf(pushMessage.getOrderId()));
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intents);
                break;
            // Type 21 reuses orderId as the cash-out record id, passed under the key id.
            case "21":
                Intent intentc = new Intent(context, CashOutDetailActivity.class);
                intentc.putExtra("id", Integer.valueOf(pushMessage.getOrderId()));
                intentc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentc);
                break;
            // Delivery types open the delivery home screen with no extras.
            case "11":
            case "12":
            case "13":
            case "14":
            case "15":
                Intent intentd = new Intent(context, DeliveMainActivity.class);
                intentd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentd);
                break;
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }
}
