/*
 * Turns pairs of hex digit characters into bytes: the value is high digit times 16 plus low digit,
 * so "1F" gives 1*16 + 15 = 31.
 */
package com.brabenia.app.util;

public class CodecUtil {
	static public byte decode(int index, char[] ch) {
		// Byte index counts in pairs: index 3 reads chars 6 and 7.
		char[] line_char = { ch[index * 2], ch[index * 2 + 1] };
		int high = format((byte) line_char[0]) * 16;
		int low = format((byte) line_char[1]);
		byte result = (byte) ((high + low) & 0xff);
		return result;
	}
	static public byte decode(byte a, byte b) {
		int high = format(a) * 16;
		int low = format(b);
		byte result = (byte) ((high + low) & 0xff);
		return result;
	}

	public static byte format(byte l) {
		
		l = (byte) (l & 0xff);
		// '0'-'9' (0x30-0x39) drop 0x30; any other char drops 0x37, so 'A' (0x41) becomes 10.
		if (l <= 0x39 && l >= 0x30) {
			l -= 0x30;
		} else {
			l -= 0x37;
		}
		return l;
	}
}
