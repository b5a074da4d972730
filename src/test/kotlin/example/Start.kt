/*
 * Runs the app, or the built-ins page, as a command loop in a terminal by running TerminalSession
 * through JUnitCore, so that the Robolectric runner supplies the Android environment. Each input
 * line goes to AppSession.act, and the screen it returns is printed.
 */
package example

import io.dcloud.uniapp.host.TerminalHost
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app in a terminal: `mvn -q test-compile exec:java` (README); with `-Dexample=builtins`, the built-ins example
 * page instead. Reads commands from standard input.
 */
fun main() {
    val result = JUnitCore().run(TerminalSession::class.java)
    result.failures.forEach { println(it.trace) }
    // The exit code is 0 only when the session passed.
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class TerminalSession {
    @Test
    fun run() {
        val example = System.getProperty("example") == "builtins"
        val session = if (example) AppSession(::openBuiltInsExample) else AppSession()
        println((if (example) "" else "backend: ${session.backend.apiBaseUrl}\n") + TerminalHost.HELP)
        println(session.screen())
        while (true) {
            print("> ")
            // At end of input readLine gives null, which ends the loop just as quit does.
            val line = readLine() ?: break
            try {
                if (line.trim() == "quit") break
                println(session.act(line))
            } catch (e: IllegalArgumentException) {
                // A rejected command prints its message, and the loop reads the next line.
                println(e.message)
            }
        }
        // In built-ins mode nothing here touches the lazy backend, so only app mode stops it.
        if (!example) session.backend.stop()
    }
}
