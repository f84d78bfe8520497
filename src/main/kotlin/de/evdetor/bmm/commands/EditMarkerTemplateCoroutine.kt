/*
 * Suspends to edit a marker template, passing the source cast to Audience, its method_9214 value,
 * the id read from the context and then the implementation's template set.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168

suspend fun editMarkerTemplateCoroutine(
    context: CommandContext<class_2168>,
    implementation: TemplateCommand.TemplateCommandImplementation,
    id: (CommandContext<class_2168>) -> String
) {
    implementation.editMarkerTemplate(context.source as Audience, context.source.method_9214(), id(context), implementation.templateSet)
}
