/*
 * Checks that UtmParams splits an install-referrer query into its fields, keeping well-formed
 * pairs and leaving as null a pair with an extra "=" or an empty value.
 */
package com.altarix.android.ui.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UtmParamsTest {
    @Test
    public void installReferrerGivesSourceAndCodeAndSkipsBrokenPairs() {
        UtmParams params = new UtmParams("utm_source=egiftrecipientemail&utm_content=ABC123&utm_term=a=b&utm_medium=");

        assertEquals("egiftrecipientemail", params.source);
        assertEquals("ABC123", params.content);
        assertNull(params.term);
        assertNull(params.medium);
    }
}
