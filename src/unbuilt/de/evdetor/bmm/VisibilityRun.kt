/*
 * Runs as a Brigadier command that applies a fixed visible flag. Any earlier command runs first.
 * Then the target argument is resolved against the source into id and name pairs, and these go to
 * MarkerCommand.setPlayerVisibility.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.minecraft.class_2191

class VisibilityRun(
    private val previousCommand: com.mojang.brigadier.Command<Any>?,
    private val target: (CommandContext<Any>) -> class_2191.class_2192,
    private val markerCommand: MarkerCommand,
    private val visible: Boolean,
) : com.mojang.brigadier.Command<Any> {

    override fun run(context: CommandContext<Any>): Int {
        // A command set earlier on the same node runs first; its failure is passed on
        val previousResult = previousCommand?.run(context)
        try {
            // getNames resolves the argument for this source, and each result contributes its id
            // and name as one pair.
            val profiles = target(context).getNames(context.source as class_2168)
                .map { it.id to it.name }
            markerCommand.setPlayerVisibility(context.source as Audience, profiles, visible)

            // The earlier command's failure carries over: a negative result gives -1, and anything
            // else gives 0.
            return if (previousResult != null && previousResult < 0) -1 else 0
        } catch (exc: Throwable) {
            LogUtils.getLogger().error(exc.stackTraceToString())
            throw exc
        }
    }
}
