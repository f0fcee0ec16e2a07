// Stand-in for androidx AppCompatActivity, which the app (on the support library) leaves out: utilcodex's
// UtilsTransActivity extends it, and ToastUtils loads that class on every toast.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
