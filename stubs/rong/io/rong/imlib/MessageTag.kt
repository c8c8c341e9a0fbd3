/*
 * Stand-in for the IM SDK: names a message class on the wire. flag bit 1: the message is stored in its
 * conversation; bit 2: it counts as unread. A message with neither only reaches the receive listeners.
 */
package io.rong.imlib

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MessageTag(val value: String, val flag: Int = 0)
