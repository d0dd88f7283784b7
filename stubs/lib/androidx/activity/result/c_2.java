// Stand-in for ActivityResultLauncher under its R8 name: holds the real launcher; a is launch.
package androidx.activity.result;

public final class c_2 {
    public final ActivityResultLauncher launcher;

    public c_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @SuppressWarnings("unchecked")
    public void a(Object input) {
        launcher.launch(input);
    }
}
