// Stand-in for GPUImageRenderer.deleteImage's task: the stand-in renderer holds no image.
package gpuimage;

public final class DeleteImageTask implements Runnable {
    public final GPUImageRenderer renderer;

    public DeleteImageTask(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
    }
}
