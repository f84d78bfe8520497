/*
 * Moves the caller's page one back and re-sends the status info, with isSet choosing which builder
 * and status view are used.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.commands.CommandSourceStack

class PreviousPageTask(
    private val context: CommandContext<Any>,
    private val command: MarkerCommand,
    private val isSet: Boolean
) {
    fun execute() {
        val builder = command.getBuilder(context.source as Audience, (context.source as CommandSourceStack).textName, isSet)
        // With no builder the page stays unchanged, but status info is still sent.
        builder?.apply {
            page--
        }
        // Non-player sources get forceUpdate = true; players get false.
        command.sendStatusInfo(context.source as Audience, (context.source as CommandSourceStack).textName, isSet, forceUpdate = !(context.source as CommandSourceStack).isPlayer)
    }
}
