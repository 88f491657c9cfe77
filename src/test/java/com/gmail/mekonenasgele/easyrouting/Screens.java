package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers that use the app as a person would: launch it, tap rows, type, press buttons, and
 * follow each screen to the one it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    /**
     * Waits for the hand-overs to Services that USSDCall started. It runs after each test too, so
     * that none lands in the next test's screens.
     */
    @After
    public void finishHandOvers() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(USSDCall.class.getName())) {
                thread.join();
            }
        }
    }

    /**
     * Launches MainActivity and follows it to the screen it opens.
     */
    static Activity launch() {
        return next(Robolectric.setupActivity(MainActivity.class));
    }

    /**
     * Opens the screen that activity started last, with the intent it was given.
     */
    @SuppressWarnings("unchecked")
    static Activity next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps each row in turn, following every tap to the screen it opens.
     */
    static Activity open(Activity screen, int... rows) {
        for (int row : rows) {
            screen = next(tap(screen, row));
        }
        return screen;
    }

    static Activity tap(Activity screen, int row) {
        ListView list = screen.findViewById(R.id.list);
        list.performItemClick(null, row, row);
        return screen;
    }

    static String[] rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) list.getAdapter().getItem(i);
        }
        return rows;
    }

    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    static Activity press(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return screen;
    }

    static String shown(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /**
     * The text of a screen that shows only a text.
     */
    static String page(Activity screen) {
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /**
     * The number that screen dialed last, as the dialer reads it ("%23" decoded to "#").
     */
    static String dialed(Activity screen) {
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().getSchemeSpecificPart();
    }
}
