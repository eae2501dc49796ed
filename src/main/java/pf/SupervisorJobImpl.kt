package pf

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** A supervisor job: a failing child does not cancel it or its other children. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class SupervisorJobImpl(parent: Job? = null) : CompletableJob by SupervisorJob(parent)
