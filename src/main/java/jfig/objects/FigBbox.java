package jfig.objects;

/**
 * An axis-parallel box in drawing units: left, top, right and bottom.
 */
public class FigBbox
{
  int xl, yt, xr, yb;

  public FigBbox(int xl, int yt, int xr, int yb)
  {
    this.xl = xl;
    this.yt = yt;
    this.xr = xr;
    this.yb = yb;
  }

  public int getXl() { return xl; }
  public int getYt() { return yt; }
  public int getXr() { return xr; }
  public int getYb() { return yb; }

  public String toString()
  {
    return "FigBbox["+xl+","+yt+" "+xr+","+yb+"]";
  }
}
