/*
 * Parses a base-10 string into an Integer and returns null on empty input, a bare sign, a
 * non-digit or overflow. It never throws.
 */
package unnamed;

public abstract class SafeIntParser extends StringsBase {

	// Accumulates negatively so that Integer.MIN_VALUE parses without overflow.
	public static Integer parse(String str) {
		Base64Decoder.checkRadix(10);
		int length = str.length();
		if (length != 0) {
			int result = 0;
			char firstChar = str.charAt(0);
			// Characters below '0' are treated only as a possible sign; a leading '+' or '-' is
			// skipped, and anything else returns null.
			int firstCompare = CompareUtils.compare(firstChar, 48);
			// For positive results the negative total may not pass -Integer.MAX_VALUE; a leading
			// minus widens this to Integer.MIN_VALUE.
			int limit = -2147483647;
			int index;
			boolean negative;
			if (firstCompare < 0) {
				index = 1;
				if (length == 1) {
					return null;
				}
				if (firstChar != '+') {
					if (firstChar != '-') {
						return null;
					}
					limit = Integer.MIN_VALUE;
					negative = true;
				} else {
					negative = false;
				}
			} else {
				negative = false;
				index = 0;
			}
			// Cheap first threshold: only once the total drops below it is the exact bound limit /
			// 10 computed and checked.
			int limitBeforeMultiply = -59652323;
			for (; index < length; index++) {
				// Character.digit also accepts non-ASCII Unicode decimal digits.
				int digit = Character.digit((int) str.charAt(index), 10);
				if (digit < 0) {
					return null;
				}
				if (result < limitBeforeMultiply) {
					if (limitBeforeMultiply != -59652323) {
						return null;
					}
					limitBeforeMultiply = limit / 10;
					if (result < limitBeforeMultiply) {
						return null;
					}
				}
				int shifted = result * 10;
				// Example: for "2147483648" the total after nine digits is -214748364, shifted is
				// -2147483640, and limit + 8 is -2147483639, so null is returned.
				if (shifted < limit + digit) {
					return null;
				}
				result = shifted - digit;
			}
			if (negative) {
				return result;
			}
			// The result is negated back for non-negative input; "-2147483648" returns its total
			// unchanged.
			return -result;
		}
		return null;
	}
}
