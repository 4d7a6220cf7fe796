/*
 * The caller's part: wraps each MESSAGE argument in a HabboPacket and prints its header, its
 * printable form and its fields, then sets the rates in Filters and shows a StatusLabel.
 * Usage: java -cp target/classes example/Example.java SERVER CLIENT MAX [MESSAGE...]
 */
import java.awt.Dimension;

import javax.swing.JFrame;

import fenlabex.core.HabboPacket;
import zaldabex.ui.Filters;
import zaldabex.ui.StatusLabel;

public class Example {

    public static void main(String[] args) {
        for (int i = 3; i < args.length; i++) {
            HabboPacket packet = new HabboPacket(args[i].getBytes());
            StringBuilder line = new StringBuilder(packet.getHeader() + " " + packet.toBinaryString());
            while (packet.available() > 0) {
                line.append(" \"").append(packet.readString()).append("\"");
            }
            System.out.println(line);
        }

        Filters.bps_s = Float.parseFloat(args[0]);
        Filters.bps_c = Float.parseFloat(args[1]);
        Filters.bps_max = Float.parseFloat(args[2]);
        Filters.bpc_max = Filters.bps_max;
        Filters.sr = true;
        Filters.cr = true;

        JFrame frame = new JFrame("Traffic");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        StatusLabel label = new StatusLabel();
        label.setPreferredSize(new Dimension(400, 100));
        frame.add(label);
        frame.pack();
        frame.setVisible(true);
    }
}
