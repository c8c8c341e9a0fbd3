/* Stand-in for the IM UI kit: the chat's plugin board and its configuration. */
package io.rong.imkit.conversation.extension

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
import io.rong.imlib.model.Conversation

/** The open conversation, as a plugin sees it. */
class RongExtension(val conversationType: Conversation.ConversationType, val targetId: String)

/** Which plugins a conversation's board shows. */
open class DefaultExtensionConfig {
    open fun getPluginModules(conversationType: Conversation.ConversationType?, targetId: String?): MutableList<IPluginModule> =
        mutableListOf(ImagePlugin())
}

class RongExtensionManager private constructor() {
    private var config = DefaultExtensionConfig()

    fun setExtensionConfig(config: DefaultExtensionConfig) {
        this.config = config
    }

    fun getExtensionConfig(): DefaultExtensionConfig = config

    companion object {
        private val instance = RongExtensionManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
