/*
 * Checks that GridItem.deepCopy gives the copy its own program object, so changing the copy's
 * label leaves the original's label unchanged.
 */
package com.example.dabclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.ex.dabclient.pad.SimpleAudioProgramInfo;
import com.example.dabclient.common.bean.GridItem;
import org.junit.Test;

public class GridItemTest {
  @Test
  public void deepCopyClonesTheProgramSoTheCopyCanChangeAlone() {
    SimpleAudioProgramInfo info = new SimpleAudioProgramInfo();
    info.mLabel = "Radio One";
    GridItem item = new GridItem(true, true, info);
    GridItem copy = item.deepCopy();
    assertNotSame(info, copy.getCoreData());
    copy.getCoreData().mLabel = "Other";
    assertEquals("Radio One", item.getCoreData().mLabel);
  }
}
