// Stand-in for Coil's ImageRequest.Listener under its R8 name (a onCancel, b onError), its
// request and result arguments dropped by R8.
package p5;

public interface h_2 {
    void a();

    void b();

    void onStart();

    void onSuccess();
}
