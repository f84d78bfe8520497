/*
 * Wraps a builder's existing executor: running the command first runs the old executor, then
 * launches the localized help-marker message to the source on the silk coroutine scope.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.logging.LogUtils

import de.evdetor.bmm.utils.locale
import de.evdetor.mcommons.text.msg

import kotlinx.coroutines.launch

import net.minecraft.class_2168
import net.minecraft.class_7157
import net.silkmc.silk.core.task.silkCoroutineScope

class CommandHelpRegistration : (ArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(builder: ArgumentBuilder<Any, *>, buildContext: class_7157) {
        // Captured before executes replaces it; read afterwards it would be the new lambda calling
        // itself.
        val previousCommand: Command<Any>? = builder.command
        builder.executes { context ->
            val previousResult = previousCommand?.run(context)
            try {
                silkCoroutineScope.launch {
                    (context.source as class_2168).sendMessage(msg(locale, "command.template.help-marker"))
                }

                // A negative previous result gives -1, while null or, say, 1 gives 0.
                return@executes if (previousResult != null && previousResult < 0) -1 else 0
            } catch (exc: Throwable) {
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
    }
}
