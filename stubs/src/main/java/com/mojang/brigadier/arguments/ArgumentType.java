// Stand-in for Mojang's Brigadier (the type of a command argument); written for this project, only the members it uses.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Has no abstract member, so an empty implementation is valid; such a type never parses. */
public interface ArgumentType<T> {
    /**
     * Brigadier declares parse abstract.
     */
    default T parse(StringReader reader) throws CommandSyntaxException {
        throw new CommandSyntaxException("This argument cannot be parsed");
    }
}
