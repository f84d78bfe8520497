// Stand-in for fabric-permissions-api: a node is granted when the source holds it, or else when its permission
// level reaches the given default level.
package me.lucko.fabric.api.permissions.v0

import net.minecraft.class_2168
import java.util.function.Predicate

object Permissions {
    fun require(permission: String, defaultRequiredLevel: Int): Predicate<class_2168> =
        Predicate { permission in it.permissions || it.permissionLevel >= defaultRequiredLevel }
}
