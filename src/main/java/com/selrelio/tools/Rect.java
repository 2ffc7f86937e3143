/*
 * An integer rectangle whose w and h serve as the far corner's coordinates, not sizes: getWidth,
 * getHeight and isEmpty take differences, normalize orders each pair, translate moves both
 * corners, and transform mirrors or swaps the axes.
 */
package com.selrelio.tools;

public class Rect
{
  public int x;
  
  public int y;
  
  public int w;
  
  public int h;
  
  public int transform;
  
  public Rect()
  {
    this.x = 0;
    this.y = 0;
    this.w = 0;
    this.h = 0;
  }
  
  public Rect(int x, int y, int w, int h)
  {
    setRect(x, y, w, h);
  }
  
  public Rect(Rect rect)
  {
    setRect(rect);
  }
  
  public boolean equals(Rect rect)
  {
    return (rect != null) && (this.x == rect.x) && (this.y == rect.y) && (this.w == rect.w) && (this.h == rect.h);
  }
  
  public int getHeight()
  {
    // Absolute difference of the two y values; for example, y=5, h=2 gives 3.
    return this.y < this.h ? this.h - this.y : this.y - this.h;
  }
  
  public int getWidth()
  {
    return this.x < this.w ? this.w - this.x : this.x - this.w;
  }
  
  public boolean isEmpty()
  {
    return (this.x == this.w) || (this.y == this.h);
  }
  
  /**
   * Swaps values so that x<=w and y<=h; x=7, w=3 becomes x=3, w=7.
   */
  public void normalize()
  {
    if (this.x > this.w)
    {
      int i = this.x;
      this.x = this.w;
      this.w = i;
    }
    if (this.y > this.h)
    {
      int i = this.y;
      this.y = this.h;
      this.h = i;
    }
  }
  
  public void setRect(int x, int y, int w, int h)
  {
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
  }
  
  public void setRect(Rect rect)
  {
    if (rect != null)
    {
      this.x = rect.x;
      this.y = rect.y;
      this.w = rect.w;
      this.h = rect.h;
    }
    else
    {
      this.x = 0;
      this.y = 0;
      this.w = 0;
      this.h = 0;
    }
  }
  
  /**
   * Bit 0x2 negates x and w, 0x1 negates y and h, and 0x4 swaps the x and y pairs, in that order;
   * flags 6 on x=1, w=3, y=0, h=2 gives x=0, w=2, y=-1, h=-3.
   */
  public void transform(int flags)
  {
    if (flags != 0)
    {
      if ((flags & 0x2) != 0)
      {
        this.x = -this.x;
        this.w = -this.w;
      }
      if ((flags & 0x1) != 0)
      {
        this.y = -this.y;
        this.h = -this.h;
      }
      if ((flags & 0x4) != 0)
      {
        int i = this.x;
        this.x = this.y;
        this.y = i;
        i = this.w;
        this.w = this.h;
        this.h = i;
      }
    }
  }
  
  public void translate(float dx, float dy)
  {
    // Each sum is truncated toward zero, so x=5, dx=0.7 stays 5.
    this.x = ((int)(this.x + dx));
    this.y = ((int)(this.y + dy));
    this.w = ((int)(this.w + dx));
    this.h = ((int)(this.h + dy));
  }
}
