// Stand-in for Minecraft's command build context (intermediary class_7157, Mojang CommandBuildContext): handed to
// argument-type providers when a command tree is built; nothing of it is read.
package net.minecraft

class class_7157
