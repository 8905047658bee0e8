/*
 * Decides whether a string holds an emoji-like code point by testing each position against fixed
 * Unicode ranges plus an extra set of single code points. A second set of code points is excluded
 * even when it falls inside a range. Both sets are filled once in the static initializer.
 */
package app.util;

import java.util.ArrayList;

public class EmojiChecker {

    /**
     * Extra code points counted as emoji beyond the ranges tested in containsEmoji.
     */
    private static final ArrayList<Integer> emojiCodes = new ArrayList<>();
    /**
     * Code points rejected even when a range or emojiCodes matches them.
     */
    private static final ArrayList<Integer> textStyleCodes = new ArrayList<>();

    static {

        int[] emoji = new int[] {8252, 8617, 8618, 8986, 8987, 9194, 9195, 9196, 9200, 9203, 9410, 9642,
                9643, 9654, 9664, 9723, 9724, 9725, 9726, 11013, 11014, 11015, 11035, 11036,
                11088, 11093, 12349, 174, 169, 126980, 127183
        };

        for (int code : emoji) {
            emojiCodes.add(code);
        }

        int[] emojiForCross = new int[] {8597, 8599, 8600, 8601, 10548, 10549, 8505, 12953, 12951
        };

        for (int code : emojiForCross) {
            emojiCodes.add(code);
        }

        int[] emojiForTextStyle = new int[] {8599, 9654, 9664, 9733, 9758, 9756, 9825, 9827, 9834,
                9836, 9829, 9828, 9794, 9831, 9833, 9837, 9792, 9734
        };


        for (int code : emojiForTextStyle) {
            textStyleCodes.add(code);
        }
    }

    /**
     * Returns true at the first position that matches a range or emojiCodes and is not in
     * textStyleCodes. For example, 0x263A (9786) lies in 0x2600..0x26FF and is not listed, so it
     * returns true, while 0x2605 (9733) is in the same range but listed, so it is skipped. An
     * empty string returns false, and a null string throws from length().
     */
    public static boolean containsEmoji(String contents) {
        for (int i = 0; i < contents.length(); i++) {
            // i advances by one char, so for a supplementary character the next pass reads its low
            // surrogate alone, which matches none of the ranges or listed codes.
            int codePoint = contents.codePointAt(i);
            boolean ret = ((codePoint >= 0x1F300 && codePoint <= 0x1F5FF) ||
                    (codePoint >= 0x1F600 && codePoint <= 0x1F64F) ||
                    (codePoint >= 0x1F680 && codePoint <= 0x1F6FF) ||
                    (codePoint >= 0x2600 && codePoint <= 0x26FF) ||
                    (codePoint >= 0x2702 && codePoint <= 0x27B0) ||
                    (codePoint >= 0x1F170 && codePoint <= 0x1F251) ||
                    (codePoint >= 0x1F900 && codePoint <= 0x1F9FF) ||
                    emojiCodes.contains(codePoint));
            if (ret && textStyleCodes.contains(codePoint)) {
                ret = false;
            }
            if (ret) {
                String code = String.format("%02X%n", codePoint).replace("\n", "");
                return true;
            }
        }
        return false;
    }

}
