package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class MyContacts {

    // id of the picked contact
    private String contactID;

    /**
     * Query the Uri and read the mobile phone number of the picked contact.
     * @param activity
     * @param uriContact
     */
    @SuppressWarnings("deprecation")
    public String retrieveContactNumber(Activity activity, Uri uriContact) {

        String contactNumber = null;

        // getting contacts ID
        Cursor cursorID = activity.getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);

        if (cursorID.moveToFirst()) {

            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursorID.close();

        // Only numbers of the mobile type are selected, and only the first match is used.
        Cursor cursorPhone = activity.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DATA1,},

                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.DATA2 + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

                new String[]{contactID}, null);

        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
        }

        cursorPhone.close();

        // Null when the contact has no mobile number or the number is 8 characters or fewer once
        // spaces and dashes are removed.
        return optimizePhoneNumber(contactNumber);
    }

    // retrieve Contact Name
    @SuppressWarnings("deprecation")
    public String retrieveContactName(Activity activity, Uri uriContact) {

        String contactName = null;
        Cursor cursor = activity.getContentResolver().query(uriContact, null, null, null, null);

        if (cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }

        cursor.close();

        return contactName;
    }

    // optimize phone number

    private String optimizePhoneNumber(String contactNumber){

        String phoneNumber = null;

        // E.g. "+1 555-123-4567" becomes "+15551234567", its last 9 digits "551234567", returned
        // as "0551234567".
        if(contactNumber != null && contactNumber.replaceAll("\\s+|-", "").length()>8){

            //remove white space and '-', then keep the last 9 digits
            contactNumber= contactNumber.replaceAll("\\s+", "");
            contactNumber= contactNumber.replaceAll("-", "");

            contactNumber = contactNumber.substring(contactNumber.length()-9);

            phoneNumber = "0" + contactNumber;
        }

        return phoneNumber;
    }

    public String[] phones(String phones){

        String truePhone = "";

        // Slashes and runs of spaces act as separators, e.g. "0911223344 / 0922334455" gives two
        // numbers.
        phones= phones.replaceAll("/", " ").trim();
        phones= phones.replaceAll("\\s+", " ");

        String[] singlePhone= phones.split(" ");

        // Entries that do not pass optimizePhoneNumber are dropped.
        for(int i=0; i < singlePhone.length; i++){
            String PN= optimizePhoneNumber(singlePhone[i]);
            if(PN != null){
                truePhone += PN + " ";
            }
        }
        singlePhone = truePhone.trim().split(" ");

        return singlePhone;
    }
}
