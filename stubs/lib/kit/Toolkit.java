// Stand-in: kotlinx.coroutines' Channel() and launch and Koin's resolveViewModel under the name the
// code uses, in their R8-specialised forms (the start mode unboxed to its ordinal, a mask for the
// defaults); members are added as callers need them.
package kit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

public final class Toolkit {
    private Toolkit() {
    }

    /** Channel(capacity, onBufferOverflow); mask bit 1 and 2 take the defaults (rendezvous, suspend). */
    @SuppressWarnings("rawtypes")
    public static Channel createChannel(int capacity, BufferOverflow overflow, int mask) {
        return ChannelKt.Channel((mask & 1) != 0 ? Channel.RENDEZVOUS : capacity,
                (mask & 2) != 0 || overflow == null ? BufferOverflow.SUSPEND : overflow, null);
    }

    /** scope.launch(context, start, block); mask bit 1 and 2 take the defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** Koin's resolveViewModel with no key, qualifier or parameters. */
    public static <T extends ViewModel> T resolveViewModel(KClass<T> type, ViewModelStore store, CreationExtras extras, Scope scope) {
        return GetViewModelKt.resolveViewModel(type, store, null, extras, null, scope, null);
    }
}
