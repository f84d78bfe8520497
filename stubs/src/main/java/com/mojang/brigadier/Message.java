// Stand-in for Mojang's Brigadier (a text message, used as suggestion tooltip); written for this project, only the members it uses.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
