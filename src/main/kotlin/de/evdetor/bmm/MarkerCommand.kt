package de.evdetor.bmm

/**
 * The older commands of this package reach the marker builder under these names.
 */
typealias MarkerCommand = de.evdetor.bmm.commands.MarkerCommand
/**
 * Both aliases point into the commands package, so a change there applies to every user of these
 * names.
 */
typealias MarkerCommandInstance = de.evdetor.bmm.commands.MarkerCommandInstance
