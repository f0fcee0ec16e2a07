// Stand-in for AndroidX AppCompat's activity base: only utilcodex's UtilsTransActivity extends it, and
// ToastUtils loads that class before every toast (the app itself uses the support library).
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
