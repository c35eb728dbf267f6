/*
 * Checks the map filters against one row holding a present name, an empty path and a non-string
 * size. The tests cover null and empty-string filters on single keys, and And and Or filters that
 * combine other filters, including a null list of filters.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MapFilterTest extends PluginTest {

    /**
     * Field initializers run once per test instance, so each test gets a freshly filled row.
     */
    private final Map<String, Object> row = new HashMap<>();
    {
        row.put("name", "PAYROLL");
        row.put("path", "");
        row.put("size", 12);
    }

    @Test
    void nullAndEmptyStringFilters() {
        // NullMapFilter passes when the key's value is null, and an absent key counts as null.
        assertTrue(MapFilter.NullMapFilter.createFilter("missing").filter(row));
        assertFalse(MapFilter.NullMapFilter.createFilter("path").filter(row));
        assertTrue(MapFilter.EmptyStringMapFilter.createFilter("missing").filter(row));
        // EmptyStringMapFilter passes for null or empty strings. A value that is not a String
        // makes it throw IllegalArgumentException.
        assertTrue(MapFilter.EmptyStringMapFilter.createFilter("path").filter(row));
        assertFalse(MapFilter.EmptyStringMapFilter.createFilter("name").filter(row));
        assertThrows(IllegalArgumentException.class,
                () -> MapFilter.EmptyStringMapFilter.createFilter("size").filter(row));
    }

    @Test
    void andNeedsAllAndAtLeastOneOrNeedsOne() {
        MapFilter<String, Object> yes = MapFilter.NullMapFilter.createFilter("missing");
        MapFilter<String, Object> no = MapFilter.NullMapFilter.createFilter("name");
        assertTrue(MapFilter.AndMapFilter.createFilter(yes, yes).filter(row));
        assertFalse(MapFilter.AndMapFilter.createFilter(Arrays.asList(yes, no, yes)).filter(row));
        // A null list makes both And and Or false, so And passes only when it has at least one
        // filter and all of them pass.
        assertFalse(MapFilter.AndMapFilter.<String, Object>createFilter(null).filter(row));
        assertTrue(MapFilter.OrMapFilter.createFilter(no, yes).filter(row));
        assertFalse(MapFilter.OrMapFilter.createFilter(no, no).filter(row));
        assertFalse(MapFilter.OrMapFilter.<String, Object>createFilter(null).filter(row));
    }
}
