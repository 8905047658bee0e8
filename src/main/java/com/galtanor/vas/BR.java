package com.galtanor.vas;

/**
 * Ids of the data-binding variables declared in the layouts (the class the data-binding compiler
 * generates).
 */
public class BR {
    public static final int _all = 0;
    public static final int callback = 1;
    public static final int clickHandler = 2;
    public static final int handler = 3;
    public static final int item = 4;
    public static final int listener = 5;
    public static final int log = 6;
    public static final int numberInfo = 7;
    public static final int position = 8;
    public static final int presenter = 9;
}
