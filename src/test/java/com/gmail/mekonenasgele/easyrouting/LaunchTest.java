/*
 * Checks the first launch: with English stored in settings, MainActivity opens Services with lan
 * "en" and its six English rows.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class LaunchTest extends Screens {

    @Test
    public void launchOpensServicesInTheStoredLanguage() {
        Activity services = launch();
        assertEquals(Services.class, services.getClass());
        assertEquals("en", services.getIntent().getStringExtra("lan"));
        assertArrayEquals(new String[]{"Account", "Packages", "Ring-back tones", "Directory", "Language", "Call center"},
                rows(services));
    }
}
