package vasserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

/**
 * Part of the replacement of the carrier's server (see VasServer): the image service that the app
 * asks for every picture (popups, push images, thumbnails) through GET /thumbnail?url=…&width=….
 * That service can't be had here, so each answer is a plain placeholder: one solid-coloured PNG,
 * {@code width} pixels wide and three quarters as high, whatever the url names. The main screen's
 * banner pictures, which the app loads straight from their imageUrl, are plain placeholders too.
 */
final class ImageRoutes {
    private ImageRoutes() {}

    static void register(VasServer s) {
        s.route("GET", "/thumbnail", false, req -> {
            int width = Math.max(1, Math.min(req.intParam("width", 300), 2000));
            return png(width, width * 3 / 4, new Color(0x5B, 0x8D, 0xC9));
        });
        // each main-screen banner's picture (its catalogue imageUrl): a plain 4:1 PNG in the banner's colour
        s.route("GET", "/banner/{image}", false, req -> {
            for (JsonElement e : s.catalog.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("imageUrl").getAsString().equals("/banner/" + req.path.get(0))) return png(1080, 270, Color.decode(b.get("bgColorCd").getAsString()));
            }
            throw new VasServer.HttpError(404, "not_found");
        });
    }

    /** A PNG of one colour. */
    static byte[] png(int width, int height, Color color) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
