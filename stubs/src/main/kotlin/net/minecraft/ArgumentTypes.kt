// Stand-ins for the Minecraft argument types and value classes that the mod's default-argument-type
// tables name (intermediary names). Only the String branch of those tables is ever taken, so these only have to
// exist; none of them parses anything.
package net.minecraft

import com.mojang.brigadier.arguments.ArgumentType
import java.util.UUID

class class_2247
class class_124
class class_2960
class class_2290
class class_2487
class class_2520
class class_2394

class class_2191 : ArgumentType<class_2191.class_2192> {
    interface class_2192

    companion object {
        @JvmStatic fun method_9329() = class_2191()
    }
}

class class_5242 : ArgumentType<UUID> {
    companion object {
        @JvmStatic fun method_27643() = class_5242()
    }
}

class class_2257 : ArgumentType<class_2247> {
    companion object {
        @JvmStatic fun method_9653(context: class_7157) = class_2257()
    }
}

class class_2177 : ArgumentType<class_124> {
    companion object {
        @JvmStatic fun method_9276() = class_2177()
    }
}

class class_2232 : ArgumentType<class_2960> {
    companion object {
        @JvmStatic fun method_9441() = class_2232()
    }
}

class class_2287 : ArgumentType<class_2290> {
    companion object {
        @JvmStatic fun method_9776(context: class_7157) = class_2287()
    }
}

class class_2179 : ArgumentType<class_2487> {
    companion object {
        @JvmStatic fun method_9284() = class_2179()
    }
}

class class_2212 : ArgumentType<class_2520> {
    companion object {
        @JvmStatic fun method_9389() = class_2212()
    }
}

class class_2223 : ArgumentType<class_2394> {
    companion object {
        @JvmStatic fun method_9417(context: class_7157) = class_2223()
    }
}

class class_2178 : ArgumentType<class_2561> {
    companion object {
        @JvmStatic fun method_9281(context: class_7157) = class_2178()
    }
}
