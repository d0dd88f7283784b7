/*
 * Holds screen state and one-shot events for the base screens. uiState starts as InitialState and
 * is exposed read-only as stateFlow; clearError and setLoading replace it atomically. Events go
 * through a channel exposed as eventFlow, and handleEvent and handleAction send into it. Because
 * receiveAsFlow is used, each event reaches one collector only.
 */
package app.ui.common;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import kotlinx.coroutines.channels.Channel;

import errors.ApiError;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import kotlin.coroutines.Continuation;

import state.DefaultErrorEvent;
import state.ErrorEvent1500;
import state.ErrorEvent1600;
import state.IdleState;
import state.InitialState;
import state.LoadingState;
import state.UiEvent;

public class StateViewModel extends ViewModel {
    public final Channel eventChannel;
    public final Flow eventFlow;
    public final MutableStateFlow uiState;
    public final StateFlow stateFlow;

    public StateViewModel() {
        this.uiState = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
        this.stateFlow = FlowKt.asStateFlow(this.uiState);
        // Capacity 0 with SUSPEND makes a rendezvous channel. Nothing is buffered, so a send made
        // while no screen collects waits instead of piling up.
        this.eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.eventChannel);
    }


    public final Object handleAction(ApiError action, Continuation continuation) {
        Object obj = null;
        // Codes 1500 and 1600 get their own events. 1400 and any other code, such as 404, fall
        // back to DefaultErrorEvent.
        switch (action.code) {
            case 1400: {
                obj = new DefaultErrorEvent();
                break;
            }
            case 1500: {
                obj = new ErrorEvent1500();
                break;
            }
            case 1600: {
                obj = new ErrorEvent1600();
                break;
            }
            default: {
                obj = new DefaultErrorEvent();
                break;
            }
        }
        obj = this.eventChannel.send(obj, continuation);
        // The suspension marker must be handed back so the caller suspends. Once send completes,
        // the function finishes with Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final Object handleEvent(UiEvent event, Continuation continuation) {
        Object result = this.eventChannel.send(event, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void clearError() {
        MutableStateFlow state;
        Object value;
        // This is a compare-and-set loop. If another thread changes the value between the read and
        // the set, the loop rereads and retries, so the state ends as IdleState whatever it held
        // before.
        do {
            state = this.uiState;
            value = state.getValue();
        } while(!state.compareAndSet(value, IdleState.INSTANCE));

    }

    public final void setLoading(boolean isLoading) {
        Object value;
        MutableStateFlow state;
        do {
            state = this.uiState;
            value = state.getValue();
        } while(!state.compareAndSet(value, new LoadingState(isLoading)));

    }
}
