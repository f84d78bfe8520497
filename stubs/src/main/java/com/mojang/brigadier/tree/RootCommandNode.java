// Stand-in for Mojang's Brigadier (the root of the command tree); written for this project, only the members it uses.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, null);
    }

    @Override
    public String getName() {
        return "";
    }
}
