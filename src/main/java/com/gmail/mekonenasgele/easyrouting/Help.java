package com.gmail.mekonenasgele.easyrouting;

/**
 * An empty class with no fields or methods.
 */
public class Help{
}
