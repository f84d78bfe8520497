package de.evdetor.bmm.utils.message

import de.evdetor.bmm.utils.locale
import de.evdetor.mcommons.text.msg
import de.evdetor.mcommons.text.plus
import de.evdetor.mcommons.text.prefix
import net.kyori.adventure.audience.Audience

/**
 * Sends the message [key] of the loaded language, with the prefix, filled with [args].
 */
fun Audience.send(key: String, vararg args: Any?) = sendMessage(prefix + msg(locale, key, args.map { it.toString() }))
