/**
 * Adds a BlackBerry connection choice to PhoneDex. When bbNetwork offers a choice, the home list
 * gains a "bbnet" row, and activating that row cycles the route and redraws home instead of
 * running the normal action. URLs are routed through bbNetwork, and post applies the secure flag
 * first. On BlackBerry, rawPost tries each route attempt in turn and resets bbNetwork afterwards.
 */
public class PhoneDexBB extends PhoneDex {
    final BBNetwork bbNetwork = new BBNetwork();

    void showHome() {
        super.showHome();
        if (bbNetwork.hasChoice()) {
            rows.addElement(new PDRow("bbnet",
                    tr("Connection", "Verbindung", "Verbinding", "Połączenie") + ": " + bbNetwork.label(),
                    tr("Select route and HTTP / HTTPS", "Route und HTTP / HTTPS wählen",
                            "Kies route en HTTP / HTTPS", "Wybierz trasę i HTTP / HTTPS")));
            canvas.repaint();
        }
    }

    void activate() {
        // The bounds checks keep the lookup and cast from failing on an empty list or a stale
        // selection.
        if (rows.size() > 0 && selected >= 0 && selected < rows.size()
                && "bbnet".equals(((PDRow) rows.elementAt(selected)).code)) {
            bbNetwork.cycle();
            showHome();
            return;
        }
        super.activate();
    }

    String connectionUrl(String url) {
        return bbNetwork.url(url);
    }

    String post(String data) throws Exception {
        bbNetwork.apply(secure);
        return super.post(data);
    }

    byte[] rawPost(String url, String data, int timeoutMs, boolean fallback) throws Exception {
        if (!bbNetwork.blackberry) return super.rawPost(url, data, timeoutMs, fallback);
        Exception last = null;
        try {
            for (int i = 0; i < bbNetwork.attempts(); i++) {
                bbNetwork.attempt(i);
                try {
                    return super.rawPost(url, data, timeoutMs, fallback);
                } catch (Exception ex) {
                    last = ex;
                    // Only route failures move on to the next attempt; a cancel or any other error
                    // is rethrown at once.
                    if (cancelled || !BBNetwork.routeFailure(ex)) throw ex;
                }
            }
        } finally {
            bbNetwork.reset();
        }
        throw last;
    }
}
