// Stand-in for Silk's command DSL: builders for literal and argument nodes that turn into Brigadier builders.
// The mod's registration and suggestion classes are typed against several source types (Any, Any?,
// class_2168), which are one type at run time; brigadier() therefore takes any of them.
package net.silkmc.silk.commands

import com.mojang.brigadier.Message
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.minecraft.class_7157

abstract class CommandBuilder<Source, Builder : ArgumentBuilder<Source, Builder>> internal constructor() {
    private val children = mutableListOf<CommandBuilder<Source, *>>()
    private val blocks = mutableListOf<(Builder, class_7157) -> Unit>()
    private var requirement: (Source) -> Boolean = { true }

    fun literal(name: String, builder: LiteralCommandBuilder<Source>.() -> Unit = {}) =
        LiteralCommandBuilder<Source>(name).apply(builder).also { children += it }

    fun <T> argument(
        name: String,
        typeProvider: (class_7157) -> ArgumentType<T>,
        builder: ArgumentCommandBuilder<Source, T>.() -> Unit = {},
    ) = ArgumentCommandBuilder<Source, T>(name, typeProvider).apply(builder).also { children += it }

    /** Runs the block on this node's Brigadier builder when the tree is built, in the order of the calls. */
    @Suppress("UNCHECKED_CAST")
    fun brigadier(block: (Nothing, class_7157) -> Unit) {
        blocks += block as (Builder, class_7157) -> Unit
    }

    fun requires(predicate: (Source) -> Boolean) {
        requirement = predicate
    }

    protected abstract fun createBuilder(context: class_7157): Builder

    fun toBrigadier(context: class_7157): Builder {
        val builder = createBuilder(context)
        builder.requires(requirement)
        blocks.forEach { it(builder, context) }
        children.forEach { builder.then(it.toBrigadier(context)) }
        return builder
    }
}

class LiteralCommandBuilder<Source>(val name: String) : CommandBuilder<Source, LiteralArgumentBuilder<Source>>() {
    override fun createBuilder(context: class_7157): LiteralArgumentBuilder<Source> = LiteralArgumentBuilder.literal(name)
}

class ArgumentCommandBuilder<Source, T>(
    val name: String,
    private val typeProvider: (class_7157) -> ArgumentType<T>,
) : CommandBuilder<Source, RequiredArgumentBuilder<Source, T>>() {
    override fun createBuilder(context: class_7157): RequiredArgumentBuilder<Source, T> =
        RequiredArgumentBuilder.argument(name, typeProvider(context))

    /** Suggests each value whose text starts with what has been typed (Int values as numbers). */
    fun applyIterable(builder: SuggestionsBuilder, iterable: Iterable<Any?>) {
        iterable.forEach { value ->
            if (!matches(builder, value.toString())) return@forEach
            if (value is Int) builder.suggest(value) else builder.suggest(value.toString())
        }
    }

    @JvmName("applyIterableTo")
    fun SuggestionsBuilder.applyIterable(iterable: Iterable<Any?>) = applyIterable(this, iterable)

    fun applyIterableWithTooltips(builder: SuggestionsBuilder, iterable: Iterable<Pair<Any?, Message?>?>?) {
        iterable?.filterNotNull()?.forEach { (value, tooltip) ->
            if (matches(builder, value.toString())) builder.suggest(value.toString(), tooltip)
        }
    }

    private fun matches(builder: SuggestionsBuilder, text: String) = text.startsWith(builder.remaining, ignoreCase = true)
}
