/*
 * Reads each id table's public static final int fields by reflection into a name-sorted map, then
 * checks the count, that values rise with names, and which values a name-prefix block spans and
 * skips. The two drawable tables are also compared: outside the baseline_vpn_lock_black_ block
 * every Drawables id must appear in DrawablesLib with the same value, and no shared value may
 * carry two names.
 */
package e.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.e.b.b.DrawablesLib;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/** Checks the rules that the comments of the three id tables state, reading their own fields. */
public class ResourceIdsTest {

    @Test
    public void drawablesKeepOrderGapsAndSharedValues() throws Exception {
        // Expects 102 ids whose abc_ values span 2131165190 to 2131165275, with only 2131165194
        // and 2131165200 absent in between.
        TreeMap<String, Integer> app =
                assertTable(Drawables.class, 102, 2131165190, 2131165275, 2131165194, 2131165200);
        TreeMap<String, Integer> lib = ids(DrawablesLib.class);
        // The baseline_vpn_lock_black_ values must run from 2131165281 to 2131165284 with no gaps,
        // so exactly those four values are taken.
        assertBlock(block(app, "baseline_vpn_lock_black_"), 2131165281, 2131165284);
        for (Map.Entry<String, Integer> id : app.entrySet()) {
            if (id.getKey().startsWith("baseline_vpn_lock_black_")) {
                // These ids belong to Drawables alone, so DrawablesLib may hold neither the name
                // nor the value.
                assertFalse(id.getKey(), lib.containsKey(id.getKey()));
                assertFalse(id.getKey(), lib.containsValue(id.getValue()));
            } else {
                // A name missing from DrawablesLib gives null here, which fails against the app
                // value.
                assertEquals(id.getKey(), id.getValue(), lib.get(id.getKey()));
            }
        }
    }

    @Test
    public void stringsRiseWithNamesAndKeepTheAbcBlockWhole() throws Exception {
        // With no missing values given, all 27 values from 2131755009 to 2131755035 must belong to
        // abc_ names.
        assertTable(Strings.class, 35, 2131755009, 2131755035);
    }

    @Test
    public void drawablesLibKeepsOrderAndGivesNoAppValueAnotherName() throws Exception {
        TreeMap<String, Integer> lib = assertTable(DrawablesLib.class, 140, 2131165190, 2131165275);
        Map<Integer, String> appNames = new HashMap<>();
        // Inverts Drawables into value to name; if two app names shared a value, only the later
        // name in sorted order would be kept.
        ids(Drawables.class).forEach((name, value) -> appNames.put(value, name));
        for (Map.Entry<String, Integer> id : lib.entrySet()) {
            String appName = appNames.get(id.getValue());
            if (appName != null) {
                assertEquals("value " + id.getValue(), appName, id.getKey());
            }
        }
    }

    /**
     * The table holds count ids, their values rise with the sorted names, and its abc_ block runs
     * from abcFirst to abcLast lacking exactly abcMissing. Returns the ids.
     */
    private static TreeMap<String, Integer> assertTable(
            Class<?> table, int count, int abcFirst, int abcLast, Integer... abcMissing)
            throws IllegalAccessException {
        TreeMap<String, Integer> ids = ids(table);
        assertEquals(count, ids.size());
        assertRisingWithNames(ids);
        // Runs after the rising check, so the block is sorted by value and its first and last
        // entries are its lowest and highest.
        assertBlock(block(ids, "abc_"), abcFirst, abcLast, abcMissing);
        return ids;
    }

    /** The table's public static final int fields, sorted by name. */
    private static TreeMap<String, Integer> ids(Class<?> table) throws IllegalAccessException {
        TreeMap<String, Integer> ids = new TreeMap<>();
        for (Field field : table.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                    && Modifier.isFinal(modifiers) && field.getType() == int.class) {
                // The fields are static, so getInt needs no instance and receives null.
                ids.put(field.getName(), field.getInt(null));
            }
        }
        return ids;
    }

    /** Each value is above the one of the name before it: none is reused or out of order. */
    private static void assertRisingWithNames(TreeMap<String, Integer> ids) {
        Map.Entry<String, Integer> previous = null;
        for (Map.Entry<String, Integer> id : ids.entrySet()) {
            if (previous != null) {
                // Strict less-than also rejects two names that share one value.
                assertTrue(previous + " then " + id, previous.getValue() < id.getValue());
            }
            previous = id;
        }
    }

    /** The values of the names that start with prefix, in name order. */
    private static List<Integer> block(TreeMap<String, Integer> ids, String prefix) {
        List<Integer> values = new ArrayList<>();
        ids.forEach((name, value) -> {
            if (name.startsWith(prefix)) {
                values.add(value);
            }
        });
        return values;
    }

    /** The rising block runs from first to last and lacks exactly the missing values. */
    private static void assertBlock(List<Integer> block, int first, int last, Integer... missing) {
        // An empty block, as for a prefix no name has, throws IndexOutOfBoundsException here
        // instead of an assertion failure.
        assertEquals(first, (int) block.get(0));
        assertEquals(last, (int) block.get(block.size() - 1));
        List<Integer> gaps = new ArrayList<>();
        for (int value = first; value <= last; value++) {
            if (!block.contains(value)) {
                gaps.add(value);
            }
        }
        // Gaps are collected in ascending order, so missing must be listed ascending to match.
        assertEquals(Arrays.asList(missing), gaps);
    }
}
