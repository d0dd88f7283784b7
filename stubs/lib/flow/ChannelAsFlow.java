// Stand-in: kotlinx.coroutines' internal ChannelAsFlow, the flow of channel.receiveAsFlow()
// (consume false), handing on to it.
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ChannelAsFlow implements Flow {
    private final Flow flow;

    public ChannelAsFlow(ReceiveChannel channel, boolean consume) {
        this.flow = consume ? FlowKt.consumeAsFlow(channel) : FlowKt.receiveAsFlow(channel);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
