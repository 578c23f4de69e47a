/*
 * Uses reflection over R's nested classes to check every field's int id: top byte 0x7f, one middle
 * byte per class not shared with other classes, and no repeats.
 */
package com.lorlavia.production17631;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<String, Integer> typeBytes = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = typeName + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For 0x7f020001 this yields 0x02; the shift is signed, but the mask drops any
                // sign bits.
                int typeByte = (id >> 16) & 0xff;
                // The first byte seen for a class is stored and returned, so any later mismatch
                // fails.
                assertEquals(name, typeByte, (int) typeBytes.computeIfAbsent(typeName, k -> typeByte));
                assertEquals(name, typeName, typeOwners.computeIfAbsent(typeByte, k -> typeName));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
