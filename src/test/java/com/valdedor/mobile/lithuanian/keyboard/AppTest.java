package com.valdedor.mobile.lithuanian.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchThenLogoTapOpensBottomActivity() {
        First_screen screen = Robolectric.buildActivity(First_screen.class).setup().get();
        screen.findViewById(R.id.imgView2).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BottomActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
