package com.melravia.util2;

import com.google.a.a.h;

public class ArrayUtils {

    /**
     * Linear scan with primitive equality; an empty array returns false.
     */
    public static boolean contains(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return true;
            }
        }

        return false;
    }

    /**
     * Elements are compared through h.a rather than ==, and the first match stops the scan.
     */
    public static <T> boolean contains(T[] array, T value) {
        for (int i = 0; i < array.length; i++) {
            if (h.a(array[i], value)) {
                return true;
            }
        }

        return false;
    }

}
