package jfig.utils;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes an image as a binary PPM (P6): a text header with width, height and 255, then three
 * bytes red, green, blue per pixel, row by row from the top.
 */
public class PPMWriter
{
  public void writePPM(Image image, DataOutputStream out) throws IOException
  {
    int width = image.getWidth(null);
    int height = image.getHeight(null);
    BufferedImage rgb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    rgb.getGraphics().drawImage(image, 0, 0, null);

    out.writeBytes("P6\n"+width+" "+height+"\n255\n");
    for (int y=0; y < height; y++) {
      for (int x=0; x < width; x++) {
        int pixel = rgb.getRGB(x, y);
        out.writeByte((pixel >> 16) & 0xff);
        out.writeByte((pixel >> 8) & 0xff);
        out.writeByte(pixel & 0xff);
      }
    }
    out.flush();
  }
}
