/*
 * Attaches help to an argument builder by replacing its executes command with a HelpMarkerCommand
 * that first runs whatever command was set before.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.ArgumentBuilder
import net.minecraft.class_2168
import net.minecraft.class_7157

class HelpMarkerRegistration() : (ArgumentBuilder<class_2168, *>, class_7157) -> Unit {
    override operator fun invoke(
        it: ArgumentBuilder<class_2168, *>,
        ignored: class_7157
    ) {
        val previousCommand = it.command
        it.executes(HelpMarkerCommand(previousCommand))
    }
}
