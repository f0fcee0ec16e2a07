// Stand-in for the JPush SDK entry point: no push service here; the registration id is derived from the package.
package cn.jpush.android.api;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JPushInterface {
    private static String sRegistrationId = "";

    public static void init(Context context) {
        if (sRegistrationId.isEmpty()) {
            sRegistrationId = UUID.nameUUIDFromBytes(context.getPackageName().getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "").substring(0, 19);
        }
    }

    /** "" before init. */
    public static String getRegistrationID(Context context) {
        return sRegistrationId;
    }
}
