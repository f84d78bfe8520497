package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.silkmc.silk.core.task.silkCoroutineScope

class AddMapCommand(
    private val previousCommand: Command<Any>?,
    private val implementation: TemplateCommand.TemplateCommandImplementation,
    private val map: CommandContext<Any>.() -> Any,
): Command<Any> {
    override fun run(it: CommandContext<Any>): Int {
        // A chained command runs first; its failure is passed on
        val result = previousCommand?.run(it)
        return try {
            // Adding runs asynchronously. This block only catches failures in launching it, not
            // failures inside addMap.
            silkCoroutineScope.launch {
                // Both casts assume the source is an Audience and that the map argument resolves
                // to a String.
                implementation.addMap(it.source as Audience, implementation.templateSet, map(it) as String)
            }
            // Returns -1 only when the chained command returned a negative value.
            if (result != null && result < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
