/*
 * Supplies a fixed Int argument type, ignoring its class_7157 parameter and returning the same
 * instance on every call.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType

import net.minecraft.class_7157

class MarkerListingPositionArgumentType(
	private val type: ArgumentType<Int>,
) : Function1<class_7157, ArgumentType<Int>> {
	/**
	 * Invokes the function.
	 */
	override fun invoke(it: class_7157): ArgumentType<Int> = type
}
