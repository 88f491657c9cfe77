/*
 * Robolectric tests of the forms that take a phone number. Each test reaches a form by tapping
 * rows from a fresh launch(), types into its fields, presses Send and reads the call intent that
 * follows. The tests check the error label on bad input and the USSD string built from the phone,
 * voucher or amount. They also check that a form sends once per visit, and that a picked contact
 * shows its name while its mobile number is sent. Screens runs finishHandOvers after each test, so
 * a delayed hand-over to Services cannot reach the next test.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import device.ContactsProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FormTest extends Screens {

    /**
     * Each form that takes a phone: the rows that open it, then the other field it needs and its
     * value. Gift, last, opens Confirm instead of dialing.
     */
    private static final Object[][] FORMS = {
            {new int[]{0, 3}, 0, null}, {new int[]{0, 1}, R.id.textViewCode, "12345678901234"},
            {new int[]{0, 2}, R.id.textViewAmount, "50"}, {new int[]{5, 0}, R.id.textViewCode, "12345678901234"},
            {new int[]{5, 1}, R.id.textViewCode, "12345678901234"}, {new int[]{1, 0, 0, 0, 1}, 0, null}
    };

    @Test
    public void rechargeDialsAFourteenDigitVoucherOncePerVisit() throws InterruptedException {
        // Services row 0, then Account row 0, opens Recharge.
        Activity recharge = open(launch(), 0, 0);
        // Thirteen digits is one short of a voucher, so Send shows codemessage.
        type(recharge, R.id.textViewCode, "1234567890123");
        press(recharge, R.id.ButtonSend);
        assertEquals(recharge.getString(R.string.codemessage), shown(recharge, R.id.labelError));
        type(recharge, R.id.textViewCode, "12345678901234");
        // Typing alone clears the label; no second Send is needed.
        assertEquals("", shown(recharge, R.id.labelError));
        assertEquals("*805*12345678901234#", dialed(press(recharge, R.id.ButtonSend)));

        // Sent once: a second Send on this screen sends nothing.
        type(recharge, R.id.textViewCode, "11223344556677");
        // dialed already took the first call intent, so null here means this Send started nothing.
        assertNull(shadowOf(press(recharge, R.id.ButtonSend)).getNextStartedActivity());

        // After the automatic return to Services, without Back, a new visit sends again.
        finishHandOvers();
        // After the hand-over, the screen Recharge started last is Services, and rows 0, 0 from
        // there reach a new Recharge.
        Activity again = open(next(recharge), 0, 0);
        type(again, R.id.textViewCode, "77665544332211");
        assertEquals("*805*77665544332211#", dialed(press(again, R.id.ButtonSend)));
    }

    @Test
    public void thirdPartyDialsThePhoneAndVoucher() {
        Activity form = open(launch(), 0, 1);
        // Two leading zeros make the phone invalid even though the voucher is valid, and the label
        // then shows codemessage.
        type(form, R.id.textPhoneNumber, "0011223344");
        type(form, R.id.textViewCode, "12345678901234");
        press(form, R.id.ButtonSend);
        assertEquals(form.getString(R.string.codemessage), shown(form, R.id.labelError));
        type(form, R.id.textPhoneNumber, "0911223344");
        // The phone comes before the voucher, each after a star.
        assertEquals("*805*0911223344*12345678901234#", dialed(press(form, R.id.ButtonSend)));
        form.onBackPressed();
    }

    @Test
    public void transferDialsThePhoneAndAmount() {
        Activity form = open(launch(), 0, 2);
        type(form, R.id.textPhoneNumber, "0911223344");
        // Zero is rejected as an amount.
        type(form, R.id.textViewAmount, "0");
        press(form, R.id.ButtonSend);
        assertEquals(form.getString(R.string.amountmessage), shown(form, R.id.labelError));
        // Eleven nines are rejected too, so an amount has an upper bound as well as having to be
        // above zero.
        type(form, R.id.textViewAmount, "99999999999");
        press(form, R.id.ButtonSend);
        assertEquals(form.getString(R.string.amountmessage), shown(form, R.id.labelError));
        type(form, R.id.textViewAmount, "50");
        assertEquals("*806*0911223344*50#", dialed(press(form, R.id.ButtonSend)));
        form.onBackPressed();
    }

    @Test
    public void eachVisitSendsTheNumberTypedOnIt() {
        // Every form that dials; the second visit's number is the one sent.
        for (Object[] form : Arrays.copyOf(FORMS, FORMS.length - 1)) {
            for (String phone : new String[]{"0911223344", "0922334455"}) {
                // A fresh launch per visit, so the second visit shows that no number is kept from
                // the first.
                Activity screen = open(launch(), (int[]) form[0]);
                press(screen, R.id.ButtonSend);
                // Send with every field empty must show some error.
                assertTrue(shown(screen, R.id.labelError).length() > 0);
                type(screen, R.id.textPhoneNumber, phone);
                // CallMeBack's row has no second field, so only the phone is typed.
                if (form[2] != null) {
                    type(screen, (int) form[1], (String) form[2]);
                }
                String code = dialed(press(screen, R.id.ButtonSend));
                // The failure message names the screen whose code lacked the phone.
                assertTrue(screen.getClass().getSimpleName() + ": " + code, code.contains("*" + phone));
                screen.onBackPressed();
            }
        }
    }

    @Test
    public void aPickedContactShowsItsNameAndItsMobileNumberIsSent() {
        // Registers the test contacts provider, so the inserts in contact() and the form's lookup
        // of a picked contact both go to it.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // A mobile with a country prefix, a space and a dash; below it must be sent as 0911223344.
        Uri abebe = contact("Abebe", "+251 911-223344", Phone.TYPE_MOBILE);
        Uri office = contact("Office", "0111234567", Phone.TYPE_WORK);

        Activity callMeBack = open(launch(), 0, 3);
        Intent pick = shadowOf(press(callMeBack, R.id.ButtonContact)).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A work number is ignored, and the field stays empty.
        shadowOf(callMeBack).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(office));
        assertEquals("", shown(callMeBack, R.id.textPhoneNumber));
        // A mobile that is too short after dropping the spaces is ignored as well.
        shadowOf(callMeBack).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact("Short", "091 12 23 3", Phone.TYPE_MOBILE)));
        assertEquals("", shown(callMeBack, R.id.textPhoneNumber));
        shadowOf(callMeBack).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(abebe));
        // The field shows the contact's name, not its number.
        assertEquals("Abebe", shown(callMeBack, R.id.textPhoneNumber));
        callMeBack.onBackPressed();

        // A contact picked and left with Back is not sent on the next visit: the typed number is.
        callMeBack = open(launch(), 0, 3);
        type(callMeBack, R.id.textPhoneNumber, "0955667788");
        assertEquals("*807*0955667788#", dialed(press(callMeBack, R.id.ButtonSend)));
        callMeBack.onBackPressed();

        // Every send carries the picked number.
        for (Object[] form : FORMS) {
            Activity screen = open(launch(), (int[]) form[0]);
            pick = shadowOf(press(screen, R.id.ButtonContact)).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(abebe));
            assertEquals("Abebe", shown(screen, R.id.textPhoneNumber));
            if (form[2] != null) {
                type(screen, (int) form[1], (String) form[2]);
            }
            Intent sent = shadowOf(press(screen, R.id.ButtonSend)).getNextStartedActivity();
            // Gift starts Confirm with the code in an extra; the other forms start a call.
            String code = Intent.ACTION_CALL.equals(sent.getAction()) ? sent.getData().getSchemeSpecificPart() : sent.getStringExtra("code");
            assertTrue(screen.getClass().getSimpleName() + ": " + code, code.contains("*0911223344"));
            screen.onBackPressed();
        }
    }

    /**
     * Inserts a contact, then one phone row linked to it by the id at the end of the new contact's
     * URI, and returns the contact URI that a pick result carries.
     */
    private static Uri contact(String name, String number, int type) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        Uri contact = RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
        values = new ContentValues();
        values.put(Phone.CONTACT_ID, contact.getLastPathSegment());
        values.put(Phone.NUMBER, number);
        values.put(Phone.TYPE, type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
        return contact;
    }
}
