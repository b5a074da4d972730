/*
 * Robolectric tests that save values through the app's storage functions, read them back, and
 * check the ceilings on wire counters and money cents at 9007199254740991. The @Before hook calls
 * reloadStorage ahead of each test. Each test then checks what the readers return after a given
 * order of saves.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.reloadStorage
import io.dcloud.uts.UTSError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Index.kt's storage keys (each reader sees what its writer stored) and its 2^53−1 ceilings. */
@RunWith(RobolectricTestRunner::class)
class StorageAndLimitsTest {
    /**
     * 2^53 − 1 is the largest integer a Double holds exactly. Each limit test checks that this
     * value passes and max + 1 fails.
     */
    private val max = 9007199254740991L

    @Before
    fun emptyStorage() = reloadStorage()

    @Test
    fun catalogPreferencesReadBackWhatWasSaved() {
        saveSelectedCategory("cat-7")
        assertEquals("cat-7", readSelectedCategory())

        saveBookmark("p-1", true)
        saveBookmark("p-2", true)
        // Saving false for p-2 after true leaves only p-1 in the id list.
        saveBookmark("p-2", false)
        assertTrue(readBookmark("p-1"))
        assertFalse(readBookmark("p-2"))
        assertEquals(listOf("p-1"), readBookmarkIds().toList())

        saveCustomerDarkMode(true)
        assertTrue(useCustomerTheme().value)
        // The key that the startup read (darkMode's initializer) uses.
        assertEquals(true, getStorageSync("wumei.preference.dark-mode"))
        saveCustomerDarkMode(false)
        assertFalse(useCustomerTheme().value)
    }

    @Test
    fun searchKeywordFollowsTheRememberSetting() {
        assertTrue(remembersSearch())
        saveSearchKeyword("灯光")
        assertEquals("灯光", readSearchKeyword())
        // With remembering off, the earlier keyword reads back as empty.
        saveRememberSearch(false)
        assertFalse(remembersSearch())
        assertEquals("", readSearchKeyword())
        saveSearchKeyword("音响")
        // The save made while remembering was off is not kept after it is turned back on. Only a
        // fresh save after that reads back.
        saveRememberSearch(true)
        assertEquals("", readSearchKeyword())
        saveSearchKeyword("音响")
        assertEquals("音响", readSearchKeyword())
    }

    @Test
    fun rentalDraftsReadBackWhatWasSaved() {
        assertEquals("", readRentalStart())
        saveRentalPeriod("2026-05-01", "2026-05-03")
        assertEquals("2026-05-01", readRentalStart())
        assertEquals("2026-05-03", readRentalEnd())
    }

    @Test
    fun wireCountersStopAt2Pow53Minus1() {
        assertTrue(isNonNegativeWireCounter(max))
        assertTrue(isPositiveWireCounter(max.toDouble()))
        assertFalse(isNonNegativeWireCounter(max + 1))
        assertFalse(isNonNegativeWireCounter((max + 1).toDouble()))
        // A fraction is refused even though it is far below the ceiling.
        assertFalse(isNonNegativeWireCounter(1.5))
        assertNonNegativeWireCounter(max, "version")
        assertEquals("version must be an integer wire counter between 0 and MAX_WIRE_COUNTER",
            runCatching { assertNonNegativeWireCounter(max + 1, "version") }.exceptionOrNull()?.takeIf { it is UTSError }?.message)
    }

    @Test
    fun moneyStopsAt2Pow53Minus1() {
        assertTrue(isMoneyCents(max))
        assertFalse(isMoneyCents(max + 1))
        // The cents value 9007199254740991 formats as 90071992547409.91. One more cent gives the
        // "--" placeholder instead of digits.
        assertEquals("90071992547409.91", formatMoneyCents(max))
        assertEquals("--", formatMoneyCents(max + 1))
        assertEquals(max, addMoneyCents(max - 1, 1).toLong())
        // max + 1 passes the ceiling and gives -1. So does 2^52 × 2 = 2^53 in the multiply check.
        assertEquals(-1, addMoneyCents(max, 1).toInt())
        assertEquals(max, multiplyMoneyCents(max, 1).toLong())
        assertEquals(-1, multiplyMoneyCents(1L shl 52, 2).toInt())
    }
}
