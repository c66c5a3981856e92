package jfig.utils;

import java.util.Locale;

/**
 * printf-style formatting of one number, for example new Format("%3.1f").form(2.25) gives "2.3".
 * The decimal point is always '.', as the fig2dev command line needs it.
 */
public class Format
{
  String format;

  public Format(String format)
  {
    this.format = format;
  }

  public String form(double x)
  {
    return String.format(Locale.ROOT, format, x);
  }
}
