/*
 * Checks the app's first screens under Robolectric. The splash shows its title with a 2000 ms
 * animation, then starts MainActivity and finishes. Each main-menu button starts its own screen.
 */
package com.branelix.prabhjotsandhu1.studybuddy;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashAnimatesTheTitleThenOpensMainActivityAndFinishes() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TextView title = splash.findViewById(R.id.splash);
        assertEquals("StudyBuddy", title.getText().toString());
        assertEquals(2000, shadowOf(title).getAnimations().get(0).getDuration());
        // Straight after setup, nothing has been started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Sleeps 2.5 s of real time, longer than the 2000 ms animation, before expecting
        // MainActivity to have been started and the splash to be finishing.
        Thread.sleep(2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.button_CreateQuiz, R.id.button_QuestionBank, R.id.button_StartQuiz};
        Class<?>[] screens = {CreateQuiz.class, QuestionBank.class, StartQuiz.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            Intent next = shadowOf((Activity) menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
