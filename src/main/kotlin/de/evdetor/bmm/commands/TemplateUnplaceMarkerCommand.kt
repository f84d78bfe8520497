/*
 * Runs an optional earlier command, then launches a coroutine that checks the manage permission
 * and asks the implementation to unplace the named marker from its template set.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import kotlinx.coroutines.launch
import me.lucko.fabric.api.permissions.v0.Permissions
import net.minecraft.class_2168
import net.silkmc.silk.core.task.silkCoroutineScope

class TemplateUnplaceMarkerCommand(
    private val previousCommand: Command<class_2168>?,
    private val implementation: TemplateCommand.TemplateCommandImplementation,
    private val nameProvider: (CommandContext<class_2168>) -> String
) : Command<class_2168> {
    override fun run(context: CommandContext<class_2168>): Int {
        val previousResult = previousCommand?.run(context)

        try {
            // The status is returned before the coroutine finishes, so unplaceMarker's outcome
            // never changes it.
            silkCoroutineScope.launch {
                // Falls back to operator level 3 when no permission provider decides.
                val hasManage = Permissions.require(implementation.managePermission, 3).test(context.source)

                implementation.unplaceMarker(
                    context.source,
                    implementation.templateSet,
                    nameProvider(context),
                    hasManage,
                    context.source.method_9214()
                )
            }

            // A failing previous command marks the whole chain as failed
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            // Only errors raised while launching land here; failures inside the coroutine bypass
            // this handler.
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
