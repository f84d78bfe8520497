// Stand-in for Silk's coroutine scope: work launched in it runs after the command has returned. The host waits
// for its children (silkCoroutineScope.coroutineContext.job.children) after each command.
package net.silkmc.silk.core.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val silkCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
