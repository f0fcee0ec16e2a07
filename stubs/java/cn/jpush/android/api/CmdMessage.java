// Stand-in for a JPush command result; the app reads nothing from it.
package cn.jpush.android.api;

public class CmdMessage {
}
