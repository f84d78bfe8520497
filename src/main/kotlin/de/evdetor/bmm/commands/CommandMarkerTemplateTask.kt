/*
 * Suspending task that adds a marker template of the supplied type to the implementation's
 * template set, passing the source both as an Audience and through class_2168.method_9214(). The
 * context is fixed at construction, and the scope parameter is not used.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext

import de.evdetor.bmm.commands.TemplateCommand.TemplateCommandImplementation

import kotlinx.coroutines.CoroutineScope

import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

class CommandMarkerTemplateTask(
    private val context: CommandContext<Any>,
    private val implementation: TemplateCommandImplementation,
    private val typeSupplier: (CommandContext<Any>) -> String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        implementation.addMarkerTemplate(
            context.source as Audience,
            (context.source as class_2168).method_9214(),
            implementation.templateSet,
            typeSupplier(context)
        )
    }
}
