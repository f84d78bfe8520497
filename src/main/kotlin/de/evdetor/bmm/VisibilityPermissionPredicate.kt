/*
 * Admits a class_2168 source if it holds bmarker.command.visibility; otherwise permission level 3
 * is required.
 */
package de.evdetor.bmm

import me.lucko.fabric.api.permissions.v0.Permissions
import net.minecraft.class_2168

internal object VisibilityPermissionPredicate : (class_2168) -> Boolean {
    override operator fun invoke(source: class_2168): Boolean {
        return Permissions.require("bmarker.command.visibility", 3).test(source)
    }
}
