/*
 * Sets a builder's command to a VisibilityRun that wraps whatever command the builder already had,
 * so both run when the node executes.
 */
package de.evdetor.bmm

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.class_2191
import net.minecraft.class_7157

class VisibilityCommandLambda(
    private val target: (CommandContext<Any>) -> class_2191.class_2192,
    private val markerCommand: MarkerCommand,
    private val visible: Boolean,
) : (ArgumentBuilder<Any, *>, class_7157) -> Unit {
    override operator fun invoke(builder: ArgumentBuilder<Any, *>, it: class_7157) {
        // This must be read before executes overwrites it; otherwise the earlier command would be
        // lost.
        val previousCommand = builder.command
        builder.executes(VisibilityRun(previousCommand, target, markerCommand, visible))
    }
}
