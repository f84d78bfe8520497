/*
 * Wraps a Brigadier lookup of one named Int argument as a function, so the lookup can be passed
 * around and repeated.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

class ColorChannelArgumentGetter(
	private val name: String
) : Function1<CommandContext<Any>, Any?> {
	/**
	 * Invokes the function.
	 */
	override fun invoke(context: CommandContext<Any>): Any? = context.getArgument(name, Int::class.javaObjectType)
}
