/*
 * Opens the recharge screen and checks that the shared title view reads 充值.
 */
package com.renlerix.drinker;

import static org.junit.Assert.assertEquals;

import com.renlerix.drinker.view.activity.RechargeActivity;

import org.junit.Test;

public class ScreenTest extends Fixture {
    @Test
    public void rechargeScreenShowsItsTitle() {
        assertEquals("充值", text(open(RechargeActivity.class), R.id.tv_amount));
    }
}
