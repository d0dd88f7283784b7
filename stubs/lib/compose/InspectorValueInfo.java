// Stand-in for Compose UI's InspectorValueInfo, the base of modifiers that carry inspector info.
package compose;

import kotlin.jvm.functions.Function1;

public abstract class InspectorValueInfo {
    public final Function1 info;

    public InspectorValueInfo(Function1 info) {
        this.info = info;
    }
}
