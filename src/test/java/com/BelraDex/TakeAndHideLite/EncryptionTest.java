/*
 * Checks azkencrypt's encrypt and decrypt with the arguments the modules pass: a round trip, the
 * same output for the same input, case sensitivity, and the effect of the size and of damaged
 * input.
 */
package com.BelraDex.TakeAndHideLite;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.util.UUID;
import org.junit.Test;

/** azkencrypt as the modules call it. */
public class EncryptionTest extends AppTestBase {
    @Test
    public void decryptGivesTheTextBackAndTheSameTextAlwaysEncryptsAlike() throws Exception {
        BA ba = start(main.class).activityBA;
        String id = UUID.randomUUID().toString();
        String e = azkencrypt._encrypt(ba, id, 1);
        assertNotEquals(id, e);
        assertEquals(e, azkencrypt._encrypt(ba, id, 1));
        assertEquals(id, azkencrypt._decrypt(ba, e, 1));
        assertNotEquals(e, azkencrypt._encrypt(ba, id.toUpperCase(), 1));
    }

    @Test
    public void theSizeShapesTheCipherAndAMangledTextDecryptsToEmpty() throws Exception {
        BA ba = start(main.class).activityBA;
        String e = azkencrypt._encrypt(ba, "0000", 700);
        assertNotEquals(azkencrypt._encrypt(ba, "0000", 1), e);
        assertEquals("0000", azkencrypt._decrypt(ba, e, 700));
        // Cutting the first four characters makes decrypt fail; it returns an empty string and
        // leaves the error in LastException.
        assertEquals("", azkencrypt._decrypt(ba, e.substring(4), 700));
        assertNotNull(Common.LastException(ba).getMessage());
    }
}
