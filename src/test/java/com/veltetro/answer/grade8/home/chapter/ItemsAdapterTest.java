/*
 * Serves a 40 by 20 PNG from a local HTTP server, binds one row that points at it, and waits until
 * Picasso has set the image on the row.
 */
package com.veltetro.answer.grade8.home.chapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ItemsAdapterTest {

    @Test
    public void aRowShowsThePageImageLoadedFromItsUrl() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.png";
            ItemsAdapter adapter = new ItemsAdapter(context,
                    Collections.singletonList(new SubjectData(url, "68Aay")));
            // The FrameLayout serves only as the parent for inflation; the row is never attached
            // to it.
            ItemsAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
            adapter.bindViewHolder(row, 0);

            ImageView image = (ImageView) row.itemView;
            assertEquals("68Aay", image.getContentDescription());
            Drawable page = null;
            // Picasso downloads off the main thread and delivers the result on it, so each try
            // sleeps for real time and then idles the paused main looper, for up to 100 tries of
            // 50 ms.
            for (int i = 0; i < 100 && page == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                page = image.getDrawable();
            }
            // The width matches the 40 pixels drawn, so the image came from the server; if no
            // image arrived, page is still null and the test fails here.
            assertEquals(40, page.getIntrinsicWidth());
        } finally {
            server.stop(0);
        }
    }
}
