package androidx.appcompat.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in: utilcodex's UtilsTransActivity extends it, and ToastUtils loads that class on every toast.
 */
public class AppCompatActivity extends FragmentActivity {
}
