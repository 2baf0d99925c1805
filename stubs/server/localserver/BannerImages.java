/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * A banner's image: a plain placeholder in the banner's background colour (640 x 320 PNG), so that the
 * app can measure and show the banners of the seed.
 */
package localserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import localserver.LocalServer.ApiError;

final class BannerImages {
    private final LocalServer server;

    BannerImages(LocalServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "images/banners/{banner_id}", r -> {
            JsonObject banner = server.store.find("banners", r.intVar("banner_id"));
            if (banner == null) throw new ApiError(404, "No banner " + r.intVar("banner_id"));
            BufferedImage image = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(banner.has("backgroundColor") ? Store.strOf(banner, "backgroundColor") : "#DDDDDD"));
            g.fillRect(0, 0, 640, 320);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new LocalServer.Raw("image/png", png.toByteArray());
        });
    }
}
