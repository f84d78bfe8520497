// Stand-in for the Minecraft server: only its command dispatcher, which the Silk stand-in registers into.
package net.minecraft.server

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.class_2168

class MinecraftServer {
    val dispatcher = CommandDispatcher<class_2168>()
}
