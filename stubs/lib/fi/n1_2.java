// Stand-in for kotlinx.coroutines' CompletableJob (JobImpl) under its R8 name: holds a real Job().
package fi;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class n1_2 {
    public final CompletableJob job = JobKt.Job(null);
}
