package com.gmail.mekonenasgele.easyrouting;

/**
 * A row of the directory table. phone may hold several numbers separated by "/" or spaces.
 */
public class Directory {

    int id;
    String company;
    String contact;
    String phone;

    public Directory(int id, String company, String contact, String phone) {
        this.id = id;
        this.company = company;
        this.contact = contact;
        this.phone = phone;
    }
}
