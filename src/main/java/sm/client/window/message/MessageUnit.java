/*
 * Shows text lines near the unit it belongs to, revealing one character per animation tick with a
 * typing sound and a short pause after each line, in a colour computed from a countdown.
 * Subclasses queue text with addNewLine, which keeps the full line in linesBase and a growing copy
 * at the same index in lines. incAnimation calls fade, which copies characters across, and
 * paintLocal draws lines, sizing and offsetting the unit on its first call. Once all lines are
 * typed the shared sound stops and the listener, if set, is told once.
 */
package sm.client.window.message;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.Clip;

import sm.Game;
import sm.Mapable;
import sm.Nameable;
import sm.client.SMClient;
import sm.client.window.DisplayUnit;
import sm.client.window.GraphicsDurable;
import sm.client.window.GraphicsHelper;

public abstract class MessageUnit extends DisplayUnit implements GraphicsDurable
{
  /**
   * Static, so one clip serves every message, and stopping it for one message silences it for all.
   */
  protected static Clip soundTyping;
  
  static
  {
    soundTyping = SMClient.soundPlayer.createClip("sounds/TYPE.WAV");
    SMClient.soundPlayer.setVolume(soundTyping, 0.3f);
  }
  
  protected static final int lineGap = 4;
  protected static final int linePause = 5;
  protected static final int expiryTime = 100;
  protected static final int topAdjustStart = -15;

  protected List<String> lines = new ArrayList<>();
  protected List<String> linesBase = new ArrayList<>();
  protected int lineIndex = 0;
  protected int textIndex = 0;
  protected int pause = 0;
  protected int colour;
  protected int time = expiryTime;
  protected boolean metricsSet = false;
  protected boolean typingSound = false;
  protected int lineHeight = 0;
  protected Font font;
  protected int topAdjust = 0;
  protected int leftAdjust = 0;
  private MessageUnitListener listener;
  protected boolean typingComplete = false;

  protected MessageUnit()
  {
  }
  
  protected MessageUnit(MessageUnitListener listener)
  {
    this.listener = listener;
  }

  @Override
  public Object getKey()
  {
    return this;
  }

  public void paint(Graphics2D g)
  {
    if (onScreen && !hasExpired())
      paintLocal(g);
  }

  /**
   * Each tick counts down time and pause, then, unless paused, copies one character. For "Hi" the
   * lines read "H", then "Hi", then pause is 5 and the next line's first character appears on the
   * fifth tick after.
   */
  protected void fade()
  {
    if (time > 0)
      time--;
    
    if (pause > 0)
      pause--;
    
    if (lineIndex < linesBase.size() && pause <= 0)
    {
      String textBase = linesBase.get(lineIndex);
      String text = lines.get(lineIndex);
    
      if (text.length() < textBase.length())
      {
        text = text + textBase.substring(textIndex, textIndex + 1);
        lines.remove(lineIndex);
        lines.add(lineIndex, text);
        textIndex++;
        if (textIndex >= textBase.length())
        {
          pause = linePause;
          lineIndex++;
          // Normally 0, since addNewLine seeds each line with an empty string.
          if (lineIndex < linesBase.size())
            textIndex = lines.get(lineIndex).length();
          else
            textIndex = 0;
        }
      }
      
      if (onScreen && typingSound)
      {
        try
        {
          // Rewinding on every tick restarts the clip as each character appears.
          if (!soundTyping.isRunning())
            soundTyping.start();
          
          soundTyping.setFramePosition(0);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    else if (lineIndex >= linesBase.size())
      typingComplete();
  }
  
  /**
   * fade calls this on every tick once all lines are typed; the flag keeps the stop and the
   * listener call to one.
   */
  protected void typingComplete()
  {
    if (!typingComplete)
    {
      typingComplete = true;
      if (soundTyping != null)
        soundTyping.stop();
      
      if (listener != null)
        listener.messageTypingComplete(this);
    }
  }
  
  public void paintLocal(Graphics2D g)
  {
    g.setFont(font);
    // Sized from the first line only, so linesBase must hold a line by the first paint: a 12-high
    // string gives lineHeight 16, and three lines give height 48.
    if (!metricsSet)
    {
      Rectangle2D textMetrics = g.getFontMetrics().getStringBounds(linesBase.get(0),
        null);
      lineHeight = (int) textMetrics.getHeight() + lineGap;
      setHeight(lineHeight * linesBase.size());
      setWidth((int) textMetrics.getWidth());
      // Moving left by half the width centres the text on the unit's x.
      leftAdjust += -getWidth() / 2;
      topAdjust += topAdjustStart;
      metricsSet = true;
    }
    
    g.setColor(getColor());
    String text;
    for (int i = 0; i < lines.size(); i++) {
      text = lines.get(i);
      g.drawString(text, getLeft(), getTop() + (i * lineHeight));
    }
  }

  @Override
  public void setCoordinates(double ratio, int time, long topLeftX, long topLeftY)
  {
    // Non-Mapable units are left unpositioned; the offsets are 0 until the first paint.
    if (!(getUnit() instanceof Mapable))
      return;
    
    super.setCoordinates(ratio, time, topLeftX, topLeftY);
    setLeft(getLeft() + leftAdjust);
    setTop(getTop() + topAdjust);
  }

  public boolean isPrimary()
  {
    return false;
  }

  /**
   * The percentage is 100 at the start, 50 at time 50 and 0 when run down, and it is over 100
   * while added line time keeps time above 100.
   */
  protected Color getColor()
  {
    return GraphicsHelper.calcColorShade(Color.white, Game.SELECTED, 100 *
      time / expiryTime);
  }

  protected void addNewLine(String text)
  {
    addNewLine(text, 0);
  }
  
  /**
   * Null text is ignored; a 20-character line with additionalTime 5 adds 25 ticks to time.
   */
  protected void addNewLine(String text, int additionalTime)
  {
    if (text != null)
    {
      linesBase.add(text);
      lines.add("");
      time += text.length() + additionalTime;
    }
  }

  @Override
  public void incAnimation()
  {
    fade();
  }

  @Override
  public boolean hasExpired()
  {
    return false;
  }
  
  public List<Mapable> getMapables()
  {
    List<Mapable> mapables = new ArrayList<>(2);
    if (getUnit() instanceof Mapable)
      mapables.add((Mapable) getUnit());
    
    return mapables;
  }
  
  public Nameable getHighlightUnit()
  {
    return getUnit();
  }

}
