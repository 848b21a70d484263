/*
 * Sets, clears and tests bit masks; hasFlag is true only when every bit of flag is set.
 */
package com.melravia.util;

public class BitFlags {

	public static long withFlag(long bits, long flag, boolean set) {
		if (set) {
			return bits | flag;
		} else {
			return bits & (~flag);
		}
	}

	public static boolean hasFlag(long bits, long flag) {
		return (bits & flag) == flag;
	}

}
