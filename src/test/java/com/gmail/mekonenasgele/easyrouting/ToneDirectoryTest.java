/*
 * Drives the app's screens through helpers inherited from Screens and checks what they produce:
 * which activity class a path of taps opens, which string is dialed, which extras reach GiftOrMe,
 * and how StringSimilarity orders songs and companies against a query. Each test starts from its
 * own launch(), and later steps act on activities returned by earlier ones.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class ToneDirectoryTest extends Screens {

    @Test
    public void theToneRowOpensCrbtBuyAndTheOthersDialRegisterAndDeregister() {
        assertEquals(CRBT_buy.class, open(launch(), 2, 0).getClass());
        assertEquals("*822*1#", dialed(tap(open(launch(), 2), 1)));
        assertEquals("*822*2#", dialed(tap(open(launch(), 2), 2)));
    }

    @Test
    public void crbtBuyHandsALongEnoughCodeToGiftOrMeAndSearchOpensTheSongs() {
        Activity buy = open(launch(), 2, 0);
        // "1234" is rejected with the codemessage text, while "10012" on the same activity is
        // accepted and passed on unchanged.
        type(buy, R.id.textViewCode, "1234");
        press(buy, R.id.ButtonSend);
        assertEquals(buy.getString(R.string.codemessage), shown(buy, R.id.labelError));
        type(buy, R.id.textViewCode, "10012");
        Activity giftOrMe = next(press(buy, R.id.ButtonSend));
        assertEquals(GiftOrMe.class, giftOrMe.getClass());
        assertEquals("10012", giftOrMe.getIntent().getStringExtra("code"));
        // The static GiftOrMe.sender is checked right after the send press that set up GiftOrMe.
        assertEquals(CRBT.class, GiftOrMe.sender);
        assertEquals(CRBTChange.class, next(press(buy, R.id.ButtonSearch)).getClass());
    }

    @Test
    public void typingRanksTheSongsAndATapHandsTheSongToGiftOrMe() {
        Activity songs = open(launch(), 2, 0);
        songs = next(press(songs, R.id.ButtonSearch));
        assertArrayEquals(new String[]{"Morning Light", "Rainy Day", "Blue River", "Harvest Song"}, rows(songs));
        // The misspelled "rivr" still puts Blue River first.
        type(songs, R.id.textSearch, "blue rivr");
        assertEquals("Blue River", rows(songs)[0]);
        Activity giftOrMe = next(tap(songs, 0));
        // The tapped row 0 yields code 10013, so taps follow the ranked order rather than the
        // first listing.
        assertEquals("10013", giftOrMe.getIntent().getStringExtra("code"));
        assertEquals("Blue River", giftOrMe.getIntent().getStringExtra("caption"));
    }

    @Test
    public void typingRanksTheCompaniesAndTheirNumbersAreListedAndDialed() {
        Activity directory = open(launch(), 3);
        assertArrayEquals(new String[]{"City Hospital", "Water Office", "Bus Station", "Post Office"}, rows(directory));
        type(directory, R.id.textSearch, "bus");
        assertEquals("Bus Station", rows(directory)[0]);
        Activity phone = next(tap(directory, 0));
        assertArrayEquals(new String[]{"0113456789", "0119876543"}, rows(phone));
        assertEquals("0119876543", dialed(tap(phone, 1)));
    }

    @Test
    public void rankingIgnoresCaseMatchesSingersAndKeepsTheOrderOfTies() {
        ArrayList<Songs> songs = new ArrayList<>(Arrays.asList(
                new Songs(1, "1", "Lomi", "Rain", 0), new Songs(2, "2", "Selam", "RAIN", 0),
                new Songs(3, "3", "Abay", "Sun", 0), new Songs(4, "4", "Rain", "Moon", 0)));
        StringSimilarity similarity = new StringSimilarity();
        // For "rain", songs 1 and 2 differ only by case and keep their input order, song 4 follows
        // with Rain in its other name field, and song 3 matches nothing.
        assertArrayEquals(new String[]{"1", "2", "4", "3"}, similarity.USSDCodes(similarity.sort(songs, "rain")));
        assertEquals("3", similarity.USSDCodes(similarity.sort(songs, "ABAY"))[0]);

        ArrayList<Directory> companies = new ArrayList<>(Arrays.asList(
                new Directory(1, "Post", "", "1"), new Directory(2, "Bank", "", "2"), new Directory(3, "BANK", "", "3")));
        // Bank and BANK tie on "bank", stay in input order 2 then 3, and come ahead of Post.
        assertArrayEquals(new String[]{"2", "3", "1"}, similarity.phones(similarity.sortDirectory(companies, "bank")));
    }
}
