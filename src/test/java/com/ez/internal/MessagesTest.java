/*
 * Checks the message lookup of the utils classes: every Messages.getString key that their sources
 * name with a literal class and key must resolve, and so must every non-int static field. A
 * missing key comes back wrapped in exclamation marks, and arguments are formatted into the
 * message.
 */
package com.ez.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ez.internal.utils.FilterConstants;
import com.ez.internal.utils.LogUtil;
import com.ez.internal.utils.PathUtils;
import com.ez.internal.utils.PreferenceConstants;
import com.ez.internal.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class MessagesTest extends PluginTest {

    @Test
    void everyKeyThatTheCodeNamesResolves() throws Exception {
        // Only calls with a literal class and a literal string key match, so keys built at run
        // time are not covered.
        Pattern call = Pattern.compile("Messages\\.getString\\((\\w+)\\.class\\s*,\\s*\"([^\"]+)\"");
        int keys = 0;
        for (Class<?> c : new Class<?>[] {Utils.class, FilterConstants.class, PreferenceConstants.class,
                LogUtil.class, PathUtils.class}) {
            String source = Files.readString(Path.of("src/main/java/com/ez/internal/utils", c.getSimpleName() + ".java"));
            for (Matcher m = call.matcher(source); m.find(); keys++) {
                // A failed lookup returns the key between exclamation marks, so a leading ! marks
                // a missing entry.
                assertFalse(Messages.getString(c, m.group(2)).startsWith("!"), m.group(2));
            }
            for (Field f : c.getFields()) {
                // int fields and fields holding null are not checked.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() != int.class && f.get(null) != null) {
                    assertFalse(f.get(null).toString().startsWith("!"), f.getName());
                }
            }
        }
        // The count pins the number of matched calls, so adding or removing a keyed call in these
        // sources means updating it.
        assertEquals(111, keys);
        assertEquals("Performs", Utils.Perform_Label);
        assertEquals("Submits", Utils.Submit_Label);
    }

    @Test
    void argumentsAreFormattedInAndMissingKeysAreMarked() {
        // The array fills placeholders by index, so p1 goes to {0} and /a.txt to {1}, even though
        // the resource comes first in the sentence.
        assertEquals("The resource /a.txt of plug-in p1 could not be copied.",
                Messages.getString(PathUtils.class, "copy.resource.error.message", new String[] {"p1", "/a.txt"}));
        // Without arguments the placeholder is left as written.
        assertEquals("Plug-in id: {0}", Messages.getString(LogUtil.class, "plugin.id"));
        assertEquals("!no.such.key!", Messages.getString(Utils.class, "no.such.key"));
    }
}
