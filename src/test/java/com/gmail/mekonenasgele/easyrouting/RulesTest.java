/*
 * Unit tests of Accessory's checks and MyContacts.phones, run directly without any screen.
 */
package com.gmail.mekonenasgele.easyrouting;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks and number rules that the forms and the directory rest on.
 */
public class RulesTest {

    private final Accessory accessory = new Accessory();

    @Test
    public void aPhoneIsTenDigitsWithOneLeadingZeroOrThePickedContactsName() {
        // The arguments are the picked number (null without a pick), then the typed text, then the
        // picked contact's name.
        assertTrue(accessory.checkPhone(null, "0911223344", ""));
        assertFalse(accessory.checkPhone(null, "0011223344", ""));
        assertFalse(accessory.checkPhone(null, "091122334", ""));
        assertFalse(accessory.checkPhone(null, "09112233a4", ""));
        assertFalse(accessory.checkPhone(null, "", ""));
        // With a pick, the typed text is valid only when it equals the name exactly.
        assertTrue(accessory.checkPhone("0911223344", "Abebe", "Abebe"));
        assertFalse(accessory.checkPhone("0911223344", "Abebx", "Abebe"));
        // A bad number typed over a pick still fails.
        assertFalse(accessory.checkPhone("0911223344", "0011223344", "Abebe"));
    }

    @Test
    public void anAmountIsDigitsAboveZero() {
        assertTrue(accessory.checkAmount("50"));
        assertFalse(accessory.checkAmount("0"));
        // All zeros count as zero.
        assertFalse(accessory.checkAmount("000"));
        assertFalse(accessory.checkAmount("-5"));
        assertFalse(accessory.checkAmount(""));
    }

    @Test
    public void aCodeIsFourteenDigits() {
        assertTrue(accessory.checkCode("12345678901234"));
        assertFalse(accessory.checkCode("1234567890123"));
        assertFalse(accessory.checkCode("123456789012345"));
        assertFalse(accessory.checkCode("1234567890123a"));
    }

    @Test
    public void directoryPhonesAreSplitNormalisedAndShortOnesDropped() {
        // The numbers are split at the slash and trimmed, and +251 becomes a leading 0.
        assertArrayEquals(new String[]{"0111234567", "0117654321"}, new MyContacts().phones(" 0111234567 /  +251117654321"));
        // The second number, spaced and dashed and with no leading zero, is dropped.
        assertArrayEquals(new String[]{"0111234567"}, new MyContacts().phones("0111234567/939 11-22-33-44"));
    }
}
