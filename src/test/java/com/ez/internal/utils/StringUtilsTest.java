/*
 * Checks the string helpers: swapping between null and the empty string, parsing text into maps,
 * arrays, lists, sets and integers, and matching a string against a list of regular expressions.
 * Null input gives null from each parser tested with it.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StringUtilsTest extends PluginTest {

    @Test
    void nullAndEmptySwap() {
        assertEquals("", StringUtils.null2empty(null));
        assertEquals("a", StringUtils.null2empty("a"));
        // Only the empty string turns into null, and a blank string is kept.
        assertNull(StringUtils.empty2null(""));
        assertNull(StringUtils.empty2null(null));
        assertEquals(" ", StringUtils.empty2null(" "));
    }

    @Test
    void parsesMapsArraysListsAndSets() {
        Map<String, String> map = new HashMap<>();
        map.put("host", "db1");
        map.put("port", "1433");
        map.put("flag", "");
        // Outer spaces, braces and spaces around entries are trimmed, and a key with no = maps to
        // an empty string.
        assertEquals(map, StringUtils.parseMap(" {host=db1 , port=1433,flag} "));
        assertNull(StringUtils.parseMap(null));
        assertArrayEquals(new String[] {"a", "b", "c"}, StringUtils.parseArray("[a , b,c]"));
        // The brackets are optional.
        assertArrayEquals(new String[] {"a", "b"}, StringUtils.parseArray("a,b"));
        assertEquals(Arrays.asList("a", "b", "a"), StringUtils.parseList(" [a, b, a] "));
        // The list keeps duplicates and their order, while the set drops the repeated a.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), StringUtils.parseSet("[a, b, a]"));
        assertNull(StringUtils.parseList(null));
        assertNull(StringUtils.parseSet(null));
    }

    @Test
    void parseIntAndContainsRegex() {
        assertEquals(Integer.valueOf(42), StringUtils.parseInt(" 42 "));
        // Surrounding spaces are trimmed before parsing, and text that is not a number gives null
        // instead of an exception.
        assertNull(StringUtils.parseInt("4x"));
        assertNull(StringUtils.parseInt(null));
        // A pattern must match the whole string. PAY and ROLL each match only part of PAYROLL, so
        // neither counts.
        assertTrue(StringUtils.containsRegex("PAYROLL", Arrays.asList("X", "PAY.*")));
        // A pattern that is not valid regex still matches a string equal to it.
        assertTrue(StringUtils.containsRegex("a[b", Arrays.asList("a[b")));
        assertFalse(StringUtils.containsRegex("PAYROLL", Arrays.asList("PAY", "ROLL")));
    }
}
