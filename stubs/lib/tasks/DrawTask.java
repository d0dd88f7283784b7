// Stand-in for GPUImage's R8-merged renderer tasks; kind 5 is GPUImageRenderer.setFilter's task.
package tasks;

import filter.GPUImageFilter;
import gpuimage.GPUImageRenderer;

public final class DrawTask implements Runnable {
    public final int kind;
    public final GPUImageRenderer renderer;
    public final GPUImageFilter filter;

    public DrawTask(int kind, GPUImageRenderer renderer, GPUImageFilter filter) {
        this.kind = kind;
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        if (kind == 5) {
            // GPUImage also destroys the old filter and initialises the new.
            renderer.filter = filter;
        }
    }
}
