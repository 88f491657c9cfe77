/*
 * Copies the phone of each Directory entry, in list order, into an array of the same length; an
 * empty list gives an empty array.
 */
package com.gmail.mekonenasgele.easyrouting;

import java.util.ArrayList;

public class ContactChanger {

    public ContactChanger(){
    }

    public String[] phones(ArrayList<Directory> directoryList){

        String[] phones = new String[directoryList.size()];

        for(int i=0; i < phones.length; i++) {
            phones[i] = directoryList.get(i).phone;
        }

        return phones;
    }
}
