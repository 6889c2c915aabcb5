// Stand-in for the AndEngine colour constants.
package org.andengine.util.color;

public class Color {
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;
}
