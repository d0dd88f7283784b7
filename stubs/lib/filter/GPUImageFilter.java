// Stand-in for GPUImage's GPUImageFilter (GPUImage draws with OpenGL, which the host lacks): a
// colour matrix that GPUImage's stand-in applies with a Canvas.
package filter;

import android.graphics.ColorMatrix;

public class GPUImageFilter {
    public final ColorMatrix matrix;

    public GPUImageFilter(ColorMatrix matrix) {
        this.matrix = matrix;
    }
}
