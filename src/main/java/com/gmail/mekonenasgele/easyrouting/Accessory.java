/*
 * Checks text typed into the app's forms: phone numbers against a ten-character shape that starts
 * with a single "0", amounts as positive digit strings that fit an int, and codes as exactly
 * fourteen digits. checkAmount and checkCode both rely on the private isNumber digit test.
 * checkPhone uses that test only when no picked contact number is present.
 */
package com.gmail.mekonenasgele.easyrouting;

public class Accessory {

    /**
     * A non-null phoneNumber means a contact was picked. The text then passes if it equals
     * contactName, if contactName is empty, or if it has the number shape. With no contact, the
     * text must be exactly ten digits. For example, "0912345678" passes and "0012345678" fails.
     */
    public boolean checkPhone(String phoneNumber, String phone, String contactName) {
        boolean result;
        if (phoneNumber != null) {
            boolean isPhone = true;
            for (char c : phone.toCharArray()) {
                if (Character.isLetter(c)) {
                    isPhone = false;
                }
            }
            // In this branch isPhone rules out only letters, and phone and contactName must both
            // be non-null.
            result = contactName.equals(phone) || contactName.equals("") || (phone.length() == 10 && phone.startsWith("0") && isPhone && !phone.startsWith("00"));
        } else {
            result = isNumber(phone) && phone.startsWith("0") && !phone.startsWith("00") && phone.length() == 10;
        }
        return result;
    }

    /**
     * Empty text gives false. Otherwise the result is true only when every character passes
     * Character.isDigit.
     */
    private boolean isNumber(String str) {
        boolean isNumber = false;
        if (str.length() > 0) {
            isNumber = true;
        }
        for (char c : str.toCharArray()) {
            if (!Character.isDigit(c)) {
                isNumber = false;
            }
        }
        return isNumber;
    }

    /**
     * Only all-digit text with a value above zero that fits an int is accepted, so "0", "000" and
     * "99999999999" fail.
     */
    public boolean checkAmount(String amount) {
        boolean isAmount = false;
        if (isNumber(amount)) {
            try {
                int val = Integer.parseInt(amount);
                if (val > 0) {
                    isAmount = true;
                }
            } catch (NumberFormatException e) {
                // Too large for an int: not an amount
            }
        }
        return isAmount;
    }

    public boolean checkCode(String code) {
        boolean isCode = false;
        // A 14-digit string passes and a 13-digit one fails.
        if (isNumber(code) && code.length() == 14) {
            isCode = true;
        }
        return isCode;
    }

}
