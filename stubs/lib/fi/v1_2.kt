// Stand-in for kotlinx.coroutines.Job under its R8 name: a Job.
package fi

import kotlinx.coroutines.Job

interface v1_2 : Job
