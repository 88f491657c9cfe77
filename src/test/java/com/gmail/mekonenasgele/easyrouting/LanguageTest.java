/*
 * Checks that choosing Amharic in ChangeLan relabels Services at once and is stored for the next
 * launch, and that ChangeLan's sixth row opens Address on top of ChangeLan.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LanguageTest extends Screens {

    @Test
    public void choosingAmharicShowsServicesInAmharicNowAndAtTheNextLaunch() {
        String[] amharic = {"ሂሳብ", "ጥቅሎች", "የጥሪ ዜማ", "የስልክ ማውጫ", "ቋንቋ", "የጥሪ ማዕከል"};
        // Row 4 of Services opens ChangeLan, where row 3 is Amharic.
        Activity services = open(launch(), 4, 3);
        assertEquals("am", services.getIntent().getStringExtra("lan"));
        assertArrayEquals(amharic, rows(services));
        // A fresh launch reads the stored choice back from settings.
        assertArrayEquals(amharic, rows(launch()));
    }

    @Test
    public void theSixthRowShowsTheAddressAndBackReturnsToTheLanguages() {
        Activity changeLan = open(launch(), 4);
        Activity address = next(tap(changeLan, 5));
        assertEquals(address.getString(R.string.address), page(address));
        assertFalse(changeLan.isFinishing());
        address.onBackPressed();
        assertTrue(address.isFinishing());
    }
}
