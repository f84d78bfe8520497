package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class AddMapCommand(private val previousCommand: Command<class_2168>?, private val implementation: TemplateCommand.TemplateCommandImplementation, private val map: (CommandContext<class_2168>) -> String): Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        // A chained command runs first; its failure is passed on
        val previousResult = previousCommand?.run(context)

        try {
            // Adding the map happens asynchronously, so the returned code reports only the chained
            // command's outcome.
            // Adding runs asynchronously. This block only catches failures in launching it, not
            // failures inside addMap.
            silkCoroutineScope.launch {
                // Both casts assume the source is an Audience and that the map argument resolves
                // to a String.
                implementation.addMap(context.source, implementation.templateSet, map(context))
            }

            // A failing previously attached command marks this one as failed too
            // Returns -1 only when the chained command returned a negative value.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Logs the stack trace, then rethrows so the dispatcher still sees the failure.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
