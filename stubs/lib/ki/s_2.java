// Stand-in for kotlinx.coroutines' MainDispatcherLoader under its R8 name: a is Dispatchers.Main,
// w(job) is Dispatchers.Main + job.
package ki;

import kotlinx.coroutines.Dispatchers;

public final class s_2 {
    public static final s_2 a = new s_2();

    private s_2() {
    }

    public kh.k_2 w(fi.n1_2 job) {
        return new kh.k_2(Dispatchers.getMain().plus(job.job));
    }
}
