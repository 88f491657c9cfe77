/*
 * Holds one Song table row as plain fields; MainActivity seeds every starting song with history 0.
 */
package com.gmail.mekonenasgele.easyrouting;

/**
 * A row of the Song table.
 */
public class Songs {

    int id;
    String codeNumber;
    String singer;
    String toneName;
    int history;

    public Songs(int id, String codeNumber, String singer, String toneName, int history) {
        this.id = id;
        this.codeNumber = codeNumber;
        this.singer = singer;
        this.toneName = toneName;
        this.history = history;
    }
}
