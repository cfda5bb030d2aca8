/*
 * Stands in for the listings API's image store: every /images/... path gets a small generated
 * PNG (a house for listing photos, a badge for agent logos), its colours taken from the path so
 * that each picture stays the same between requests.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Png
{
    private Png()
    {
    }

    static byte[] forPath( String path, int width, int height )
    {
        System.setProperty( "java.awt.headless", "true" );
        int w = Math.max( 16, Math.min( 1024, width ) );
        int h = Math.max( 16, Math.min( 1024, height ) );
        int hash = path.hashCode();
        Color sky = Color.getHSBColor( ( hash & 0xff ) / 255f, 0.35f, 0.95f );
        Color wall = Color.getHSBColor( ( ( hash >> 8 ) & 0xff ) / 255f, 0.45f, 0.80f );
        Color roof = wall.darker().darker();

        BufferedImage image = new BufferedImage( w, h, BufferedImage.TYPE_INT_RGB );
        Graphics2D g = image.createGraphics();
        g.setColor( sky );
        g.fillRect( 0, 0, w, h );
        if (path.startsWith( "/images/agent/" ))
        {
            g.setColor( wall );
            g.fillOval( w / 8, h / 8, w * 3 / 4, h * 3 / 4 );
            g.setColor( roof );
            g.fillRect( w * 3 / 8, h * 3 / 8, w / 4, h / 4 );
        }
        else
        {
            g.setColor( new Color( 90, 150, 70 ) );
            g.fillRect( 0, h * 3 / 4, w, h / 4 );
            g.setColor( wall );
            g.fillRect( w / 4, h * 2 / 5, w / 2, h * 7 / 20 );
            g.setColor( roof );
            g.fillPolygon( new int[] { w / 5, w / 2, w * 4 / 5 }, new int[] { h * 2 / 5, h / 6, h * 2 / 5 }, 3 );
            g.setColor( Color.WHITE );
            g.fillRect( w * 9 / 20, h * 11 / 20, w / 10, h / 5 );
        }
        g.dispose();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            ImageIO.write( image, "png", out );
        }
        catch (IOException e)
        {
            throw new UncheckedIOException( e );
        }
        return out.toByteArray();
    }
}
