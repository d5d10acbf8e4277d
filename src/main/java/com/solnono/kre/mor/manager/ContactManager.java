/*
 * A single shared instance turns a contact name into its spelled-out form: PinyinUtils spells it
 * out, the result is trimmed, accent marks are stripped, and a fallback is used when nothing is
 * left.
 */
package com.solnono.kre.mor.manager;

import com.velnelia.lib.util.PinyinUtils;

import java.text.Normalizer;

/**
 * Turns contact names into the spelling they are sorted and indexed by.
 */
public class ContactManager {

    /**
     * Created on the first getInstance call; the class has no other fields.
     */
    private static ContactManager instance;

    private ContactManager() {
    }

    /**
     * synchronized, so two first calls on different threads cannot each create an instance.
     */
    public static synchronized ContactManager getInstance() {
        if (instance == null) {
            instance = new ContactManager();
        }
        return instance;
    }

    /**
     * Chinese characters become pinyin, accents are dropped ("Élan" gives "Elan") and surrounding
     * blanks removed. Never empty: a blank name gives "#", so its first letter can always be read.
     */
    public String getSelling(String text) {
        String spelled = PinyinUtils.getFullSpell(text).trim();
        // NFD splits an accented letter into its base letter and combining marks, and \p{M}
        // removes the marks, so "ü" becomes "u".
        spelled = Normalizer.normalize(spelled, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return spelled.isEmpty() ? "#" : spelled;
    }
}
