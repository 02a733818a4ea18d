/*
 * Shows rows as a two-line list on a canvas and sends text to a server. startApp puts the canvas
 * on screen and clears rows, and the FIRE key calls activate. post builds the URL from the secure
 * flag and the phonedex.server property. rawPost then opens the connection, writes the data and
 * reads the whole reply into bytes.
 */
import java.io.*;
import java.util.*;
import javax.microedition.io.*;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.*;

public class PhoneDex extends MIDlet {
    Vector rows = new Vector();
    int selected;
    boolean secure, cancelled;
    Canvas canvas = new Canvas() {
        protected void paint(Graphics g) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(0);
            for (int i = 0; i < rows.size(); i++) {
                PDRow row = (PDRow) rows.elementAt(i);
                // Each row takes 40 pixels, with the title at its top and the hint 20 pixels
                // below, so row 2 starts at y=80.
                g.drawString(row.title, 0, 40 * i, 0);
                g.drawString(row.hint, 0, 40 * i + 20, 0);
            }
        }

        protected void keyPressed(int key) {
            if (getGameAction(key) == FIRE) activate();
        }
    };

    protected void startApp() {
        Display.getDisplay(this).setCurrent(canvas);
        showHome();
    }

    protected void pauseApp() {}

    protected void destroyApp(boolean unconditional) {}

    String tr(String en, String de, String nl, String pl) {
        // Adding "" turns a null locale into the text "null", so startsWith cannot throw and
        // English is chosen.
        String locale = "" + System.getProperty("microedition.locale");
        return locale.startsWith("de") ? de : locale.startsWith("nl") ? nl : locale.startsWith("pl") ? pl : en;
    }

    void showHome() { rows.removeAllElements(); }

    void activate() {}

    String connectionUrl(String url) { return url; }

    String post(String data) throws Exception {
        return new String(rawPost((secure ? "https://" : "http://") + System.getProperty("phonedex.server"), data, 0, false));
    }

    byte[] rawPost(String url, String data, int timeoutMs, boolean fallback) throws Exception {
        HttpConnection connection = (HttpConnection) Connector.open(connectionUrl(url));
        connection.setRequestMethod("POST");
        connection.openOutputStream().write(data.getBytes());
        InputStream in = connection.openInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1 at the end of the stream.
        for (int b; (b = in.read()) != -1;) body.write(b);
        connection.close();
        return body.toByteArray();
    }
}
