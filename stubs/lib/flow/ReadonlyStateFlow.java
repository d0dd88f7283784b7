// Stand-in: kotlinx.coroutines' internal ReadonlyStateFlow, the flow of state.asStateFlow(),
// handing on to it.
package flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ReadonlyStateFlow implements StateFlow {
    private final StateFlow flow;

    public ReadonlyStateFlow(MutableStateFlow state) {
        this.flow = FlowKt.asStateFlow(state);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
