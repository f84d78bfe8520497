/*
 * Runs the chained command, then advances the caller's marker or marker-set builder by one page
 * and resends the status info in a coroutine, without waiting for it to finish.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class NextPageCommand(
    private val previousCommand: Command<Any>?,
    private val markerCommand: MarkerCommand,
    private val isSet: Boolean
) : Command<Any> {

    override fun run(context: CommandContext<Any>): Int {
        val previousResult = previousCommand?.run(context)
        try {
            // launch returns at once, so the catch below only covers starting the job; errors from
            // getBuilder or sendStatusInfo never reach it.
            silkCoroutineScope.launch {
                val builder = markerCommand.getBuilder(context.source as Audience, (context.source as class_2168).method_9214(), isSet)
                // The page is raised before sendStatusInfo runs in the same coroutine.
                if (builder != null) builder.page++
                // The status info is sent even when no builder exists
                markerCommand.sendStatusInfo(
                    context.source as Audience,
                    (context.source as class_2168).method_9214(),
                    isSet,
                    forceUpdate = !(context.source as class_2168).method_43737()
                )
            }
            // For example, a chained result of -5 gives -1, while 3 or no chained command gives 0,
            // whatever the coroutine does later.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }

}
