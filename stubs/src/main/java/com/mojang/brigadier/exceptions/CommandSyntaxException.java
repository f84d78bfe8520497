// Stand-in for Mojang's Brigadier (the error thrown for bad command input); written for this project, only the members it uses.
package com.mojang.brigadier.exceptions;

/** The message passed to the constructor is returned unchanged by {@link #getMessage()}. */
public class CommandSyntaxException extends Exception {
    /**
     * Brigadier has no constructor taking a String.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
