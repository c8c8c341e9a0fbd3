package com.galtevia.agencyreceipt

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs the app under Robolectric against the server replacement: opens the launcher activity, then
 * takes the steps given by -Dsteps, separated by ';': "tap <id or text>", "type <id> <text>",
 * "back", "pull" (pull a list down to reload it), "wait". The screen is printed after each step. Not a test (surefire's default includes
 * skip it):  mvn -q test -Dtest=Launch -Dsteps="tap 同意;type input_phone 13800000001"
 * When -Dagencyreceipt.host already answers (a server replacement started alone), that server is used.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun run() {
        // Parsing the property as a URI yields its host and port.
        val host = java.net.URI(System.getProperty("agencyreceipt.host"))
        // A failed connection means nothing answers there yet, so the server replacement is
        // started in this process.
        if (runCatching { java.net.Socket(host.host, host.port).close() }.isFailure) Robot.server()
        val robot = Robot().launch()
        println(robot.screen())
        // An empty or missing property runs no steps, and blank steps between ';' are skipped.
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println(">>> $step")
            // Limit 3 keeps the spaces in typed text. A tap uses everything after the first space,
            // so tap texts may contain spaces too.
            val words = step.split(' ', limit = 3)
            when (words[0]) {
                "tap" -> robot.tap(step.substringAfter(' '))
                "type" -> robot.type(words[1], words.getOrElse(2) { "" })
                "back" -> robot.back()
                "pull" -> robot.pull()
                "wait" -> robot.settle(2000)
                else -> error("unknown step: $step")
            }
            println(robot.screen())
        }
    }
}
