/*
 * Swaps a builder's executor for a TemplateHelpCommand that wraps the previous executor, so that
 * executor still runs.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.ArgumentBuilder
import net.minecraft.class_7157

class TemplateHelpArgumentAction() : (ArgumentBuilder<Any, *>, class_7157) -> Unit {
    override fun invoke(builder: ArgumentBuilder<Any, *>, buildContext: class_7157) {
        val previousCommand = builder.command
        builder.executes(TemplateHelpCommand(previousCommand))
    }

}
