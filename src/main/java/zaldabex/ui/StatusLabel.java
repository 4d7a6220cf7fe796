/*
 * Draws a scrolling traffic graph: each paint shifts an offscreen image one pixel right, draws a
 * new column at x=0 from smoothed server and client rates read from Filters, then paints that
 * image under the label's own content. The first paint starts a thread that posts a repaint about
 * every 31 ms, so the graph keeps moving without other events. The static flags s and c publish
 * whether each smoother reports done.
 */
package zaldabex.ui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

/**
 * Traffic analyzer component
 */
public class StatusLabel extends JLabel {

    float serverPos = 0;
    float clientPos = 0;
    /**
     * Counts paints so that every sixth column gets a solid grid line and the others a dotted one.
     */
    public int off = 0;

    boolean first = true;
    SmoothInteger serverspeed = new SmoothInteger(0, 20);
    SmoothInteger clientspeed = new SmoothInteger(0, 20);
    /**
     * The image has a fixed size, so columns taller than 200 pixels are clipped.
     */
    BufferedImage buffer = new BufferedImage(1000, 200, BufferedImage.TYPE_INT_ARGB);
    Graphics2D graphics;
    public static boolean s = false;
    public static boolean c = false;
    Thread refresh;

    @Override
    public void paint(Graphics raw) {

        // begin refresh thread
        if (first) {
            first = false;
            // The thread loops until it is interrupted, and it queues repaint through EventQueue
            // so that painting stays on the event thread.
            refresh = new Thread(new Runnable() {

                public void run() {
                    try {
                        while (true) {
                            Thread.sleep(31);
                            EventQueue.invokeLater(new Runnable() {

                                public void run() {
                                    repaint();
                                }
                            });
                        }
                    } catch (InterruptedException ex) {
                    }
                }
            });
            refresh.start();
        }

        // This must come before createGraphics, because moveRight replaces buffer and a context
        // taken earlier would draw into the old image.
        moveRight();
        graphics = buffer.createGraphics();

        off++;

        serverspeed.setTo((int) Filters.bps_s);
        clientspeed.setTo((int) Filters.bps_c);

        s = serverspeed.done();
        c = clientspeed.done();

        // For example, off runs 1 to 5 and draws dotted columns, then at 6 draws a solid one and
        // resets to 0.
        if (off >= 6) {
            graphics.setColor(new Color(0, 65, 0));
            graphics.drawLine(0, 0, 0, getHeight());
            off = 0;
        } else {
            graphics.setColor(Color.BLACK);
            graphics.drawLine(0, 0, 0, getHeight());
            graphics.setColor(new Color(0, 65, 0));
            for (int i=0; i<getHeight(); i+=6) {
               graphics.drawLine(0, i, 0, i);
            }
        }

        try {
            // The smoothed rate as a fraction of the maximum, scaled to the height: at height 100,
            // a rate of 250 against a maximum of 1000 gives 25.
            serverPos = getHeight() * (serverspeed.process() / Filters.bps_max);
            clientPos = getHeight() * (clientspeed.process() / Filters.bpc_max);
        } catch (Exception e) {
        }
        // Screen y grows downward, so the position is flipped: 25 becomes y=75.
        serverPos = getHeight() - serverPos;
        clientPos = getHeight() - clientPos;

        graphics.setColor(Color.RED);
        graphics.drawLine(0, Math.round(serverPos), 0, Math.round(serverPos) + 1);
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        graphics.drawLine(0, getHeight(), 0, Math.round(serverPos) - 1);
        graphics.setComposite(AlphaComposite.SrcOver);

        graphics.setColor(Color.GREEN);
        // The green marker sits two pixels lower than the red one, so the two stay apart when the
        // values are equal.
        graphics.drawLine(0, Math.round(clientPos) + 2, 0, Math.round(clientPos) + 3);
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
        graphics.drawLine(0, getHeight(), 0, Math.round(clientPos));
        graphics.setComposite(AlphaComposite.SrcOver);


        // The flag is cleared here, so each signal draws exactly one dot.
        if (Filters.sr) {
            Filters.sr = false;
            graphics.setColor(Color.BLUE);
            graphics.fillOval(4, Math.round(serverPos) + 2, 4, 4);
        }

        if (Filters.cr) {
            Filters.cr = false;
            graphics.setColor(Color.CYAN);
            graphics.fillOval(4, Math.round(clientPos) + 2, 4, 4);
        }

        graphics.dispose();

        // The graph is drawn first so that super.paint puts the label's text over it.
        raw.drawImage(buffer, 0, 0, null);
        super.paint(raw);
    }

    @Override
    public void removeNotify() {
        super.removeNotify();
        // Stops the refresh thread; the next paint after the label is shown again starts a new one.
        if (refresh != null) {
            refresh.interrupt();
        }
        first = true;
    }
    BufferedImage newBuffer = new BufferedImage(1000, 200, BufferedImage.TYPE_INT_ARGB);

    private void moveRight() {
        // Copying the old image at x=1 moves every column right by one, and the rightmost column
        // drops off.
        newBuffer = new BufferedImage(1000, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D copy = newBuffer.createGraphics();
        copy.drawImage(buffer, 1, 0, null);
        copy.dispose();
        buffer = newBuffer;
    }
}
