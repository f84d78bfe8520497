/*
 * Suspends to add a marker template, passing the command source cast to Audience, its method_9214
 * value, the implementation's own template set and the type read from the context.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

suspend fun addMarkerCoroutine(
    context: CommandContext<class_2168>,
    implementation: TemplateCommand.TemplateCommandImplementation,
    type: (CommandContext<class_2168>) -> String
) {
    implementation.addMarkerTemplate(context.source as Audience, context.source.method_9214(), implementation.templateSet, type(context))
}
