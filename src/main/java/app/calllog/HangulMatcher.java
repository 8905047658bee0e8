/*
 * Finds where a search pattern occurs in a string and colors the matched characters. A Hangul
 * initial consonant in the pattern stands for any syllable that begins with it. toChosung derives
 * a syllable's initial consonant with Unicode Hangul arithmetic, isHangulSyllable and isChosung
 * choose which comparison applies, and highlightMatch slides the pattern across the string.
 */
package app.calllog;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class HangulMatcher {

    /**
     * The 19 initial consonants in Unicode syllable order, so the index computed by toChosung maps
     * straight to its letter.
     */
    private static final char[] chosungTable = new char[]{
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ',
            'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ',
            'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };

    private static char toChosung(char c) {
        if (c < 0xac00) {
            return c;
        }

        int uniVal = (c - 0xac00);
        // A syllable's offset from 0xAC00 is (initial × 21 + vowel) × 28 + final, so removing the
        // final and dividing gives the initial. For example, U+AE38 gives offset 568; 568 minus
        // its remainder 8 is 560, 560 / 28 = 20, and 20 / 21 = 0, which is 'ㄱ'.
        int cho = ((uniVal - (uniVal % 28)) / 28) / 21;
        return chosungTable[cho];
    }

    private static boolean isHangulSyllable(char c) {
        return 0xAC00 <= c && c <= 0xD7A3;
    }

    private static boolean isChosung(char c) {
        for (char iter : chosungTable) {
            if (iter == c) {
                return true;
            }
        }
        return false;
    }

    // Highlights the first match of pattern; an initial consonant in the pattern matches any syllable starting with it
    public static SpannableStringBuilder highlightMatch(String string, String pattern, int color) {
        // Returns null for a null input, a pattern longer than the string, or no match; an empty
        // pattern returns the string with no spans.
        if (string == null || pattern == null) {
            return null;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        int N = string.length() - pattern.length();
        int M = pattern.length();

        if (N < 0) {
            return null;
        }

        // Example: string '홍길동' with pattern 'ㄱㄷ' fails at offset 0 because '홍' starts with 'ㅎ',
        // then matches at offset 1 and colors characters 1 and 2.
        for (int i = 0; i <= N; i++) {
            int j = 0;
            while (j < M) {
                if (isChosung(pattern.charAt(j))
                        && isHangulSyllable(string.charAt(i + j))) {
                    if (toChosung(string.charAt(i + j)) != pattern.charAt(j)) {
                        // A mismatch throws away the spans from this partial attempt by starting
                        // again from a fresh builder.
                        builder = new SpannableStringBuilder(string);
                        break;
                    }

                    builder.setSpan(
                            new ForegroundColorSpan(color),
                            i + j,
                            i + j + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } else {
                    // Any other pair must be the identical character, so a full syllable in the
                    // pattern matches only itself.
                    if (string.charAt(i + j) != pattern.charAt(j)) {
                        builder = new SpannableStringBuilder(string);
                        break;
                    }

                    builder.setSpan(new ForegroundColorSpan(color),
                            i + j,
                            i + j + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
                j++;
            }

            if (j == M) return builder;
        }

        return null;
    }
}
