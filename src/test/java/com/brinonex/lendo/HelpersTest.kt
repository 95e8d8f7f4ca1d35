/*
 * Checks small helper rules with plain assertions. They cover which URLs count as the app's own
 * and how http is upgraded, how download file names are cleaned and chosen, how ParsedUrl fills in
 * default ports and compares, and how HttpResponse sorts status codes. Every input is built inline
 * and nothing is shared between tests, so they run in any order.
 */
package com.brinonex.lendo

import app.compat.HttpResponse
import app.download.AppDownloadListener.Companion.resolveFileName
import app.download.AppDownloadListener.Companion.sanitizeFileName
import app.download.UrlUtils
import app.url.ParsedUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import urls.UrlBuilder

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun urlRules() {
        assertEquals("https://app.example/a?b=http://c", UrlUtils.upgradeToHttps("http://app.example/a?b=http://c"))
        assertEquals("ftp://x/http://y", UrlUtils.upgradeToHttps("ftp://x/http://y"))
        // Scheme and host are matched without regard to case.
        assertTrue(UrlUtils.isAppUrl("HTTPS://App.Example/x"))
        // The www subdomain and an explicit port still count as the app's own.
        assertTrue(UrlUtils.isAppUrl("https://www.app.example:8443/"))
        assertFalse(UrlUtils.isAppUrl("http://app.example/"))
        // The host must equal the app's host; a longer host that merely starts with it is
        // rejected.
        assertFalse(UrlUtils.isAppUrl("https://app.example.evil.test/"))
        assertFalse(UrlUtils.isAppUrl("/relative/app.example"))
        assertEquals("https://app.example?source=android-app", UrlUtils.HOME_URL)
    }

    @Test
    fun fileNames() {
        // Expected trace: percent-decoding gives "/docs/report?.pdf", the last path segment
        // "report?.pdf" is kept, and '?' becomes '_'.
        assertEquals("report_.pdf", sanitizeFileName("%2Fdocs%2Freport%3F.pdf"))
        // Tab and newline are removed outright, not replaced.
        assertEquals("ab.txt", sanitizeFileName("a\tb\n.txt"))
        // A malformed escape leaves the raw text as it was.
        assertEquals("bad%zz.txt", sanitizeFileName("bad%zz.txt"))
        assertEquals("a b.txt", sanitizeFileName("a+b.txt"))
        // Backslash counts as a path separator too, so only "y.doc" remains.
        assertEquals("y.doc", sanitizeFileName("C:\\x\\y.doc"))
        // When nothing usable is left, the name falls back to download_ followed by digits, with
        // .bin.
        assertTrue(sanitizeFileName(" / ").matches(Regex("download_\\d+\\.bin")))
        assertEquals("file.pdf", resolveFileName("https://x/dir/file.pdf", null, "application/pdf"))
        // The Content-Disposition filename wins, with ':' replaced by '_'.
        assertEquals("a_b.txt", resolveFileName(null, "attachment; filename=\"a:b.txt\"", null))
        // With only a MIME type, the base name downloadfile gets that type's extension.
        assertEquals("downloadfile.pdf", resolveFileName(null, null, "application/pdf"))
        assertTrue(resolveFileName(null, null, null).matches(Regex("download_\\d+\\.bin")))
    }

    /**
     * Builds a ParsedUrl on the fixed host; the default port -1 leaves the port unset.
     */
    private fun url(scheme: String, port: Int = -1) = ParsedUrl(UrlBuilder().also {
        it.scheme = scheme
        it.host = "app.example"
        it.port = port
    })

    @Test
    fun parsedUrls() {
        assertEquals(80, url("http").port)
        assertEquals(443, url("https").port)
        // With no port set, only http and https get a default; any other scheme reports -1.
        assertEquals(-1, url("ws").port)
        assertEquals(8080, url("https", 8080).port)
        assertEquals(url("https"), url("https"))
        assertEquals(url("https").hashCode(), url("https").hashCode())
        // Both report port 443, yet they differ, so equality is not decided by the port property
        // alone.
        assertNotEquals(url("https"), url("https", 443))
        // Trace: '0'..'9' give 0..9 and 'a'/'A'..'f'/'F' give 10..15; ':' just past '9', 'g' just
        // past 'f' and '/' just before '0' give -1.
        assertEquals(listOf(0, 9, 10, 15, 10, 15, -1, -1, -1), "09afAF:g/".map { ParsedUrl.hexDigitValue(it) })
    }

    @Test
    fun httpResponses() {
        // 204 is left out of the success set while 304 is in it.
        assertEquals(listOf(200, 201, 202, 304), listOf(200, 201, 202, 204, 304, 400, 500).filter { HttpResponse(it, null, null, null).isSuccess })
        val cause = RuntimeException()
        // With flags 4 or 8, the response is expected to drop throwable and retryAfterSeconds.
        val masked = HttpResponse(500, "body", cause, 30, 4 or 8, null)
        assertNull(masked.throwable)
        assertNull(masked.retryAfterSeconds)
        // With flags 1 or 2, throwable, retryAfterSeconds and payload all survive.
        val kept = HttpResponse(429, "body", cause, 30, 1 or 2, null)
        assertEquals(cause, kept.throwable)
        assertEquals(30, kept.retryAfterSeconds)
        assertEquals("body", kept.payload)
    }
}
