/*
 * Stand-in for the GIF encoder library that the export dialog uses (outside code that no package
 * registry serves). Only the members the dialog calls are here; the encoding itself is handed on
 * to javax.imageio's GIF writer.
 */
package GIFEncoder;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class GIFEncoder_2
{
  BufferedImage image;

  public GIFEncoder_2(Image source)
  {
    image = new BufferedImage(source.getWidth(null), source.getHeight(null),
      BufferedImage.TYPE_INT_RGB);
    image.getGraphics().drawImage(source, 0, 0, null);
  }

  public void Write(OutputStream out) throws IOException
  {
    ImageIO.write(image, "gif", out);
    out.flush();
  }
}
