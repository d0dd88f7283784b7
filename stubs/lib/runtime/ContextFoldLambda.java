// Stand-in for the three fold operations of kotlinx.coroutines' internal ThreadContext (countAll,
// findOne, updateState), grouped in one class as R8 groups lambdas: the variant picks the body.
package runtime;

import coroutine.context.ThreadElementsState;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ThreadContextElement;

public final class ContextFoldLambda extends Lambda<Object> implements Function2<Object, CoroutineContext.Element, Object> {
    public static final ContextFoldLambda countElements = new ContextFoldLambda(0);
    public static final ContextFoldLambda findElement = new ContextFoldLambda(1);
    public static final ContextFoldLambda updateElements = new ContextFoldLambda(2);
    private final int variant;

    private ContextFoldLambda(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object folded, CoroutineContext.Element element) {
        switch (variant) {
            case 0:
                // Counts the thread context elements; from 0, a single one is returned itself.
                if (!(element instanceof ThreadContextElement)) {
                    return folded;
                }
                int count = folded instanceof Integer ? (Integer) folded : 1;
                return count == 0 ? element : count + 1;
            case 1:
                // The first thread context element, or null.
                return folded != null || !(element instanceof ThreadContextElement) ? folded : element;
            default:
                // Updates each thread context element and keeps the value it had before.
                ThreadElementsState state = (ThreadElementsState) folded;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement<Object> threadElement = (ThreadContextElement<Object>) element;
                    state.append(threadElement, threadElement.updateThreadContext(state.context));
                }
                return state;
        }
    }
}
