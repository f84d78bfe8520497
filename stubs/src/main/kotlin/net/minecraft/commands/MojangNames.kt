// Stand-in for Minecraft's Mojang-named command classes: the same classes as the intermediary stand-ins.
package net.minecraft.commands

typealias CommandSourceStack = net.minecraft.class_2168
typealias CommandBuildContext = net.minecraft.class_7157
