package com.gmail.mekonenasgele.easyrouting;

import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.ContactsProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: launches MainActivity in Robolectric, follows it to the screen it opens and
 * prints that screen's rows. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = shadowOf(main).getNextStartedActivity();
        ListView list = Robolectric.buildActivity(Services.class, next).setup().get().findViewById(R.id.list);
        System.out.println(next.getComponent().getShortClassName() + " (lan=" + next.getStringExtra("lan") + "):");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
    }
}
