package com.renlerix.drinker;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renlerix.drinker.view.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    @Test
    public void rechargeScreenShowsItsTitle() {
        RechargeActivity activity = Robolectric.setupActivity(RechargeActivity.class);
        assertEquals("充值", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
    }
}
