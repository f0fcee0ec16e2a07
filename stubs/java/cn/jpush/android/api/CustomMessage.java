// Stand-in for a JPush custom (in-app) message; the app reads nothing from it.
package cn.jpush.android.api;

public class CustomMessage {
}
