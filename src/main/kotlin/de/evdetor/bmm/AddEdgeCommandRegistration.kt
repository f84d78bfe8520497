/*
 * Attaches an AddEdgeCommand to the builder. The builder's current command is passed in, so that
 * command still runs first and a negative result from it is kept.
 */
package de.evdetor.bmm

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.builder.ArgumentBuilder
import net.minecraft.class_7157

class AddEdgeCommandRegistration(
    private val pos: (CommandContext<Any>) -> Any,
    private val markerCommand: MarkerCommand,
) : (ArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(builder: ArgumentBuilder<Any, *>, it: class_7157) {
        val previousCommand = builder.command
        builder.executes(AddEdgeCommand(previousCommand, pos, markerCommand))
    }
}
