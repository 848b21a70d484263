package com.melravia.util2;

import com.google.common.base.Objects;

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
     * Elements are compared through Objects.equal rather than ==, and the first match stops the scan.
     */
    public static <T> boolean contains(T[] array, T value) {
        for (int i = 0; i < array.length; i++) {
            if (Objects.equal(array[i], value)) {
                return true;
            }
        }

        return false;
    }

}
