package jfig.utils;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the settings of the figure editor, read from a properties file such as jfig.cnf. Every
 * getter falls back to the given default when the key is missing or its text is unusable.
 */
public class SetupManager
{
  static Properties properties = new Properties();

  /**
   * Reads the properties file when it exists; a missing file leaves the settings unchanged.
   */
  public static void loadLocalProperties(String filename)
  {
    try (InputStream in = new FileInputStream(filename)) {
      properties.load(in);
    } catch (IOException e) {
      System.err.println("-W- SetupManager: no local properties '"+filename+"': "+e.getMessage());
    }
  }

  public static String getProperty(String key, String deflt)
  {
    return properties.getProperty(key, deflt).trim();
  }

  public static boolean getBoolean(String key, boolean deflt)
  {
    String value = getProperty(key, ""+deflt);
    if (value.equalsIgnoreCase("true")) return true;
    if (value.equalsIgnoreCase("false")) return false;
    return deflt;
  }

  public static int getInteger(String key, int deflt)
  {
    try {
      return Integer.parseInt(getProperty(key, ""+deflt));
    } catch (NumberFormatException e) {
      return deflt;
    }
  }

  public static double getDouble(String key, double deflt)
  {
    try {
      return Double.parseDouble(getProperty(key, ""+deflt));
    } catch (NumberFormatException e) {
      return deflt;
    }
  }

  /**
   * The value is a color in Color.decode's form, for example "#c0c0c0" or "0xc0c0c0".
   */
  public static Color getColor(String key, Color deflt)
  {
    String value = properties.getProperty(key);
    if (value == null) return deflt;
    try {
      return Color.decode(value.trim());
    } catch (NumberFormatException e) {
      return deflt;
    }
  }
}
