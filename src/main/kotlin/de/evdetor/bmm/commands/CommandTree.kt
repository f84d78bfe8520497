/*
 * Builds the Brigadier trees of /bmarker and of each template set's own command with silk's
 * command DSL, where executors and suggestion providers are attached through brigadier, which
 * hands a block the underlying Brigadier builder. Executors are made by runs, which passes the
 * node's current command into the new one so the classes can chain onto it, or by task, which
 * wraps a plain block into such a chained Command. Argument getters look arguments up by name, so
 * each name must match one declared on the path above. Set and marker id suggestions read the map
 * and set arguments typed earlier on that path.
 */
package de.evdetor.bmm.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.BoolArgumentType.bool
import com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg
import com.mojang.brigadier.arguments.FloatArgumentType.floatArg
import com.mojang.brigadier.arguments.IntegerArgumentType.integer
import com.mojang.brigadier.arguments.StringArgumentType.greedyString
import com.mojang.brigadier.arguments.StringArgumentType.word
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import de.evdetor.bmm.AddDirectionCommand
import de.evdetor.bmm.AddEdgeCommandRegistration
import de.evdetor.bmm.AllMapsSuggestionLambda
import de.evdetor.bmm.PositionArgumentGetter
import de.evdetor.bmm.PositionArgumentTypeProvider
import de.evdetor.bmm.MarkerSetMarkerCommand
import de.evdetor.bmm.MaxDistanceArgumentGetter
import de.evdetor.bmm.MaxDistanceArgumentType
import de.evdetor.bmm.MaxDistanceCommand
import de.evdetor.bmm.MinDistanceArgumentGetter
import de.evdetor.bmm.MinDistanceArgumentType
import de.evdetor.bmm.MinDistanceCommand
import de.evdetor.bmm.SetAnchorCommand
import de.evdetor.bmm.SetCommandDefaultHiddenArgumentGetter
import de.evdetor.bmm.SetCommandDefaultHiddenArgumentType
import de.evdetor.bmm.SetCommandDefaultHiddenRun
import de.evdetor.bmm.SetCommandToggleArgumentGetter
import de.evdetor.bmm.SetCommandToggleArgumentType
import de.evdetor.bmm.SetCommandToggleRun
import de.evdetor.bmm.SetPositionCommand
import de.evdetor.bmm.TypeSuggestionBuilder
import de.evdetor.bmm.utils.enums.MarkerArg
import kotlinx.coroutines.launch
import me.lucko.fabric.api.permissions.v0.Permissions
import net.minecraft.class_2168
import net.minecraft.class_2262
import net.minecraft.class_7157
import net.silkmc.silk.commands.ArgumentCommandBuilder
import net.silkmc.silk.commands.CommandBuilder
import net.silkmc.silk.commands.command
import net.silkmc.silk.core.task.silkCoroutineScope
import java.util.concurrent.CompletableFuture

/**
 * Registers /bmarker: the marker and set builders, editing and deleting markers and sets, reload and the template
 * sets.
 */
fun registerCommands(markerCommand: MarkerCommand, templateCommand: TemplateCommand) = command("bmarker") {
    // The marker builder commands. Apart from create, edit, delete and page, each leaf sets one
    // property of the player's marker builder, and its executor sits only on the last argument
    // node, so the literal alone is not executable.
    literal("marker") {
        literal("create") {
            // create needs a type and a map. The executor on the map node covers the form without
            // a set, and the one on the set node covers the form with it, so both read type and
            // map under the same argument names.
            argument("type", CreateMarkerTypeArgumentTypeProvider(word())) {
                brigadier(TypeSuggestionBuilder(this))
                argument("map", MapArgumentTypeProvider(word())) {
                    brigadier(AllMapsSuggestionLambda(this))
                    brigadier(runs<Any> { CreateMarkerCommand(it, markerCommand, CreateMarkerTypeArgumentGetter("type"), MapArgumentNameGetter("map")) })
                    argument("set", CreateMarkerSetArgumentTypeProvider(word())) {
                        // Set ids are suggested from the argument named map on this path, so
                        // renaming that argument also needs the name passed in setIdSuggestions
                        // changed.
                        setIdSuggestions()
                        brigadier(runs<Any> {
                            CreateMarkerWithSetCommand(it, markerCommand, CreateMarkerTypeArgumentGetter("type"), MapArgumentNameGetter("map"), CreateMarkerSetArgumentGetter("set"))
                        })
                    }
                }
            }
        }
        literal("edit") {
            // Bare edit has its own executor, so it works with no arguments. Each deeper node
            // (map, set, id) adds another, and runs hands each one the command already on its
            // node, which is null on a fresh node.
            brigadier(runs<class_2168> { EditCommand(it, markerCommand) })
            argument("map", StringArgumentTypeProvider(word())) {
                brigadier(AllMapsSuggestionLambda(this))
                brigadier(runs<class_2168> { EditNearestMarkerOnMapCommand(it, markerCommand, StringArgumentGetter("map")) })
                argument("set", EditMarkerSetArgumentTypeProvider(word())) {
                    setIdSuggestions()
                    brigadier(runs<class_2168> { EditNearestMarkerInSetCommand(it, markerCommand, StringArgumentGetter("map"), EditMarkerSetArgumentGetter("set")) })
                    // The id executor reads map and set through the same getters as the set node;
                    // only the id getter goes through value() to fit the executor's parameter
                    // type.
                    argument("id", StringArgumentFactory(word())) {
                        markerIdSuggestions()
                        brigadier(runs<class_2168> {
                            EditMarkerWithIdCommand(it, markerCommand, StringArgumentGetter("map"), EditMarkerSetArgumentGetter("set"), value(EditMarkerIdArgumentGetter("id")))
                        })
                    }
                }
            }
        }
        literal("delete") {
            // Like edit, delete is executable at every depth: no arguments, a map, a map and set,
            // or a map, set and id, each with its own command class.
            brigadier(runs<class_2168> { DeleteNearestMarkerInWorldCommand(it, markerCommand) })
            argument("map", DeleteMarkerMapArgumentProvider(word())) {
                brigadier(AllMapsSuggestionLambda(this))
                brigadier(runs<class_2168> { DeleteCommand(it, markerCommand, DeleteMarkerMapArgumentReader("map")) })
                argument("set", DeleteMarkerSetArgumentProvider(word())) {
                    setIdSuggestions()
                    brigadier(runs<class_2168> { DeleteBySetCommand(it, markerCommand, DeleteMarkerMapArgumentReader("map"), DeleteMarkerSetArgumentReader("set")) })
                    argument("id", DeleteMarkerIdArgumentTypeProvider(word())) {
                        markerIdSuggestions()
                        brigadier(runs<class_2168> {
                            DeleteByIdCommand(it, markerCommand, DeleteMarkerMapArgumentReader("map"), DeleteMarkerSetArgumentReader("set"), value(DeleteMarkerIdArgumentReader("id")))
                        })
                    }
                }
            }
        }
        literal("position") {
            // The four position literals (position, direction, edge, anchor) share one argument
            // type and getter, both under the name pos.
            argument("pos", PositionArgumentTypeProvider(class_2262.method_9698())) {
                brigadier(runs<Any> { SetPositionCommand(it, value(PositionArgumentGetter("pos")), markerCommand) })
            }
        }
        literal("direction") {
            argument("pos", PositionArgumentTypeProvider(class_2262.method_9698())) {
                brigadier(runs<Any> { AddDirectionCommand(it, value(PositionArgumentGetter("pos")), markerCommand) })
            }
        }
        literal("edge") {
            argument("pos", PositionArgumentTypeProvider(class_2262.method_9698())) {
                // The edge registration is given to brigadier as it is, not through runs, with its
                // getter already wrapped by value(). remove-last below is a sibling of pos, so it
                // is reached without a position.
                brigadier(AddEdgeCommandRegistration(value(PositionArgumentGetter("pos")), markerCommand))
            }
            literal("remove-last") {
                // task runs any command already on this node, then execute(). The node reports 0
                // unless that earlier command returned a negative result, whatever execute does.
                brigadier(task<Any> { SetupRemoveLastEdgeTask(it, markerCommand).execute() })
            }
        }
        literal("anchor") {
            argument("pos", PositionArgumentTypeProvider(class_2262.method_9698())) {
                brigadier(runs<Any> { SetAnchorCommand(it, value(PositionArgumentGetter("pos")), markerCommand) })
            }
        }
        literal("label") {
            // greedyString takes the rest of the input, spaces included, so nothing can follow the
            // label. false picks the marker builder, and the set label below passes true.
            argument("label", MarkerLabelArgumentType(greedyString())) {
                brigadier(runs<Any> { BuilderLabelCommand(it, markerCommand, BuilderLabelArgumentGetter("label"), false) })
            }
        }
        literal("detail") {
            argument("detail", DetailArgumentProvider(greedyString())) {
                brigadier(runs<Any?> { SetDetailCommand(it, markerCommand, value(DetailArgumentGetter("detail"))) })
            }
        }
        literal("icon") {
            argument("url", IconArgumentProvider(greedyString())) {
                brigadier(runs<Any?> { SetIconCommand(it, markerCommand, value(IconArgumentGetter("url"))) })
            }
        }
        literal("link") {
            argument("url", LinkArgumentProvider(greedyString())) {
                brigadier(runs<Any?> { SetLinkCommand(it, markerCommand, value(LinkArgumentGetter("url"))) })
            }
        }
        literal("new-tab") {
            argument("value", NewTabArgumentProvider(bool())) {
                brigadier(runs<class_2168> { NewTabCommand(it, markerCommand, NewTabArgumentGetter("value")) })
            }
        }
        literal("min-distance") {
            argument("distance", MinDistanceArgumentType(doubleArg())) {
                brigadier(runs<Any> { MinDistanceCommand(it, markerCommand, MinDistanceArgumentGetter("distance")) })
            }
        }
        literal("max-distance") {
            argument("distance", MaxDistanceArgumentType(doubleArg())) {
                brigadier(runs<Any> { MaxDistanceCommand(it, markerCommand, MaxDistanceArgumentGetter("distance")) })
            }
        }
        literal("x-radius") {
            argument("radius", XRadiusArgumentType(floatArg())) {
                brigadier(runs<Any?> { XRadiusCommand(it, markerCommand, value(XRadiusArgumentGetter("radius"))) })
            }
        }
        literal("z-radius") {
            argument("radius", ZRadiusArgumentType(doubleArg())) {
                brigadier(runs<Any?> { ZRadiusCommand(it, markerCommand, value(ZRadiusArgumentGetter("radius"))) })
            }
        }
        literal("height") {
            argument("height", HeightArgumentType(floatArg())) {
                brigadier(runs<Any?> { HeightCommand(it, markerCommand, value(HeightArgumentGetter("height"))) })
            }
        }
        literal("max-height") {
            argument("height", MaxHeightArgumentProvider(floatArg())) {
                brigadier(runs<class_2168> { MaxHeightCommand(it, markerCommand, MaxHeightArgumentGetter("height")) })
            }
        }
        literal("line-width") {
            // integer(0) makes Brigadier reject a negative width while parsing, before
            // LineWidthCommand runs.
            argument("width", LineWidthArgumentType(integer(0))) {
                brigadier(runs<Any?> { LineWidthCommand(it, markerCommand, value(LineWidthArgumentGetter("width"))) })
            }
        }
        literal("points") {
            // integer(3) rejects fewer than 3 points at parse time; for example, points 2 fails
            // before PointsCommand runs.
            argument("points", PointsArgumentType(integer(3))) {
                brigadier(runs<Any?> { PointsCommand(it, markerCommand, value(PointsArgumentGetter("points"))) })
            }
        }
        // line-color and fill-color share the color helper. They differ in the MarkerArg they set
        // and in the blue and opacity argument types passed in, while the red and green types come
        // from the helper.
        literal("line-color") { color(markerCommand, MarkerArg.LINE_COLOR, LineColorBlueArgumentType(integer(0, 255)), LineColorOpacityArgumentType(floatArg())) }
        literal("fill-color") { color(markerCommand, MarkerArg.FILL_COLOR, FillColorBlueArgumentType(integer(0, 255)), FillColorOpacityArgumentType(floatArg())) }
        literal("depth-test") {
            argument("value", DepthTestArgumentProvider(bool())) {
                brigadier(runs<class_2168> { DepthTestCommand(it, markerCommand, DepthTestArgumentGetter("value")) })
            }
        }
        literal("listed") {
            argument("value", ListedArgumentProvider(bool())) {
                brigadier(runs<Any?> { SetListedCommand(it, markerCommand, ListedArgumentGetter("value")) })
            }
        }
        literal("listing-position") {
            // integer() has no bounds, so any int, negative ones included, reaches
            // ListingPositionCommand. The set variant below passes true instead of false.
            argument("position", MarkerListingPositionArgumentType(integer())) {
                brigadier(runs<class_2168> { ListingPositionCommand(it, markerCommand, value(ListingPositionArgumentGetter("position")), false) })
            }
        }
        literal("id") {
            argument("id", MarkerIdArgumentType(word())) {
                brigadier(runs<Any> { BuilderIdCommand(it, markerCommand, BuilderIdArgumentGetter("id"), false) })
            }
        }
        literal("marker-set") {
            argument("set", MarkerSetIdArgumentType(word())) {
                brigadier(runs<Any> { MarkerSetMarkerCommand(it, markerCommand, value(MarkerSetIdArgumentGetter("set"))) })
            }
        }
        // Paging for the marker builder's status; the set subtree adds its own page literal with
        // isSet true.
        page(markerCommand, false)
    }
    // The set builder commands: create, edit and delete of marker sets, plus the five properties
    // MarkerBuilder lists for a set.
    literal("set") {
        literal("create") {
            // The two executors split the form with no map from the one with a map argument.
            brigadier(runs<class_2168> { CreateSetWithWorldKeysCommand(it, markerCommand) })
            argument("map", SetCreateMapArgumentType(word())) {
                brigadier(AllMapsSuggestionLambda(this))
                brigadier(runs<class_2168> { CreateSetWithDataCommand(it, markerCommand, value(SetCreateMapArgumentGetter("map"))) })
            }
        }
        literal("edit") {
            brigadier(runs<Any?> { EditSetWithWorldKeysCommand(it, markerCommand) })
            argument("map", SetEditMapArgumentType(word())) {
                brigadier(AllMapsSuggestionLambda(this))
                brigadier(runs<Any?> { EditSetWithMapCommand(it, markerCommand, value(SetEditMapArgumentGetter("map"))) })
                argument("id", SetEditIdArgumentType(word())) {
                    setIdSuggestions()
                    // task runs the earlier command of the id node, if any, then the edit task's
                    // run(); the task's outcome does not change the node's result.
                    brigadier(task<Any?> { MarkerCommandEditSetMapIdTask(it, markerCommand, value(SetEditMapArgumentGetter("map")), SetEditIdArgumentGetter("id")).run() })
                }
            }
        }
        literal("delete") {
            brigadier(runs<class_2168> { DeleteSetWithWorldKeysCommand(it, markerCommand) })
            argument("map", SetDeleteMapArgumentType(word())) {
                brigadier(AllMapsSuggestionLambda(this))
                // Set delete reads map and id through the plain String getters, and
                // DeleteSetIdOnMapCommand and its confirming form take id before map.
                brigadier(runs<Any> { DeleteSetWithMapCommand(it, markerCommand, StringArgumentGetter("map")) })
                argument("id", SetDeleteIdArgumentType(word())) {
                    setIdSuggestions()
                    brigadier(runs<Any> { DeleteSetIdOnMapCommand(it, markerCommand, StringArgumentGetter("id"), StringArgumentGetter("map")) })
                    // Only the confirm node reads a boolean; the id node alone runs
                    // DeleteSetIdOnMapCommand with no confirm value.
                    argument("confirm", SetDeleteConfirmArgumentType(bool())) {
                        brigadier(runs<Any> {
                            ConfirmDeleteSetIdOnMapCommand(it, markerCommand, BooleanArgumentGetter("confirm"), StringArgumentGetter("id"), StringArgumentGetter("map"))
                        })
                    }
                }
            }
        }
        literal("label") {
            argument("label", SetLabelArgumentType(greedyString())) {
                brigadier(runs<Any> { BuilderLabelCommand(it, markerCommand, BuilderLabelArgumentGetter("label"), true) })
            }
        }
        literal("id") {
            argument("id", SetIdArgumentType(word())) {
                brigadier(runs<Any> { BuilderIdCommand(it, markerCommand, BuilderIdArgumentGetter("id"), true) })
            }
        }
        literal("listing-position") {
            argument("position", SetListingPositionArgumentType(integer())) {
                brigadier(runs<class_2168> { ListingPositionCommand(it, markerCommand, value(ListingPositionArgumentGetter("position")), true) })
            }
        }
        literal("toggleable") {
            argument("value", SetCommandToggleArgumentType(bool())) {
                brigadier(runs<Any> { SetCommandToggleRun(it, markerCommand, SetCommandToggleArgumentGetter("value")) })
            }
        }
        literal("default-hidden") {
            argument("value", SetCommandDefaultHiddenArgumentType(bool())) {
                brigadier(runs<Any> { SetCommandDefaultHiddenRun(it, markerCommand, SetCommandDefaultHiddenArgumentGetter("value")) })
            }
        }
        page(markerCommand, true)
    }
    // These four leaves take no arguments and each has a single executor.
    literal("build") { brigadier(runs<Any?> { BuildCommand(it, markerCommand) }) }
    literal("cancel") { brigadier(runs<Any?> { CancelCommand(it, markerCommand) }) }
    literal("info") { brigadier(runs<class_2168> { SendStatusInfoCommand(it, markerCommand) }) }
    literal("reload") { brigadier(runs<Any> { MainReloadCommand(it, markerCommand) }) }
    literal("template") {
        // help gets a ready-made registration action instead of a runs executor.
        literal("help") { brigadier(TemplateHelpArgumentAction()) }
        literal("create") {
            // create works with only an id, and also with a needsPermission boolean after it,
            // through two command classes that share the id getter.
            argument("id", TemplateCommandStringArgumentProvider(word())) {
                brigadier(runs<Any?> { CreateTemplateSetCommand(it, templateCommand, NameArgumentGetter("id")) })
                argument("needsPermission", TemplateCommandBooleanArgumentProvider(bool())) {
                    brigadier(runs<Any?> { CreateTemplateSetWithPermissionCommand(it, templateCommand, NameArgumentGetter("id"), BooleanArgumentGetter("needsPermission")) })
                }
            }
        }
        literal("delete") {
            // The delete id node's argument type is passed as an existing value rather than built
            // from word(), and its suggestions come from templateCommand.
            argument("id", TemplateCommandArgumentTypeProvider) {
                brigadier(TemplateSuggestionsAction(this, templateCommand))
                brigadier(runs<Any> { DeleteTemplateSetCommand(it, templateCommand, DeleteTemplateSetIdArgumentGetter("id")) })
                argument("confirm", TemplateCommandDeleteBooleanArgumentProvider(bool())) {
                    brigadier(runs<Any> { ConfirmDeleteTemplateSetCommand(it, templateCommand, DeleteTemplateSetIdArgumentGetter("id"), BooleanArgumentGetter("confirm")) })
                }
            }
        }
    }
}

/**
 * Registers the command /<set id> of one template set.
 */
fun templateSetCommand(implementation: TemplateCommandImplementation) = command(implementation.templateSet.id) {
    // set is read once while the tree is built, so its id names the root command and its
    // needsPermission only decides the requirement at registration.
    val set = implementation.templateSet
    // With needsPermission set, the command needs the node bmarker.template.<id>, or operator
    // level 2 where no permission handler decides. Without it, no requirement is added here.
    if (set.needsPermission) requires { Permissions.require("bmarker.template.${set.id}", 2).test(it) }
    literal("help") { brigadier(HelpMarkerRegistration()) }
    // map add and remove each take one map id, with the map list suggested.
    literal("map") {
        literal("add") {
            argument("map", AddArgumentProvider(word())) {
                brigadier(AllMapsSuggestionLambda(this))
                brigadier(runs<class_2168> { AddMapCommand(it, implementation, StringArgumentGetter("map")) })
            }
        }
        literal("remove") {
            argument("map", RemoveArgumentProvider(word())) {
                brigadier(AllMapsSuggestionLambda(this))
                brigadier(runs<Any?> { RemoveMapCommand(it, implementation, RemoveMapArgumentGetter("map")) })
            }
        }
    }
    literal("marker") {
        literal("add") {
            argument("type", CommandMarkerTypeArgument(word())) {
                brigadier(TypeSuggestionBuilder(this))
                // launch returns at once, so the node finishes and reports its result before
                // addMarkerCoroutine has run; what happens in the coroutine never reaches the
                // command result.
                brigadier(task<class_2168> { silkCoroutineScope.launch { addMarkerCoroutine(it, implementation, TemplateArgumentValue("type")) } })
            }
        }
        literal("edit") {
            argument("id", TemplateArgumentType(word())) {
                brigadier(TemplateMarkerSuggestionsBuilder(this, implementation))
                brigadier(runs<class_2168> { EditMarkerTemplateCommand(it, implementation, EditMarkerTemplateIdArgumentGetter("id")) })
            }
        }
        literal("remove") {
            argument("id", RemoveMarkerTemplateIdArgumentType(word())) {
                brigadier(RemoveSuggestionConfig(this, implementation))
                brigadier(runs<Any> { RemoveMarkerCommand(it, implementation, RemoveMarkerTemplateIdArgumentGetter("id")) })
            }
        }
    }
    literal("label") {
        argument("label", LabelArgumentType(greedyString())) {
            brigadier(runs<Any?> { LabelCommand(it, implementation, LabelArgumentGetter("label")) })
        }
    }
    literal("toggleable") {
        argument("value", SetArgumentBoolArgument(bool())) {
            // toggleable hands its getter through value() while default-hidden passes its getter
            // as it is. Both end in SetArgumentBoolCommand, with the MarkerArg naming the
            // property.
            brigadier(runs<Any?> { SetArgumentBoolCommand(it, implementation, MarkerArg.TOGGLEABLE, value(BoolArgumentGetter("value"))) })
        }
    }
    literal("default-hidden") {
        argument("value", BooleanArgumentFactory(bool())) {
            brigadier(runs<Any?> { SetArgumentBoolCommand(it, implementation, MarkerArg.DEFAULT_HIDDEN, BooleanArgumentGetter("value")) })
        }
    }
    literal("max-markers") {
        // integer(0) rejects a negative amount at parse time.
        argument("amount", IntArgumentTypeProvider(integer(0))) {
            brigadier(runs<class_2168> { SetMaxMarkerCommand(it, implementation, IntArgumentGetter("amount")) })
        }
    }
    literal("unplace") {
        argument("name", UnplaceNameArgumentType(word())) {
            // Unplace suggestions are built with the silk coroutine scope, unlike the other
            // suggestion actions in this tree.
            brigadier(TemplateSuggestionRegistrar(silkCoroutineScope, this, implementation))
            brigadier(runs<class_2168> { TemplateUnplaceMarkerCommand(it, implementation, UnplaceNameArgumentGetter("name")) })
        }
    }
}

/**
 * Builds r, g, b and opacity as nested arguments with the executor only on opacity, so all four
 * must be typed, for example 255 128 0 0.5. Red and green are bounded 0 to 255 here; blue and
 * opacity take their bounds from the caller's types.
 */
private fun CommandBuilder<class_2168, *>.color(
    markerCommand: MarkerCommand,
    arg: MarkerArg,
    blueType: (class_7157) -> ArgumentType<Int>,
    opacityType: (class_7157) -> ArgumentType<Float>,
) = argument("r", ColorRedArgumentType(integer(0, 255))) {
    argument("g", ColorGreenArgumentType(integer(0, 255))) {
        argument("b", blueType) {
            argument("opacity", opacityType) {
                // ColorRegistration attaches its executor itself rather than going through runs.
                // The r and b values are read by the same getter class under their own names.
                brigadier(ColorRegistration(
                    ColorChannelArgumentGetter("r"),
                    ColorGreenArgumentGetter("g"),
                    ColorChannelArgumentGetter("b"),
                    ColorOpacityArgumentGetter("opacity"),
                    markerCommand,
                    arg,
                ))
            }
        }
    }
}

/**
 * Adds a page literal with next and previous under the subtree it is called in; isSet tells the
 * command classes whether the set or the marker builder is paged.
 */
private fun CommandBuilder<class_2168, *>.page(markerCommand: MarkerCommand, isSet: Boolean) = literal("page") {
    literal("next") { brigadier(runs<Any> { NextPageCommand(it, markerCommand, isSet) }) }
    literal("previous") { brigadier(runs<class_2168> { PreviousPageCommand(it, markerCommand, isSet) }) }
}

/** Suggests the set ids of the map typed before, as suggestSetIDs finds them. */
private fun ArgumentCommandBuilder<class_2168, String>.setIdSuggestions() = suggests { context, suggestions ->
    suggestSetIDs(this, suggestions, context, null, "map")
}

/** Suggests the marker ids of the map and set typed before, as suggestMarkerIDs finds them. */
private fun ArgumentCommandBuilder<class_2168, String>.markerIdSuggestions() = suggests { context, suggestions ->
    suggestMarkerIDs(this, suggestions, context, "map", "set")
}

/**
 * Turns a synchronous suggestion function into a Brigadier provider: suggest runs on the thread
 * asking for suggestions, and its result is wrapped in an already completed future.
 */
private fun ArgumentCommandBuilder<class_2168, String>.suggests(suggest: (CommandContext<class_2168>, SuggestionsBuilder) -> Suggestions) =
    brigadier { builder: RequiredArgumentBuilder<class_2168, String>, _: class_7157 ->
        builder.suggests(SuggestionProvider<class_2168> { context, suggestions -> CompletableFuture.completedFuture(suggest(context, suggestions)) })
    }

/**
 * Attaches the executor [make] builds to a node, chained onto the command the node has, as the registration
 * classes (AddEdgeCommandRegistration …) do it.
 */
private fun <S> runs(make: (Command<S>?) -> Command<S>): (ArgumentBuilder<S, *>, class_7157) -> Unit =
    { builder, _ -> builder.executes(make(builder.command)) }

/** The executor for a task class that has none: runs the node's earlier command, then [block]. */
private fun <S> task(block: (CommandContext<S>) -> Unit) = runs<S> { previous ->
    Command { context ->
        val previousResult = previous?.run(context)
        // block runs even when the earlier command returned a failure; if block throws, the
        // exception leaves this command and no result is returned.
        block(context)
        // Only the earlier command decides the result: null, or 0 or more, gives 0, and any
        // negative value gives -1; for example, -3 becomes -1.
        if (previousResult != null && previousResult < 0) -1 else 0
    }
}

/**
 * An argument getter as the executor's parameter type: the getters and executors name the same
 * command source and values under several types.
 */
@Suppress("UNCHECKED_CAST")
private fun <C, T> value(getter: (Nothing) -> Any?): (C) -> T = getter as (C) -> T
