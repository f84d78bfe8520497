/*
 * Attaches an executor to a command builder. The executor first runs whatever executor the builder
 * already had, then sends the help-marker text to the command source in the background.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.logging.LogUtils
import de.evdetor.bmm.utils.locale
import de.evdetor.mcommons.text.msg
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.minecraft.class_7157
import net.silkmc.silk.core.task.silkCoroutineScope

class HelpMarkerAction: (ArgumentBuilder<class_2168, *>, class_7157) -> Unit {

    override fun invoke(builder: ArgumentBuilder<class_2168, *>, buildContext: class_7157) {
        // This is captured before executes replaces it, so the old executor still runs first
        // instead of being lost.
        val previousCommand = builder.command

        builder.executes { context ->
            val previousResult = previousCommand?.run(context)

            try {
                // The message is sent in a launched coroutine, so the catch below sees only
                // failures to launch it, not failures while sending.
                silkCoroutineScope.launch {
                    context.source.sendMessage(msg(locale, "command.template.help-marker"))
                }

                // A failing previously attached command marks this one as failed too
                if (previousResult != null && previousResult < 0) -1 else 0
            } catch (exc: Throwable) {
                LogUtils.getLogger().error(exc.stackTraceToString())
                throw exc
            }
        }
    }
}
