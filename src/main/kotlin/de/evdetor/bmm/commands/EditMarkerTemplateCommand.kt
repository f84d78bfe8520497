/*
 * Runs a marker-template edit as a Brigadier command. Any previous command runs synchronously
 * first. The edit is then launched on silkCoroutineScope, and run returns at once without waiting
 * for it, so the result reflects only the previous command.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class EditMarkerTemplateCommand(
    private val previousCommand: Command<class_2168>?,
    private val implementation: TemplateCommand.TemplateCommandImplementation,
    private val id: (CommandContext<class_2168>) -> String
) : Command<class_2168> {
    override fun run(it: CommandContext<class_2168>): Int {
        // Any previously set command runs first, its failure is passed on
        val previousResult = previousCommand?.run(it)
        try {
            silkCoroutineScope.launch {
                editMarkerTemplateCoroutine(it, implementation) { context ->
                    id(context)
                }
            }
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
        // Only a negative previous result maps to -1, and null or non-negative maps to 0. For
        // example, a previous result of 1 returns 0 and -3 returns -1.
        return if (previousResult != null && previousResult < 0) -1 else 0
    }
}
