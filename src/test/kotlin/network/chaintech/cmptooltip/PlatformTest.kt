/*
 * Checks, under Robolectric, that getPlatform names the Android API level in use.
 */
package network.chaintech.cmptooltip

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    @Test
    fun namesTheApiLevel() {
        assertEquals("Android 35", getPlatform().name)
    }
}
