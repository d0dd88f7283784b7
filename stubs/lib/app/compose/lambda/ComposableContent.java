// Stand-in for the composable whose restart lambda RecomposeLambda is (its owner is not in the
// carried code): render is the composable function with its three arguments.
package app.compose.lambda;

import compose.NodeComposer;

public interface ComposableContent {
    void render(Object first, Object second, Object third, NodeComposer composer, int changed);
}
