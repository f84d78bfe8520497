// Stand-in for Mojang's Brigadier (a list of completion suggestions); written for this project, only the members it uses.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = List.copyOf(list);
    }

    public List<Suggestion> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public static Suggestions empty() {
        return new Suggestions(List.of());
    }

    /** Concatenates in order, keeping only the first suggestion for each text. */
    public static Suggestions merge(Collection<Suggestions> suggestions) {
        // Brigadier's own merge sorts the result, ignoring case.
        List<Suggestion> merged = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Suggestions part : suggestions) {
            for (Suggestion suggestion : part.getList()) {
                if (seen.add(suggestion.getText())) {
                    merged.add(suggestion);
                }
            }
        }
        return new Suggestions(merged);
    }
}
