/*
 * Paints a StatusLabel into a 300 by 100 image from fixed Filters rates until its static s and c
 * flags both turn true, then checks pixel colours for the rate lines and signal dots, and checks
 * SmoothInteger's easing.
 */
package zaldabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class StatusLabelTest {

    private final BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
    private final Graphics graphics = image.getGraphics();

    private StatusLabel settledLabel() {
        Filters.bps_s = 500;
        Filters.bps_c = 250;
        Filters.bps_max = 1000;
        Filters.bpc_max = 1000;
        StatusLabel label = new StatusLabel();
        label.setSize(300, 100);
        // The flags are static, so each label paints before they are read.
        int paints = 0;
        // The 1000-paint cap ends the loop if the flags never both turn true, so the assertion
        // below fails instead of hanging.
        do {
            label.paint(graphics);
        } while (++paints < 1000 && !(StatusLabel.s && StatusLabel.c));
        assertTrue(StatusLabel.s && StatusLabel.c);
        return label;
    }

    @Test
    public void drawsRatesAsFractionsOfHeight() {
        settledLabel();
        // A server rate of 500 against a maximum of 1000 lands at row 50, half the 100-pixel
        // height.
        assertEquals(Color.RED.getRGB(), image.getRGB(0, 50));
        assertEquals(Color.GREEN.getRGB(), image.getRGB(0, 77));
    }

    @Test
    public void signalDrawsOneDotAndIsCleared() {
        StatusLabel label = settledLabel();
        Filters.sr = true;
        Filters.cr = true;
        // One paint draws both signal dots and clears both Filters flags.
        label.paint(graphics);
        assertEquals(Color.BLUE.getRGB(), image.getRGB(6, 54));
        assertEquals(Color.CYAN.getRGB(), image.getRGB(6, 79));
        assertFalse(Filters.sr || Filters.cr);
    }

    @Test
    public void smootherIsDoneOnlyAtItsTarget() {
        SmoothInteger smooth = new SmoothInteger(0, 20);
        smooth.setTo(100);
        int value = smooth.process();
        // The first step moves 1/20 of the gap of 100, giving 5.
        assertEquals(5, value);
        // The gap shrinks by a twentieth each step and falls below 0.5 after about 104 steps,
        // inside the 1000 cap; until then the rounded value must not already be 100.
        for (int i = 0; i < 1000 && !smooth.done(); i++) {
            assertNotEquals(100, value);
            value = smooth.process();
        }
        assertEquals(100, value);
        assertTrue(smooth.done());
    }
}
