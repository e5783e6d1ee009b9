/*
 * Gives the current Unix time in whole seconds, dropping the milliseconds.
 */
package ru.quasaren.library.utils;

public final class TimeUtils {

    public static long getUnixTime() {
        return System.currentTimeMillis() / 1000;
    }
}
