// Stand-in for GPUImage's renderer: runs its tasks at once (there is no GL thread).
package gpuimage;

import filter.GPUImageFilter;

public class GPUImageRenderer {
    public GPUImageFilter filter;

    public void runOnDraw(Runnable task) {
        task.run();
    }
}
