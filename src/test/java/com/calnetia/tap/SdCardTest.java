/*
 * Writes a boolean, an int and a string through SdCard, reads each back, and checks the defaults
 * for a key that was never written.
 */
package com.calnetia.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdCardTest {
    @Test
    public void storedValuesReadBackAndMissingKeysReadDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        SdCard.putBoolean(context, "flag", true);
        SdCard.putInt(context, "level", 7);
        SdCard.putString(context, "name", "tap");
        assertTrue(SdCard.getBoolean(context, "flag"));
        assertEquals(7, SdCard.getInt(context, "level"));
        assertEquals("tap", SdCard.getString(context, "name"));
        // Keys that were never written read as false, 0 and an empty string, not null.
        assertFalse(SdCard.getBoolean(context, "missing"));
        assertEquals(0, SdCard.getInt(context, "missing"));
        assertEquals("", SdCard.getString(context, "missing"));
    }
}
