package com.melravia.pay24.util;

public abstract class MathUtils {

    /**
     * Returns part per mille of whole, or null if either is null or whole is zero.
     */
    public static Integer permilleOf(Integer part, Integer whole) {
        if (part == null)
            return null;
        if (whole == null)
            return null;
        if (whole == 0)
            return null;
        // Integer division truncates: 1 of 3 gives 333. Any part above 2147483 makes 1000 * part
        // overflow int.
        return 1000 * part / whole;
    }
}
