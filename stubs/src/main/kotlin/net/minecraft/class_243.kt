// Stand-in for Minecraft's 3D vector (intermediary class_243, Mojang Vec3): x, y and z fields.
package net.minecraft

class class_243(@JvmField val field_1352: Double, @JvmField val field_1351: Double, @JvmField val field_1350: Double)
