/*
 * Configures an argument so that tab completion offers every key of the implementation's template
 * marker map, which is read on each request, so keys added later appear without rebuilding the
 * command.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder

class EditSuggestionConfig(
    private val argumentBuilder: ArgumentCommandBuilder<*, *>,
    private val implementation: TemplateCommandImplementation,
) : (RequiredArgumentBuilder<Any, Any>, class_7157) -> Unit {
    override fun invoke(
        builder: RequiredArgumentBuilder<Any, Any>,
        buildContext: class_7157
    ) {
        builder.suggests(object: SuggestionProvider<Any> {
            override fun getSuggestions(context: CommandContext<Any>?, suggestionsBuilder: SuggestionsBuilder?): CompletableFuture<Suggestions> {
                // The with block brings the builder's applyIterable extension into scope; neither
                // the context nor the build context is used.
                with(argumentBuilder) {
                    suggestionsBuilder!!.applyIterable(implementation.templateSet.templateMarker.keys)
                }
                // A null builder already throws at the !! above, so here it is non-null, and the
                // returned future is already complete.
                return suggestionsBuilder!!.buildFuture()
            }
        })
    }
}
