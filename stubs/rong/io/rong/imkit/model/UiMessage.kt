/* Stand-in for the IM UI kit: a message as a chat shows it. */
package io.rong.imkit.model

import io.rong.imlib.model.Message

class UiMessage(val message: Message) {
    val content get() = message.content
}
