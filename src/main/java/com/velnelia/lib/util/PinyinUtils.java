/*
 * Converts text to a flat pinyin string for sorting names. It walks the characters one by one,
 * replaces each common Chinese character with its first pinyin reading from pinyin4j, and copies
 * every other character unchanged.
 */
package com.velnelia.lib.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese characters to pinyin (pinyin4j), for sorting names.
 */
public final class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * Lower-case toneless pinyin of every Chinese character, other characters kept as they are:
     * "张三a" gives "zhangsana". "" for null.
     */
    public static String getFullSpell(String text) {
        if (text == null) {
            return "";
        }
        // The format is built on each call: lower case, no tone marks or numbers, and ü written as
        // v, so "绿" becomes "lv".
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            // Only the basic CJK Unified Ideographs range is looked up. Rarer ideographs,
            // including those stored as surrogate pairs, are copied as they are.
            if (c >= 0x4E00 && c <= 0x9FA5) {
                try {
                    spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    LogUtils.e("pinyin format: " + e.getMessage());
                }
            }
            if (spellings != null && spellings.length > 0) {
                // A character with several readings takes the first one, so a polyphone sorts by
                // that reading whatever its meaning in the name.
                builder.append(spellings[0]);
            } else {
                // Also reached when the library gives no reading or rejects the format, so no
                // character is ever dropped.
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
