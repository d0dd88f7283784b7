// Stand-in network setup: sends the requests for the full-URL hosts that ApiService names (stock
// photos, assets) to the stand-in server at base_endpoint, path and query kept.
package standin;

import java.io.IOException;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class StandInHosts implements Interceptor {
    private static final Set<String> HOSTS = Set.of("api.unsplash.com", "assets.example");
    private final HttpUrl server;

    public StandInHosts(String baseEndpoint) {
        this.server = HttpUrl.get(baseEndpoint);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        if (!HOSTS.contains(url.host())) return chain.proceed(chain.request());
        HttpUrl local = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(chain.request().newBuilder().url(local).build());
    }
}
