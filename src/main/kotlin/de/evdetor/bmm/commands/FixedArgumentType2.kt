/*
 * Adapts a prebuilt string argument type to a factory signature that receives a command build
 * context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.arguments.ArgumentType
import net.minecraft.commands.CommandBuildContext

class FixedArgumentType2(
    private val type: ArgumentType<String>
) : (CommandBuildContext) -> ArgumentType<String> {
    /**
     * The build context is ignored, so every call returns the same argument type instance.
     */
    override fun invoke(buildContext: CommandBuildContext): ArgumentType<String> = type
}
