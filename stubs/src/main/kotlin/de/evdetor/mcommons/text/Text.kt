// Stand-in for the maker's text helpers (de.evdetor.mcommons.text): messages read from the loaded language
// (key -> text, with {0}, {1} … filled from the arguments), the chat prefix, and joining components.
package de.evdetor.mcommons.text

import net.kyori.adventure.text.Component

val prefix: Component = Component.text("[bmm] ")

fun msg(locale: Map<String, String>, key: String, args: List<String> = emptyList()): Component {
    var text = locale[key] ?: key
    args.forEachIndexed { index, arg -> text = text.replace("{$index}", arg) }
    return Component.text(text)
}

operator fun Component.plus(other: Component): Component = append(other)
