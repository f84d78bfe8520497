/*
 * Offers the names of placed template markers as command suggestions, computed asynchronously in
 * the given coroutine scope and returned as a CompletableFuture. Only markers whose playerName
 * equals the source's method_9214() result are offered. Each suggestion carries a tooltip naming
 * its template and position.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture
import net.minecraft.class_2168
import net.minecraft.class_2561
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.core.text.literalText
import java.util.concurrent.CompletableFuture

class PlacedTemplateMarkerSuggestionProvider(
    private val coroutineScope: CoroutineScope,
    private val argumentBuilder: ArgumentCommandBuilder<class_2168, *>,
    private val implementation: TemplateCommand.TemplateCommandImplementation
) : SuggestionProvider<class_2168> {
    override fun getSuggestions(
        context: CommandContext<class_2168>,
        builder: SuggestionsBuilder
    ): CompletableFuture<Suggestions> {
        return coroutineScope.async {
            val suggestions = mutableListOf<Pair<String, class_2561>>()

            // Entries are keyed by the placed marker's name, which becomes the suggestion text;
            // when no entry matches, the list stays empty and nothing is offered.
            implementation.templateSet.playerMarkers
                .filter { it.value.playerName == context.source.method_9214() }
                .forEach { (name, info) ->
                    val prefix = literalText("Template: ")
                    // toInt truncates toward zero, so a position of (-3.7, 64.2, 12.9) is shown as
                    // (-3, 64, 12).
                    val infoText = literalText(
                        "${info.templateName} (${info.position.x.toInt()}, ${info.position.y.toInt()}, ${info.position.z.toInt()})"
                    ) {
                        color = 0x6e94ff
                    }

                    suggestions.add(name to prefix.method_10852(infoText))
                }

            argumentBuilder.applyIterableWithTooltips(builder, suggestions)

            builder.build()
        }.asCompletableFuture()
    }
}
