/*
 * Picks one of six network setups, three routes each over HTTP or HTTPS, stored in choice; apply
 * and attempt then set https and route, which url uses to rewrite a URL.
 */
import java.io.IOException;

public class BBNetwork {
    static final String[] ROUTES = {"Auto", "Wi-Fi", "TCP"};
    static final String[] SUFFIXES = {"", ";interface=wifi", ";deviceside=true"};
    boolean blackberry, https;
    int choice, route;

    BBNetwork() {
        try {
            Class.forName("net.rim.device.api.system.DeviceInfo");
            blackberry = true;
        } catch (Exception e) {}
    }

    boolean hasChoice() { return blackberry; }

    String label() { return ROUTES[choice % 3] + (choice < 3 ? ", HTTP" : ", HTTPS"); }

    void cycle() { choice = (choice + 1) % 6; }

    void apply(boolean secure) { https = secure || choice > 2; }

    int attempts() { return choice % 3 == 0 ? 3 : 1; }

    /**
     * Auto (choice 0 or 3) walks routes 0 to 2 over its three attempts; other choices fix route at
     * 1 or 2.
     */
    void attempt(int i) { route = choice % 3 == 0 ? i : choice % 3; }

    void reset() { route = 0; }

    String url(String url) { return (https ? "https" + url.substring(url.indexOf(':')) : url) + SUFFIXES[route]; }

    static boolean routeFailure(Exception ex) { return ex instanceof IOException; }
}
