package ar.com.rr.xsb.common.loader;

public class CSVUtil {

	/** Spliter */
	public static String[] split(char separator, String target,
			int expectedLength) {
		// The target may hold at most expectedLength - 1 separators. Rows with fewer fields
		// leave the trailing entries null.
		String[] strings = new String[expectedLength];
		char[] buffer = target.toCharArray();
		int prev = 0;
		final int len = buffer.length;
		int idx = 0;
		for (int i = prev; i < len; i++) {
			if (buffer[i] == separator) {
				strings[idx] = new String(buffer, prev, i - prev);
				prev = i + 1;
				idx++;
			}
		}
		strings[idx] = new String(buffer, prev, len - prev);
		return strings;
	}

	/** Parse int */
	public static int parseInt(String input) {
		// Expects a non-empty run of decimal digits only, with no sign or spaces. For example,
		// "407" gives 4, then 40, then 407.
		final char c = input.charAt(0);
		final int len = input.length();
		int num = c - '0';
		for (int i = 1; i < len; i++) {
			num = (10 * num) + (input.charAt(i) - '0');
		}
		return num;
	}
}
