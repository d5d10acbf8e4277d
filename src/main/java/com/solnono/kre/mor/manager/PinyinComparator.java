/*
 * Comparator for sorting ContactItem lists: it groups contacts by sort letter, with "#" and
 * missing letters last, and within a group orders them by name, treating a null name as empty.
 */
package com.solnono.kre.mor.manager;

import com.solnono.kre.mor.model.ContactItem;

import java.util.Comparator;

/**
 * Orders contacts by sort letter, A to Z with "#" last, so each letter's contacts stay together;
 * within a letter by name, ignoring case.
 */
public class PinyinComparator implements Comparator<ContactItem> {

    @Override
    public int compare(ContactItem first, ContactItem second) {
        String firstLetter = letterOf(first);
        String secondLetter = letterOf(second);
        // "#" comes before "A" in code-point order, so these checks must run before compareTo to
        // push it to the end.
        if (!firstLetter.equals(secondLetter)) {
            if ("#".equals(firstLetter)) {
                return 1;
            }
            if ("#".equals(secondLetter)) {
                return -1;
            }
            // Plain, case-sensitive String order, so "a" sorts after "Z"; the letters need to be
            // in one case for the groups to line up.
            return firstLetter.compareTo(secondLetter);
        }
        // A null name counts as "", so it sorts first within its letter group.
        String firstName = first.getName() == null ? "" : first.getName();
        String secondName = second.getName() == null ? "" : second.getName();
        return firstName.compareToIgnoreCase(secondName);
    }

    /**
     * A missing letter counts as "#".
     */
    private static String letterOf(ContactItem item) {
        // Only null becomes "#"; an empty letter stays "" and sorts before "A".
        return item.getSortLetters() == null ? "#" : item.getSortLetters();
    }
}
