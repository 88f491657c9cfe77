package com.gmail.mekonenasgele.easyrouting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Ranks songs and companies by their similarity to the typed text, and gives the arrays that the
 * list rows and clicks use, in the list's order. phones comes from ContactChanger.
 */
public class StringSimilarity extends ContactChanger {

    /**
     * Most similar first, by the better of the tone's name and its singer.
     */
    public ArrayList<Songs> sort(ArrayList<Songs> songsList, final String text) {
        return rank(songsList, song -> Math.max(similarity(song.toneName, text), similarity(song.singer, text)));
    }

    /**
     * Most similar company name first.
     */
    public ArrayList<Directory> sortDirectory(ArrayList<Directory> directoryList, final String text) {
        return rank(directoryList, directory -> similarity(directory.company, text));
    }

    private interface Score<T> {
        double of(T row);
    }

    /**
     * Sorts rows by score, highest first, scoring each row once. The sort is stable, so rows of
     * equal score keep their order.
     */
    private static <T> ArrayList<T> rank(ArrayList<T> rows, Score<T> score) {
        final Map<T, Double> scores = new IdentityHashMap<>();
        for (T row : rows) {
            scores.put(row, score.of(row));
        }
        Collections.sort(rows, (a, b) -> Double.compare(scores.get(b), scores.get(a)));
        return rows;
    }

    public String[] SongNames(ArrayList<Songs> songsList) {
        return column(songsList, song -> song.toneName);
    }

    public String[] USSDCodes(ArrayList<Songs> songsList) {
        return column(songsList, song -> song.codeNumber);
    }

    public String[] CompanyNames(ArrayList<Directory> directoryList) {
        return column(directoryList, directory -> directory.company);
    }

    private interface Column<T> {
        String of(T row);
    }

    private static <T> String[] column(ArrayList<T> rows, Column<T> column) {
        String[] values = new String[rows.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = column.of(rows.get(i));
        }
        return values;
    }

    /**
     * 1 for texts that are equal, case aside, down to 0: one less the edit distance over the
     * longer length.
     */
    private double similarity(String a, String b) {
        a = a.toLowerCase();
        b = b.toLowerCase();
        int longer = Math.max(a.length(), b.length());
        return longer == 0 ? 1 : 1 - (double) distance(a, b) / longer;
    }

    /**
     * The fewest single-character insertions, deletions and changes that turn a into b.
     */
    private int distance(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            row[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = row[j];
                int change = diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1);
                row[j] = Math.min(change, Math.min(above, row[j - 1]) + 1);
                diagonal = above;
            }
        }
        return row[b.length()];
    }
}
