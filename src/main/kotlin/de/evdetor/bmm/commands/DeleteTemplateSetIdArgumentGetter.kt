package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class DeleteTemplateSetIdArgumentGetter(private val name: String): (CommandContext<*>) -> String {
    /**
     * This throws when no argument with this name was parsed.
     */
    override fun invoke(p1: CommandContext<*>): String {
        return p1.getArgument(name, String::class.java)
    }
}
